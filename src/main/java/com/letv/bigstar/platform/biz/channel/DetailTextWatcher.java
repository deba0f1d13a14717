/*
 * Tracks the detail screen's comment input: the trimmed text is stored in commentText after each
 * edit, and the send button switches between white text on the send background and red text on the
 * unselected background, depending on whether any non-space text remains.
 */
package com.letv.bigstar.platform.biz.channel;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.letv.bigstar.R;

class DetailTextWatcher implements TextWatcher
{
    final ChannelDetailActivity activity;

    DetailTextWatcher(ChannelDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0)
    {
        activity.commentText = arg0.toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3)
    {
        // commentText is blanked before each edit and refilled in afterTextChanged, so once an
        // edit finishes it holds the trimmed final text.
        activity.commentText = "";
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
    {
        String text = arg0.toString().trim();
        // The text is trimmed first, so input made only of spaces keeps the button in its
        // unselected look.
        if (text.length() > 0)
        {
            activity.sendButton.setTextColor(Color.WHITE);
            activity.sendButton.setBackgroundResource(R.drawable.face_send_btn);
        }
        else
        {
            activity.sendButton.setTextColor(activity.getResources().getColor(
                    R.color.text_color_fe4646));
            activity.sendButton
                    .setBackgroundResource(R.drawable.tag_bg_unselected);
        }
    }
}
