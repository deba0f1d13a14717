/*
 * Notifies any registered VideoView listener of the tap, then plays, pauses or resumes depending
 * on the player state.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

/**
 * 播放按钮点击事件
 *
 */
class PlayButtonClickListener implements View.OnClickListener {
    final VideoView videoView;

    PlayButtonClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        if (videoView.mVideoViewListener != null) {
            videoView.mVideoViewListener.onPlayClick();
        }
        // With no player yet, playback starts from scratch; a playing player pauses; a paused one
        // resumes after the controller is shown.
        if (videoView.mMediaPlayer == null) {
            videoView.play();
        } else if (videoView.mMediaPlayer.isPlaying()) {
            videoView.pause();
        } else {
            videoView.showControllerView(200, true);
            videoView.start();
        }
    }
}
