package com.letv.bigstar.platform.biz.info.adpter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.lib.constant.Constant;

/**
 * Handles MSG_AUDIO_PLAY_COMPLETED by resetting the current voice animation to its first frame.
 * The audio service is not told.
 */
final class AnimationStopHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case Constant.MSG_AUDIO_PLAY_COMPLETED:

                // Nothing has been played yet while playingView is null.
                if (InfoAdapter.playingView != null) {
                    AnimationDrawable frameAnim = (AnimationDrawable) InfoAdapter.playingView.getDrawable();
                    frameAnim.stop();
                    frameAnim.selectDrawable(0);
                }
                break;
            default:
                break;
        }
    }
}
