/*
 * Scrolls the channel list back to its first position and hides the back-to-top button that was
 * tapped.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener
{
    final ChannelActivityNew activity;

    BackToTopClickListener(ChannelActivityNew activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.scrollHelper.moveToPosition(0);
        activity.backToTopButton.setVisibility(View.GONE);
    }
}
