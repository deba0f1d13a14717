/*
 * Hides the popup's main view while an animation runs and shows it again when the animation ends;
 * repeat events change nothing.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener
{
    final ChannelDetailPopupWindow panel;

    AnimationEndListener(ChannelDetailPopupWindow panel)
    {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animation arg0)
    {
        panel.mainView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0)
    {
    }

    @Override
    public void onAnimationStart(Animation arg0)
    {
        // GONE rather than INVISIBLE, so the view also takes no layout space while the animation
        // plays.
        panel.mainView.setVisibility(View.GONE);
    }
}
