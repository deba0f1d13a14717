/*
 * Plays the tapped playlist entry, treating list position 0 as a row that is not an entry.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;
import android.widget.AdapterView;

/**
 * 播放列表列表点击事件
 *
 */
class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final VideoView videoView;

    PlaylistItemClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 and a null or empty playlist are ignored; otherwise position 3 plays
        // mPlayList index 2.
        if (videoView.mPlayList != null && !videoView.mPlayList.isEmpty() && position != 0) {
            //不同类型重新确定当前播放位置
            switch (videoView.mType) {
                case VideoView.TYPE_POLLING:
                    // Only polling mode records the new current index before playing.
                    videoView.setPlaylistCurrentPlay(position - 1);
                    break;
            }
            videoView.playInPlayList(position - 1);
        }
    }
}
