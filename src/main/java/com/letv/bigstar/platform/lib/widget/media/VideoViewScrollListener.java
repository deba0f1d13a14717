/*
 * List scroll listener whose two callbacks are empty, so attaching it changes no VideoView state.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.widget.AbsListView;

class VideoViewScrollListener implements AbsListView.OnScrollListener {
	final VideoView videoView;

	VideoViewScrollListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
