/*
 * Callbacks a video view reports to its host: size changes, playback state, button clicks,
 * completion.
 */
package com.letv.bigstar.platform.lib.widget.media;

public interface VideoViewListener {
    void onVideoSizeChanged(int mVideoWidth, int mVideoHeight);
    void onStart();
    void onPause();
    void onStop();
    void onPlayClick();
    void onFullClick();
    void onCompletion();
}
