/*
 * Hides the controller view from layout once its hide animation ends.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;
import android.view.animation.Animation;

class ControllerHideAnimationListener implements Animation.AnimationListener {
    final VideoView videoView;

    ControllerHideAnimationListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set to GONE only at the end, so the view stays visible while the animation plays and
        // gives up its layout space afterwards.
        videoView.mControllerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
