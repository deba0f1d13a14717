/*
 * Owns one comment input popup for the whole process, holding a single-line text field and a send
 * button. init must run before show, because show uses popupWindow directly; init builds the
 * window only on the first call, so later calls replace the context, inflater and input manager
 * but keep the first views. show pins the window to the bottom right and then queues a keyboard
 * request on a shared timer. A send tap passes the stored commentText to sendCallback. That text
 * is never assigned in this class; the helper objects built with this manager reach it and the
 * other package-private fields.
 */
package com.letv.bigstar.platform.biz.live.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bigstar.R;

import java.util.Timer;

public class CommentPopupWindowManager {
    /**
     * volatile makes the double-checked locking in getInstance work, so no thread sees a
     * half-built instance.
     */
    private volatile static CommentPopupWindowManager instance;
    private Context context;
    private LayoutInflater inflater;
    PopupWindow popupWindow;
    private View contentView;
    private LinearLayout layoutArea;
    RelativeLayout faceChooser;
    EditText messageInput;
    private LinearLayout sendContainer;
    private Button sendButton;
    String commentText;
    private TextWatcher textWatcher = new CommentTextWatcher(this);
    /**
     * A tap on the area around the input closes the popup.
     */
    private View.OnClickListener areaClickListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            popupWindow.dismiss();
        }
    };
    private TextView.OnEditorActionListener editorActionListener = new CommentEditorActionListener(this);
    private PopupWindow.OnDismissListener dismissHandler = new CommentDismissListener(this);
    PopupWindow.OnDismissListener dismissListener;

    /**
     * One Timer serves the manager for its whole life, and its single thread runs the show and
     * hide tasks in the order they come due.
     */
    private final Timer keyboardTimer = new Timer();

    private void showKeyboardDelayed() {
        // Each call uses the shared Timer, so the keyboard request runs 200 ms after show returns, on
        // the Timer's thread.
        keyboardTimer.schedule(new ShowKeyboardTask(this), 200L);
    }

    final void hideKeyboardDelayed() {
        // Also on the shared Timer thread, 150 ms later.
        keyboardTimer.schedule(new HideKeyboardTask(this), 150L);
    }

    private CommentPopupWindowManager() { }

    /**
     * Sends the last stored text, which is null if no helper has set it yet; with no callback the
     * tap does nothing.
     */
    private View.OnClickListener sendClickListener = new View.OnClickListener(){
        @Override public void onClick(View view) {
            if (sendCallback != null) {
                sendCallback.onSendComment(commentText);
            }
        }
    };

    InputMethodManager inputMethodManager;

    CommentPopupCallback sendCallback;

    /**
     * Locks only while no instance exists yet, and checks again inside the lock so two racing
     * callers still end up with one manager.
     */
    public static CommentPopupWindowManager getInstance() {
        if (instance == null) {
            synchronized (CommentPopupWindowManager.class) {
                if (instance == null) {
                    instance = new CommentPopupWindowManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window and its views are built once, and the listeners are attached only here, so
        // they are never added twice.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            contentView = inflater.inflate(R.layout.popup_window_comment2, null);
            messageInput = (EditText) contentView.findViewById(R.id.et_sendmessage);
            layoutArea = (LinearLayout) contentView.findViewById(R.id.layout_area);
            faceChooser = (RelativeLayout) contentView.findViewById(R.id.ll_facechoose);
            sendContainer = (LinearLayout) contentView.findViewById(R.id.btn_send_container);
            sendButton = (Button) contentView.findViewById(R.id.btn_send);
            messageInput.setSingleLine(true);
            // no extract UI, "done" action key
            messageInput.setImeOptions(268435462);
            messageInput.setOnEditorActionListener(editorActionListener);
            messageInput.addTextChangedListener(textWatcher);
            sendContainer.setOnClickListener(sendClickListener);
            sendButton.setOnClickListener(sendClickListener);
            layoutArea.setOnClickListener(areaClickListener);

            popupWindow.setContentView(contentView);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            // Focusable lets the text field take key input. PopupWindow needs a background
            // drawable for outside-touchable to close it when the user taps outside.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(dismissHandler);
            // adjust resize when the soft keyboard shows
            popupWindow.setSoftInputMode(16);
        }
    }

    public void setSendCallback(CommentPopupCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    /**
     * Does nothing when the window was never built or is already hidden.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * A null anchor is ignored. If the window is already showing, it is dismissed first, which
     * fires dismissHandler before it opens again.
     */
    public void show(View anchorLayout) {
        if (anchorLayout != null) {
            if ( popupWindow.isShowing()) {
                dismiss();
            }
            // bottom | right
            popupWindow.showAtLocation(anchorLayout, 85, 0, 0);
            showKeyboardDelayed();
        }
    }
}
