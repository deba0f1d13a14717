/*
 * Lets the user drag the seek bar. Touching it stops seek-bar updates and pauses playback;
 * releasing it seeks to the chosen position, and the seek-complete listener then resumes playback.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.widget.SeekBar;

class VideoViewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final VideoView videoView;

	VideoViewSeekBarListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (videoView.mMediaPlayer != null) {
			// Updates are switched off first so the bar is not repositioned while it is being
			// dragged.
			videoView.mIsUpdateSeekBar = false;
			if (videoView.mMediaPlayer.isPlaying()) {
				if (videoView.mVideoViewListener != null) {
					videoView.mVideoViewListener.onPause();
				}
				videoView.mMediaPlayer.pause();
				videoView.mPlayState = VideoView.STATE_PAUSED;
			}
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (videoView.mMediaPlayer != null) {
			// The progress value is used directly as the seek target and is kept in mPlayPosition.
			videoView.mPlayPosition = seekBar.getProgress();
			videoView.mMediaPlayer.seekTo(videoView.mPlayPosition);
		}
	}
}
