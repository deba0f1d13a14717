/*
 * Opens the portrait playlist popup; in VOD mode it also asks PlayerInfoApi for the channel's
 * program list from initTimestamp in the stored direction.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.biz.api.PlayerInfoApi;

class PlaylistPortraitClickListener implements View.OnClickListener {
    final VideoView videoView;

    PlaylistPortraitClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.showPlaylistPopupWindowPortrait();
        //根据不同筛选类型获取对应节目列表
        switch (videoView.mType) {
            // Other modes show the popup without requesting any list.
            case VideoView.TYPE_VOD:
                PlayerInfoApi.getInstance().requestProgramList(videoView.channelId, videoView.initTimestamp(), videoView.direction
                        , "50", videoView);
                break;
        }
    }
}
