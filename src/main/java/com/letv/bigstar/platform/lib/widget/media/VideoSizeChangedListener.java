/*
 * Forwards the new video dimensions to any registered listener, stores them on VideoView and
 * resizes the view.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.media.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoView videoView;

    VideoSizeChangedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        //The dimensions of the video has changed
        if (videoView.mVideoViewListener != null) {
            videoView.mVideoViewListener.onVideoSizeChanged(width, height);
        }
        // Both fields are stored before setVideoViewSize is called, so they hold the new size when
        // it runs.
        videoView.mVideoWidth = width;
        videoView.mVideoHeight = height;
        videoView.setVideoViewSize();
    }
}
