/*
 * Resumes playback after a seek. Unless the seek was marked as an interrupt, it re-enables
 * seek-bar updates, restarts a paused player and starts the progress timer if none exists.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.media.MediaPlayer;

import com.letv.bigstar.platform.lib.log.LogGloble;

class VideoViewSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

	final VideoView videoView;

	VideoViewSeekCompleteListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onSeekComplete(MediaPlayer mediaPlayer) {
		LogGloble.d("VideoView", "MediaPlayer onSeekComplete()");
		// mInterrupt skips the resume once and is cleared, so the next seek resumes normally.
		if (videoView.mInterrupt) {
			videoView.mInterrupt = false;
		} else {
			videoView.mIsUpdateSeekBar = true;
			if (!videoView.mMediaPlayer.isPlaying()) {
				if (videoView.mVideoViewListener != null) {
					videoView.mVideoViewListener.onStart();
				}
				videoView.mMediaPlayer.start();
				videoView.mPlayState = VideoView.STATE_STARTED;
				videoView.updatePlayPause();
			}
			if (videoView.mProgressTimer == null) {
				videoView.startUpdateSeekBar();
			}
		}
	}
}
