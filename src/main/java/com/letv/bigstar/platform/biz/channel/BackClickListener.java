/*
 * Closes the channel screen when its back button is tapped, by finishing the owning activity.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final ChannelActivityNew activity;

    BackClickListener(ChannelActivityNew activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
