/*
 * Blocks touches on the attached view until the user is logged in.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.MotionEvent;
import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;

class VideoViewLoginTouchListener implements View.OnTouchListener {
	final VideoView videoView;

	VideoViewLoginTouchListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Consuming the down event when login fails keeps the view from acting on it; a
				// logged-in user falls through to return false.
				if (!((BaseActivity) videoView.mContext).checkLogin(false, true)) {
					return true;
				}
			default:
				break;
		}
		return false;
	}
}
