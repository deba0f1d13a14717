/*
 * Toggles the player controller on tap, hiding or showing it according to VideoView.mShowing.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

class VideoViewControllerToggleClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewControllerToggleClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		if (videoView.mShowing) {
			videoView.hideControllerView();
		} else {
			videoView.showControllerView();
		}
	}
}
