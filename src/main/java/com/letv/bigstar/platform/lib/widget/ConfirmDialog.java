/*
 * Shows a bottom-anchored popup with a confirm and a cancel button, kept as one instance per
 * Context. getInstance builds the popup and its layout once per context. showConfirmDialog then
 * rebinds the button texts and click listeners on each call and shows the popup at the bottom of
 * the given parent. A release above the layout_bottom panel, an outside touch or dismiss() closes
 * it, and the dismiss listener clears the showing flag.
 */
package com.letv.bigstar.platform.lib.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.letv.bigstar.R;

public class ConfirmDialog {

    private static final String TAG = ConfirmDialog.class.getSimpleName();
    /**
     * The single shared instance; it is replaced whenever getInstance receives a different Context
     * object.
     */
    private static ConfirmDialog instance = null;
    View mConfirmDialogView;
    private Context mContext;
    private LayoutInflater mInflater;
    private PopupWindow mConfirmDialog;
    private BrandTextView mConfirmButton;
    private BrandTextView mCancelButton;
    boolean showing;

    private ConfirmDialog(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null == mConfirmDialog) {
            mConfirmDialog = new PopupWindow(context);
            mConfirmDialogView = mInflater.inflate(R.layout.confirm_layout, null);
            mConfirmButton = (BrandTextView) mConfirmDialogView.findViewById(R.id.confirm_button);
            mCancelButton = (BrandTextView) mConfirmDialogView.findViewById(R.id.cancel_button);
            mConfirmDialog.setContentView(mConfirmDialogView);
            mConfirmDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mConfirmDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mConfirmDialog.setAnimationStyle(R.style.playlist_popup_anim_style);
            mConfirmDialog.setFocusable(true);
            mConfirmDialog.setTouchable(true);
            // A non-null background is set together with outside-touchable so the popup can
            // respond to touches outside its window.
            mConfirmDialog.setBackgroundDrawable(new BitmapDrawable());
            mConfirmDialog.setOutsideTouchable(true);
            mConfirmDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showing = false;
                }
            });
            // Touches on the full-width content view are checked against the top of layout_bottom:
            // on ACTION_UP with y above that edge the popup closes. For example, with the panel
            // top at 600 px a release at y 400 dismisses and one at 700 does not. Returning true
            // consumes every touch on the content view itself.
            mConfirmDialogView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 实例化控制下拉尾部弹窗界面
                    View dialog = mConfirmDialogView.findViewById(R.id.layout_bottom);

                    int height = dialog.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * The popup is built on the caller's context; a call with a different context builds a new
     * popup on that context, otherwise the same popup is returned.
     */
    public static synchronized ConfirmDialog getInstance(Context context) {
        // Contexts are compared by identity, not with equals.
        if (null == instance || instance.mContext != context) {
            instance = new ConfirmDialog(context);
        }
        return instance;
    }

    public void dismiss() {
        mConfirmDialog.dismiss();
    }

    public boolean isShowing() {
        return mConfirmDialog.isShowing();
    }

    public void showConfirmDialog(View parent, String confirmText, String cancelText, View.OnClickListener confirmOnClickListener, View.OnClickListener cancelOnClickListener) {
        mConfirmButton.setText(confirmText);
        mConfirmButton.setOnClickListener(confirmOnClickListener);
        mCancelButton.setText(cancelText);
        mCancelButton.setOnClickListener(cancelOnClickListener);
        // An already-visible popup is dismissed first so showAtLocation is not called on a window
        // that is still showing.
        if (mConfirmDialog.isShowing()) {
            dismiss();
        }
        mConfirmDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
