/*
 * Routes a tap on the follow label to the activity's follow toggle, but only once the activity's
 * login check passes.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class AttentionClickListener implements View.OnClickListener
{
    final ChannelActivityNew activity;

    AttentionClickListener(ChannelActivityNew activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.isLogin(false, true))
        {
            activity.toggleAttention();
        }
    }
}
