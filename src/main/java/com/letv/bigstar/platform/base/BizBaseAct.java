package com.letv.bigstar.platform.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.widget.PsdEdittext;
import com.letv.bigstar.platform.lib.widget.TopbarView;

/**
 * Adds a lazily found top bar, keyboard helpers and background face setup to BaseActivity.
 */
public class BizBaseAct extends BaseActivity {

    protected TopbarView topbarView;
    protected PsdEdittext passwordEdit;
    Handler finishHandler = new FinishHandler(this);
    Handler focusHandler = new FocusHandler(this);

    public void focusAndShowKeyboard(EditText editText) {
        // Making the field focusable in touch mode first lets requestFocus succeed, so
        // showSoftInput has a focused target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public TopbarView getTopbar() {
        if (topbarView == null) {
            // Stays null when the layout has no topbar_layout, and is looked up again on the next
            // call.
            View view = findViewById(R.id.topbar_layout);
            if (view != null)
                topbarView = new TopbarView(view);
        }
        return topbarView;
    }

    protected void initFaceView() {
        // Starts a new thread on every call. Face setup runs off the UI thread.
        Thread initFaceThread = new Thread(new FaceInitTask(this));
        initFaceThread.start();
    }

    @Override
    public void finish() {
        // Sets the hidden soft-input state before BaseActivity.finish also hides the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
    }
}
