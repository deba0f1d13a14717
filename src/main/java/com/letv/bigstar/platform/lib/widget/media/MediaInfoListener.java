/*
 * Logs every MediaPlayer info event under the VideoView tag and drives the loading indicator from
 * the buffering start and end events.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.media.MediaPlayer;
import android.view.View;

import com.letv.bigstar.platform.lib.log.LogGloble;

class MediaInfoListener implements MediaPlayer.OnInfoListener {
    final VideoView videoView;

    MediaInfoListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Each named MEDIA_INFO constant gets its own log line; any other code falls to the
        // default branch, which logs both the raw what and extra values.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_BAD_INTERLEAVING, " + extra);
                break;
            // Buffering start hides the controller before showing the loading view, so the two are
            // not on screen together.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_BUFFERING_START, " + extra);
                videoView.hideControllerView();
                videoView.mLoadingView.setVisibility(View.VISIBLE);
                break;
            // Buffering end only hides the loading view; the controller stays hidden until
            // something else shows it again.
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_BUFFERING_END, " + extra);
                videoView.mLoadingView.setVisibility(View.GONE);
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_METADATA_UPDATE, " + extra);
                break;
            // A non-seekable stream is only logged here; the seek UI is not changed.
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_NOT_SEEKABLE, " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_SUBTITLE_TIMED_OUT, " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_UNSUPPORTED_SUBTITLE, " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_VIDEO_RENDERING_START, " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_UNKNOWN, " + extra);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                LogGloble.d("VideoView", "onInfo: MEDIA_INFO_VIDEO_TRACK_LAGGING, " + extra);
                break;
            default:
                LogGloble.d("VideoView", "onInfo: what = " + what + ", extra = " + extra);
                break;
        }
        // Returning false tells MediaPlayer the info was not handled, even for the buffering cases
        // acted on above.
        return false;
    }
}
