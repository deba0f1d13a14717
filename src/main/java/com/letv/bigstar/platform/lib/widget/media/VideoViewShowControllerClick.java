/*
 * Click listener that only shows the player controller.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

class VideoViewShowControllerClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewShowControllerClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		videoView.showControllerView();
	}
}
