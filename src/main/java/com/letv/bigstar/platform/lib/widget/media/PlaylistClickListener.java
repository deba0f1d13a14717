/*
 * Opens the menu popup, then requests the playlist info for the current program id.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

class PlaylistClickListener implements View.OnClickListener {
    final VideoView videoView;

    PlaylistClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.showMenuPopupWindow();
        videoView.requestPlayListInfo(videoView.proId);
    }
}
