/*
 * Animation listener that makes the controller view visible once the animation ends; start and
 * repeat events are ignored.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;
import android.view.animation.Animation;

class VideoViewControllerAnimationListener implements Animation.AnimationListener {

	final VideoView videoView;

	VideoViewControllerAnimationListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// This runs at the end, so the view only turns visible after the animation finishes.
		videoView.mControllerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
}
