/*
 * Loads the next page of the program list when the playlist stops scrolling at its end. It
 * requests 50 entries after the publish time of the last loaded entry.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.letv.bigstar.platform.biz.api.PlayerInfoApi;
import com.letv.bigstar.platform.biz.model.view.ConProView;

class VideoViewPlaylistScrollListener extends RecyclerView.OnScrollListener {
	final VideoView videoView;

	VideoViewPlaylistScrollListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// Only the idle state does any work; dragging and settling are ignored.
		switch (newState) {
			case RecyclerView.SCROLL_STATE_IDLE://静止不滑动
				LinearLayoutManager layoutManager = (LinearLayoutManager) videoView.mRecyclerView.getLayoutManager();
				if (layoutManager != null) {
					// Despite their names, these hold the last visible position and the last
					// adapter index. They match when the final item is on screen, for example 49
					// and 49 for 50 items.
					int firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
					int lastVisibleItemPosition = layoutManager.getItemCount() - 1;
					// isLoadingData is set below before the request and is not cleared in this
					// listener, which keeps a later idle event from sending a second request.
					if (videoView.mPlaylistLoading != null && !videoView.isLoadingData) {
						if (firstVisibleItemPosition == lastVisibleItemPosition && videoView.mPlayList != null && !videoView.mPlayList.isEmpty()) {
							ConProView conProView = videoView.mPlayList.get(videoView.mPlayList.size() - 1);
							if (conProView != null) {
								String endTime = videoView.parseTimestamp(conProView.getPublishTime());

								videoView.isLoadingData = true;
								videoView.mPlaylistLoading.setVisibility(View.VISIBLE);

								PlayerInfoApi.getInstance().requestProgramList(videoView.channelId, endTime, videoView.direction,
										"50", videoView);
							}
						}
					}
				}
				break;
			case RecyclerView.SCROLL_STATE_DRAGGING://用户正在滑动
				break;
			case RecyclerView.SCROLL_STATE_SETTLING://滑行状态
				break;
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
	}
}
