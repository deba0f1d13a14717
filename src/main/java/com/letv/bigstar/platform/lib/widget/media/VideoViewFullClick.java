/*
 * Handles the full-screen button, which always ends in reverseScreen.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

class VideoViewFullClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewFullClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		// Closing the keyboard and calling onFullClick happen only when a listener is set;
		// reverseScreen runs either way.
		if (videoView.mVideoViewListener != null) {
			videoView.closeKeyboard();
			videoView.mVideoViewListener.onFullClick();
		}
		videoView.reverseScreen();
	}
}
