/*
 * Click listener that only calls VideoView.reverseScreen, the same call the back and full-screen
 * buttons use.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

class VideoViewReverseClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewReverseClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		videoView.reverseScreen();

	}
}
