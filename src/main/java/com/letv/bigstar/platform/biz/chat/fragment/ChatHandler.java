/*
 * Runs on uiHandler's looper and toggles the fragment's like layout: message 21 hides it, 22 shows
 * it, and any other code is ignored. KeyboardStateListener sends both codes.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ChatHandler extends Handler {

	final ChatFragment fragment;

	ChatHandler(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 21:
			//打开软键盘，隐藏点赞布局
			fragment.likeLayout.setVisibility(View.GONE);
			break;
		case 22:
			//软键盘关闭后显示点赞布局
			fragment.likeLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
}
