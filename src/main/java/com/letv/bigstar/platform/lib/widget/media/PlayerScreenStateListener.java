/*
 * Pauses playback when the screen turns off; turning the screen back on does not resume it here,
 * so the player stays paused.
 */
package com.letv.bigstar.platform.lib.widget.media;

import com.letv.bigstar.platform.base.ScreenStateListener;

/**
 * 屏幕状态改变监听
 *
 */

class PlayerScreenStateListener implements ScreenStateListener {
    final VideoView videoView;

    PlayerScreenStateListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onScreenOff() {
        videoView.pause();
    }

    @Override
    public void onScreenOn() {
    }
}
