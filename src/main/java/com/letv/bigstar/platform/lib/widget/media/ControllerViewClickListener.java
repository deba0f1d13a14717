/*
 * Shows the playback controller whenever the controller area is tapped, leaving all visibility
 * handling to VideoView.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

/**
 * 控制栏点击监听
 *
 */
class ControllerViewClickListener implements View.OnClickListener {
    final VideoView videoView;

    ControllerViewClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.showControllerView();
    }
}
