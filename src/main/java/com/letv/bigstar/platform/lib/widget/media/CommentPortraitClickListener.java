/*
 * Opens the portrait comment popup and requests the hot review list for the review type that
 * matches the player mode.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

/**
 * 打开竖屏评论弹窗的按钮
 *
 */
class CommentPortraitClickListener implements View.OnClickListener {
    final VideoView videoView;

    CommentPortraitClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        // TYPE_LIVE requests review type "2" and TYPE_VOD type "0"; any other mType keeps the
        // previous type.
        switch (videoView.mType) {
            case VideoView.TYPE_LIVE:
                videoView.type = "2";
                break;
            case VideoView.TYPE_VOD:
                videoView.type = "0";
                break;
        }
        videoView.showCommentPopupWindowPortrait();
        // The request reads the field just set rather than a local value, so videoView.type also
        // stays updated for later reads.
        videoView.requestHotReviewList(videoView.type);
    }
}
