package com.letv.bigstar.platform.biz.channel.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

/**
 * Message 4 stops the current DynamicsAdapter.playingImageView animation and rewinds it to frame
 * 0. Its drawable must be an AnimationDrawable. Other messages are ignored.
 */
final class AnimationHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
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
