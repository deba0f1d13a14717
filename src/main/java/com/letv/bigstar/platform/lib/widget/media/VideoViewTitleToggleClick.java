/*
 * Shows the controller, then slides the landscape title and time layout out if it is on screen, or
 * in otherwise.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

class VideoViewTitleToggleClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewTitleToggleClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		videoView.showControllerView();
		if (videoView.mLandscapeTitleTimeLayout.isShown()) {
			videoView.slideOut();
		} else {
			videoView.slideIn();
		}
	}
}
