/*
 * Handles a tap on the like image. When the activity's login check passes, the favourite animation
 * plays. When a network is also available, the session's message and like counts each go up by one
 * and the fragment shows the new like count.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

import android.view.View;

import com.letv.bigstar.platform.base.BaseActivity;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.chat.session.ChatSession;
import com.letv.bigstar.platform.lib.utils.NetworkUtil;

/**
 * 喜欢按钮点击监听处理器
 */

class LikeClickListener implements View.OnClickListener {

	final ChatFragment fragment;

	LikeClickListener(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// fragment.activity must be a BaseActivity, or this cast throws.
		if (((BaseActivity) fragment.activity).checkLogin(false, true)) {
			fragment.favouriteView.addFavourite();
			// When network type is TYPE_NONE only the animation plays; neither count changes.
			if (BaseApplication.getInstance().getNetworkType() != NetworkUtil.TYPE_NONE) {
				ChatSession.getInstance().incrementMessageCount();
				ChatSession.getInstance().incrementLikeCount();
				fragment.setLikeNumber(ChatSession.getInstance().getLikeCount());
			}
		}
	}

}
