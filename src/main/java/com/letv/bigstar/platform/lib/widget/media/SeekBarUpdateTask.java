/*
 * Timer task that reads the current playback position and posts it to VideoView.mHandler as
 * message what 2.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.os.Message;

import java.util.TimerTask;

class SeekBarUpdateTask extends TimerTask {
    final VideoView videoView;

    SeekBarUpdateTask(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        // Skipped while seek-bar updates are off or no player exists, so no message is sent.
        if (videoView.mIsUpdateSeekBar && videoView.mMediaPlayer != null) {
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = videoView.mMediaPlayer.getCurrentPosition();

            videoView.mHandler.sendMessage(msg);
        }
    }
}
