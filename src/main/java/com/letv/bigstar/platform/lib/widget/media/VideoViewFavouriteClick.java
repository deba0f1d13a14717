/*
 * Adds the current item to favourites from the full-screen favourite control, after showing the
 * controller and checking login.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;

class VideoViewFavouriteClick implements View.OnClickListener {
	final VideoView videoView;

	VideoViewFavouriteClick(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View view) {
		// The controller is shown even when the login check then fails.
		videoView.showControllerView();
		// When checkLogin returns false, nothing is added and nothing is counted.
		if (((BaseActivity) videoView.mContext).checkLogin(false, true)) {
			// The favourite is always added. The chat session counters increment only when
			// getNetworkType() is not TYPE_NONE.
			videoView.mFullFavouriteView.addFavourite();
			if (BaseApplication.getInstance().getNetworkType() != NetworkUtil.TYPE_NONE) {
				ChatSession.getInstance().incrementMessageCount();
				ChatSession.getInstance().incrementLikeCount();
			}
		}
	}
}
