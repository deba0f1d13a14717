/*
 * Mirrors the player's buffering percentage onto the VOD seek bar's secondary progress, in the
 * same units as the media duration.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoView videoView;

    BufferingUpdateListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (videoView.mVodSeekBar != null) {
            if (percent >= 99) {
                // From 99 percent up, the bar is filled to the full duration.
                videoView.mVodSeekBar.setSecondaryProgress(mediaPlayer.getDuration());
            } else {
                // For example, a 200000 ms duration at 40 percent gives 200000 * 40 / 100 = 80000.
                videoView.mVodSeekBar.setSecondaryProgress(mediaPlayer.getDuration() * percent / 100);
            }
        }
    }
}
