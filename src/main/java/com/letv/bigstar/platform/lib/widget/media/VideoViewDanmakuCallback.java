/*
 * Feeds the danmaku manager with review pages. onStart requests from initTimestamp(), loadMore
 * requests from the given timestamp, and both reach the VideoView through the barrage click that
 * created this callback.
 */
package com.letv.bigstar.platform.lib.widget.media;

class VideoViewDanmakuCallback implements DanmakuCallback {

	final VideoViewBarrageClick barrageClick;

	VideoViewDanmakuCallback(VideoViewBarrageClick barrageClick) {
		this.barrageClick = barrageClick;
	}

	@Override
	public void loadMore(String timeStamp) {
		barrageClick.videoView.requestDakaPlayerReviewList(timeStamp);
	}

	@Override
	public void onStart() {
		barrageClick.videoView.requestDakaPlayerReviewList(barrageClick.videoView.initTimestamp());

	}
}
