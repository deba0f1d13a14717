/*
 * Logs when the MediaPlayer finishes preparing and passes the event on to
 * VideoView.onMediaPlayerPrepared.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.media.MediaPlayer;

import com.letv.bigstar.platform.lib.log.LogGloble;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoView videoView;

    MediaPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Logged before delegating, so the line appears even if the handler throws.
        LogGloble.d("VideoView", "MediaPlayer onPrepared()");

        videoView.onMediaPlayerPrepared();
    }
}
