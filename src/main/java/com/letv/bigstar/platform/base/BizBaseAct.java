/*
 * Activity base that adds a lazily bound top bar, a background face-resource loader and an
 * optional swipe-right-to-go-back gesture. The gesture needs three calls in order: enableSwipe
 * stores the listener and the on/off flag, onPostSwipe builds the detector, and disableSwipe
 * clears both. dispatchTouchEvent feeds the detector only while it is enabled and built. Two
 * handlers let posted messages finish the screen or focus the password field.
 */
package com.letv.bigstar.platform.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.SwipeBackListener;
import com.letv.bigstar.platform.lib.widget.PsdEdittext;
import com.letv.bigstar.platform.lib.widget.TopbarView;

public class BizBaseAct extends BaseActivity {

    protected TopbarView topbarView;
    protected PsdEdittext passwordEdit;
    /**
     * Any message sent to this handler finishes the activity.
     */
    Handler finishHandler = new FinishHandler(this);
    /**
     * Any message sent to this handler focuses passwordEdit and shows the keyboard.
     */
    Handler focusHandler = new FocusHandler(this);
    private SwipeBackListener swipeBackListener;
    private boolean swipeBackEnable;
    private GestureDetector swipeDetector;

    /**
     * Focus must be granted, both in normal and in touch mode, before requestFocus, otherwise
     * showSoftInput has no focused view to open the keyboard for.
     */
    public void focusAndShowKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public TopbarView getTopbar() {
        // Bound on the first call that finds R.id.topbar_layout; until the layout contains it, the
        // method returns null and tries again on the next call.
        if (topbarView == null) {
            View view = findViewById(R.id.topbar_layout);
            if (view != null)
                topbarView = new TopbarView(view);
        }
        return topbarView;
    }

    protected void initFaceLayout() {
        // FaceSpanManager is initialised on a new thread, so the caller does not wait for it.
        Thread initFaceThread = new Thread(new FaceInitTask(this));
        initFaceThread.start();
    }

    /**
     * onCreate 中调用：登记右滑返回的回调；enable 为 false 时右滑不返回
     */
    public void enableSwipe(Activity activity, SwipeBackListener listener, boolean enable) {
        swipeBackListener = listener;
        swipeBackEnable = enable;
    }

    /**
     * onPostCreate 中调用：内容已就绪，开始识别右滑手势
     */
    public void onPostSwipe(Activity activity) {
        swipeDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 从屏幕左侧三分之一内起手、横向右滑超过三分之一屏宽且以横向为主
                if (e1 == null) {
                    return false;
                }
                // Uses integer thirds of the window width. For width 1080 the limit is 360: a
                // fling from x=100 to x=600 gives dx=500 > 360, and it counts only if the vertical
                // change is under 250.
                int width = getWindow().getDecorView().getWidth();
                float dx = e2.getX() - e1.getX();
                if (e1.getX() < width / 3 && dx > width / 3
                        && Math.abs(e2.getY() - e1.getY()) < dx / 2 && swipeBackListener != null) {
                    swipeBackListener.onSwipeBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * onDestroy 中调用：与 enableSwipe 成对
     */
    public void disableSwipe(Activity activity) {
        swipeBackListener = null;
        swipeDetector = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only observes; every event still goes to super, so views below receive the
        // touches as usual.
        if (swipeBackEnable && swipeDetector != null) {
            swipeDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // Sets the soft input to hidden before BaseActivity.finish runs its own keyboard hiding.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests no title again after BaseActivity.onCreate has already done so.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
    }
}
