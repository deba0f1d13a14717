/*
 * Handles the confirm button of the unfollow dialog: it sends the attention change for the
 * activity's channel with value "1", then closes the dialog.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

import com.letv.bigstar.platform.biz.loaders.ChannelApi;
import com.letv.bigstar.platform.lib.widget.ConfirmDialog;

class ConfirmListener implements View.OnClickListener
{
    final ChannelActivityNew activity;

    ConfirmListener(ChannelActivityNew activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ChannelApi.getInstance().changeAttention(activity.channelId, "1", activity);
        ConfirmDialog.getInstance(activity).dismiss();
    }
}
