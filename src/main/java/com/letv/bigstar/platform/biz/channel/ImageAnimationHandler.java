/*
 * Only the audio-completed message is handled; every other code is ignored. The icon is read from
 * the static ChannelDetailPopupWindow.currentAudioView, which the comment popup sets to null on
 * dismiss.
 */
package com.letv.bigstar.platform.biz.channel;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.lib.constant.Constant;

/**
 * MSG_AUDIO_PLAY_COMPLETED stops the current audio icon's animation and shows its first frame again.
 */
final class ImageAnimationHandler extends Handler
{
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case Constant.MSG_AUDIO_PLAY_COMPLETED:
                // Null when no audio icon is active or after the popup has closed, so a completion
                // message that arrives late does nothing.
                if (ChannelDetailPopupWindow.currentAudioView != null)
                {
                    // The cast requires the icon's drawable to be an AnimationDrawable.
                    AnimationDrawable drawable = (AnimationDrawable) ChannelDetailPopupWindow.currentAudioView.getDrawable();
                    drawable.stop();
                    drawable.selectDrawable(0);
                }
                break;
            default:
                break;
        }
    }
}
