/*
 * When the soft keyboard closes with the comment box empty, restores the plain comment hint and
 * empties the pending reply target; opening the keyboard does nothing.
 */
package com.letv.bigstar.platform.biz.channel;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardHelper.SoftKeyboardStateListener;
import com.letv.bigstar.platform.lib.utils.StringUtil;

class KeyboardStateListener implements SoftKeyboardStateListener
{
    final ChannelDetailPopupWindow panel;

    KeyboardStateListener(ChannelDetailPopupWindow panel)
    {
        this.panel = panel;
    }

    @Override
    public void onSoftKeyboardClosed()
    {
        // Only an empty box resets, so typed text keeps its reply hint and target when the
        // keyboard hides.
        if (StringUtil.isNullOrEmpty(panel.sendEditText.getText()))
        {
            panel.sendEditText.setHint(panel.context
                    .getString(R.string.send_comment));
            if(!StringUtil.isNullOrEmpty(panel.replyTarget)) {
                panel.replyTarget.clear();
            }
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize)
    {
        // Do nothing
    }
}
