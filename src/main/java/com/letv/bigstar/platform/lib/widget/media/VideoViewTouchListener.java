/*
 * Routes touches on the attached view to VideoView.onTouchEvent and returns its result as whether
 * the touch was consumed.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.MotionEvent;
import android.view.View;

class VideoViewTouchListener implements View.OnTouchListener {
	final VideoView videoView;

	VideoViewTouchListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return videoView.onTouchEvent(motionEvent);
	}
}
