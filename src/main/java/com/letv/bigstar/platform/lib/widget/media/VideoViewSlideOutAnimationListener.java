/*
 * Hides the landscape title and time layout once its slide-out animation ends; the start and
 * repeat callbacks do nothing.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;
import android.view.animation.Animation;

class VideoViewSlideOutAnimationListener implements Animation.AnimationListener {

	final VideoView videoView;

	VideoViewSlideOutAnimationListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		videoView.mLandscapeTitleTimeLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}
}
