/*
 * Handles MediaPlayer errors by marking the VideoView as errored and logging the what and extra
 * codes by name. It then tells the external listener to stop and stops playback.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.media.MediaPlayer;

import com.letv.bigstar.platform.lib.log.LogGloble;

class VideoViewErrorListener implements MediaPlayer.OnErrorListener {

	final VideoView videoView;

	VideoViewErrorListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		LogGloble.d("VideoView", "MediaPlayer onError(" + what + "," + extra + ")");
		// The state is set before any logging or callbacks, so code reached from onStop or stop()
		// already sees STATE_ERROR.
		videoView.mPlayState = VideoView.STATE_ERROR;

		// Codes not listed here appear only as numbers in the log line above.
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			LogGloble.d("VideoView", "MEDIA_ERROR_UNKNOWN");
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			LogGloble.d("VideoView", "MEDIA_ERROR_SERVER_DIED");
			break;
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			LogGloble.d("VideoView", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
			break;
		case MediaPlayer.MEDIA_ERROR_IO:
			LogGloble.d("VideoView", "MEDIA_ERROR_IO");
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			LogGloble.d("VideoView", "MEDIA_ERROR_MALFORMED");
			break;
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
			LogGloble.d("VideoView", "MEDIA_ERROR_TIMED_OUT");
			break;
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			LogGloble.d("VideoView", "MEDIA_ERROR_UNSUPPORTED");
			break;
		}

		// extra is matched against the MediaPlayer info constants; an unmatched value shows up
		// only in the first log line.
		switch (extra) {
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			LogGloble.d("VideoView", "MEDIA_INFO_BAD_INTERLEAVING");
			break;
		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
			LogGloble.d("VideoView", "MEDIA_INFO_NOT_SEEKABLE");
			break;
		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
			LogGloble.d("VideoView", "MEDIA_INFO_METADATA_UPDATE");
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			LogGloble.d("VideoView", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			LogGloble.d("VideoView", "MEDIA_INFO_BUFFERING_END");
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			LogGloble.d("VideoView", "MEDIA_INFO_VIDEO_RENDERING_START");
			break;
		case MediaPlayer.MEDIA_INFO_UNKNOWN:
			LogGloble.d("VideoView", "MEDIA_INFO_UNKNOWN");
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			LogGloble.d("VideoView", "MEDIA_INFO_METADATA_UPDATE");
			break;
		}
		// The listener is notified before stop() runs.
		if (videoView.mVideoViewListener != null) {
			videoView.mVideoViewListener.onStop();
		}
		videoView.stop();
		// Returning true tells MediaPlayer the error was handled, so it does not go on to call the
		// completion listener.
		return true;
	}
}
