/*
 * When the comment popup is dismissed, hides the mFaceChoose panel if it is showing and hides the
 * soft keyboard tied to the comment field's window.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

/**
 * 弹窗消失时关闭键盘
 *
 */
class CommentPopupDismissListener implements PopupWindow.OnDismissListener {
    final VideoView videoView;

    CommentPopupDismissListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onDismiss() {
        if (videoView.mFaceChoose.getVisibility() == View.VISIBLE) {
            videoView.mFaceChoose.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) videoView.mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(videoView.etMessage
                .getWindowToken(), 0);
    }
}
