/*
 * Dismisses the shared confirm dialog when its cancel button is pressed, without sending any
 * follow request.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

import com.letv.bigstar.platform.lib.widget.ConfirmDialog;

class CancelListener implements View.OnClickListener
{
    final ChannelActivityNew activity;

    CancelListener(ChannelActivityNew activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ConfirmDialog.getInstance(activity).dismiss();
    }
}
