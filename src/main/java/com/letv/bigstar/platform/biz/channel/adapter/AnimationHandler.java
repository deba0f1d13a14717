package com.letv.bigstar.platform.biz.channel.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.lib.constant.Constant;

/**
 * MSG_AUDIO_PLAY_COMPLETED stops the current DynamicsAdapter.playingImageView animation and
 * rewinds it to frame 0. Its drawable must be an AnimationDrawable. Other messages are ignored.
 */
final class AnimationHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.MSG_AUDIO_PLAY_COMPLETED:
                if (DynamicsAdapter.playingImageView != null) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) DynamicsAdapter.playingImageView.getDrawable();
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                break;
            default:
                break;
        }
    }
}
