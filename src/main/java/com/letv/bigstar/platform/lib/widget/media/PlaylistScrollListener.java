/*
 * Loads the next page of the program list when scrolling stops at the last row, using the publish
 * time of the last loaded program as the starting point and showing a loading footer meanwhile.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.widget.AbsListView;

import com.letv.bigstar.platform.biz.api.PlayerInfoApi;
import com.letv.bigstar.platform.biz.model.view.ConProView;

/**
 * 节目列表滑动事件
 *
 */
class PlaylistScrollListener implements AbsListView.OnScrollListener {
    final VideoView videoView;


    PlaylistScrollListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // All conditions must hold: list present, no load in flight, last row visible and
                // a non-empty playlist; otherwise the idle event does nothing.
                if (videoView.mListView != null && !videoView.isLoadingData && videoView.mListView.getLastVisiblePosition() == videoView.mListView.getCount() - 1 && videoView.mPlayList != null && !videoView.mPlayList.isEmpty()) {
                    // A loading view is fetched for the footer each time, but it is only added
                    // when the last program is not null.
                    videoView.mPlaylistLoadingView = videoView.getLoadingView();
                    ConProView proView = videoView.mPlayList.get(videoView.mPlayList.size() - 1);
                    if (proView != null) {
                        String endTime = videoView.parseTimestamp(proView.getPublishTime());
                        // Set before the request, so another idle event at the bottom cannot start
                        // a duplicate load while this one is pending.
                        videoView.isLoadingData = true;
                        videoView.mListView.addFooterView(videoView.mPlaylistLoadingView);
                        PlayerInfoApi.getInstance().requestProgramList(videoView.channelId, endTime, videoView.direction, "50", videoView);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
