/*
 * Opens the share window for the current title and image after showing the controller.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.biz.share.ShareManager;

class VideoViewShareClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewShareClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		videoView.showControllerView();
		// In full screen, the overload that also takes mIsFull is used; mIsFull is true on that
		// path.
		if (videoView.mIsFull) {
			ShareManager.showShareWindow(videoView.mContext, view, videoView.mTitle, videoView.loadImageUrl, videoView.mIsFull);
		} else {
			ShareManager.showShareWindow(videoView.mContext, view, videoView.mTitle, videoView.loadImageUrl);
		}
	}
}
