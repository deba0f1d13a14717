/*
 * Forwards the MediaPlayer end-of-playback event to the VideoView.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.media.MediaPlayer;

import com.letv.bigstar.platform.lib.log.LogGloble;

class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoView videoView;

	VideoViewCompletionListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		LogGloble.d("VideoView", "MediaPlayer onCompletion()");
		// The external listener is told first; onMediaPlayerCompletion runs afterwards whether or
		// not a listener is set.
		if (videoView.mVideoViewListener != null) {
			videoView.mVideoViewListener.onCompletion();
		}
		videoView.onMediaPlayerCompletion();
	}
}
