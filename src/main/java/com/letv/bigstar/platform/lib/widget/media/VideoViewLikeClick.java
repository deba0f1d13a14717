/*
 * Sends a like or unlike request for the current program after a login check, with the VideoView
 * receiving the response.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;

class VideoViewLikeClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewLikeClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		videoView.showControllerView();
		if (((BaseActivity) videoView.mContext).checkLogin(false, true)) {
			// isLike picks the fourth argument: "1" when the program is already liked, "0"
			// otherwise.
			if (videoView.isLike) {//取消赞
				MenuReviewApi.getInstance().requestLike(videoView.channelId, videoView.proId, "2", "1", videoView);
			} else {
				MenuReviewApi.getInstance().requestLike(videoView.channelId, videoView.proId, "2", "0", videoView);
			}

		}
	}
}
