/*
 * Runnable that calls setVideoViewSize, so the resize can be queued and run later.
 */
package com.letv.bigstar.platform.lib.widget.media;

class VideoViewSizeRunnable implements Runnable {
	final VideoView videoView;

	VideoViewSizeRunnable(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void run() {
		videoView.setVideoViewSize();
	}
}
