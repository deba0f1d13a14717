/*
 * Shows the detail screen's comment input cursor when that input gains focus, and hides it when
 * any other view using this listener gains focus; losing focus changes nothing.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class DetailFocusListener implements View.OnFocusChangeListener
{
    final ChannelDetailActivity activity;

    DetailFocusListener(ChannelDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View arg0, boolean arg1)
    {
        if (arg1)
        {// 点击EditText使其获得焦点
            if (arg0 == activity.commentInput)
            {
                activity.commentInput.setCursorVisible(true);// 再次点击显示光标
            }
            else
            {
                activity.commentInput.setCursorVisible(false);
            }
        }
    }
}
