/*
 * Saves the KeepWatching preference as true, then starts playback.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;

class KeepWatchingClickListener implements View.OnClickListener{
    final VideoView videoView;

    KeepWatchingClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        // Persisted through SharedPreferencesUtil, so the choice outlasts this view.
        SharedPreferencesUtil.saveValue(videoView.mContext, "KeepWatching", true);
        videoView.play();
    }
}
