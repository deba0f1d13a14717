/*
 * Thread that requests mLinkshellUrl through the application's PpClient, so the call runs off the
 * thread that calls start().
 */
package com.letv.bigstar.platform.lib.widget.media;

import com.letv.bigstar.platform.base.BaseApplication;

class VideoViewLinkshellThread extends Thread {
	final VideoView videoView;

	VideoViewLinkshellThread(VideoView videoView) {
		this.videoView = videoView;
	}
	@Override
	public void run() {
		BaseApplication.getInstance().getPpClient().requestUrl(videoView.mLinkshellUrl);
	}
}
