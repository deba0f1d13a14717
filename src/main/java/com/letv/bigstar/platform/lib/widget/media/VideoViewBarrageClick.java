/*
 * Reacts to the barrage button by first showing the controller. For live content it asks
 * LiveChatApi for room info with the VideoView as receiver; for on-demand content it switches the
 * danmaku overlay on or off.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.api.LiveChatApi;

class VideoViewBarrageClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewBarrageClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		// 条幕开关
		videoView.showControllerView();
		// TYPE_LIVE fetches room info and TYPE_VOD toggles the danmaku. Any other type only shows the
		// controller.
		switch (videoView.mType) {
			case VideoView.TYPE_LIVE:
				LiveChatApi.getInstance().requestRoomInfo(videoView.proId, videoView);
				break;
			case VideoView.TYPE_VOD:
				// Without a danmaku view, the tap only shows the controller. mShowDanmaku, the
				// button icon and the DanmakuManager state change together so they stay in step.
				if (videoView.mDanmakuView != null) {
					if (videoView.mShowDanmaku) {
						videoView.mShowDanmaku = false;
						videoView.mFullVodVideoBarrageButton
								.setImageResource(R.drawable.controller_video_barrage_close);
						DanmakuManager.getInstance(videoView.mContext).stop();
					} else {
						videoView.mShowDanmaku = true;
						videoView.mFullVodVideoBarrageButton
								.setImageResource(R.drawable.controller_video_barrage_open);

						DanmakuManager.getInstance(videoView.mContext).init(videoView.mDanmakuView,
								new VideoViewDanmakuCallback(this));
					}
				}
				break;
		}
	}
}
