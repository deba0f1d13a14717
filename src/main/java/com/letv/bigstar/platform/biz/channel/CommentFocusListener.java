/*
 * Shows the comment box's cursor when that box gains focus, and hides it when any other view using
 * this listener gains focus; losing focus changes nothing.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

class CommentFocusListener implements View.OnFocusChangeListener
{
    final ChannelDetailPopupWindow panel;

    CommentFocusListener(ChannelDetailPopupWindow panel)
    {
        this.panel = panel;
    }

    @Override
    public void onFocusChange(View arg0, boolean arg1)
    {
        if (arg1)
        {// 点击EditText使其获得焦点
            if (arg0 == panel.sendEditText)
            {
                panel.sendEditText.setCursorVisible(true);// 再次点击显示光标
            }
            else
            {
                panel.sendEditText.setCursorVisible(false);
            }
        }
    }
}
