/*
 * Shows the controller and opens the share window with the video's title and image URL, passing
 * VideoView itself to ShareManager.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.biz.share.ShareManager;

/**
 * 分享按钮
 *
 */
class ShareClickListener implements View.OnClickListener {
    final VideoView videoView;

    ShareClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.showControllerView();
        ShareManager.showShareWindow(videoView.mContext, videoView, videoView.mTitle, videoView.loadImageUrl);
    }
}
