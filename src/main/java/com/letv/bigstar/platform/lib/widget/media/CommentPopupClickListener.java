/*
 * Opens the comment popup only when the hosting activity's login check passes.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;

/**
 * 评论按钮
 *
 */
class CommentPopupClickListener implements View.OnClickListener {
    final VideoView videoView;

    CommentPopupClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {

        // The context is cast to BaseActivity, so VideoView must be created with such an activity
        // as its context.
        if (((BaseActivity) videoView.mContext).checkLogin(false, true)) {
            videoView.showCommentPopupWindow();
        }
    }
}
