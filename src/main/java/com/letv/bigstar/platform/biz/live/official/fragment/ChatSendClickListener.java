/*
 * Send handler for ChatFragment: it returns early when the user is not logged in or sending is
 * disabled, shows a prompt for empty input, and otherwise stores the text in the fragment's
 * message, sends it and hides the keyboard.
 */
package com.letv.bigstar.platform.biz.live.official.fragment;

import android.text.TextUtils;
import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.utils.SoftKeyboardUtil;
import com.sina.weibo.sdk.b.p;

class ChatSendClickListener implements View.OnClickListener {
	final ChatFragment fragment;

	ChatSendClickListener(ChatFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		// 登录监听
		if (!fragment.activity.isLogin(false, true))
			return;

		// 是否能发言
		if (!fragment.sendEnabled)
			return;

		// message must be set before sendMessage, which reads it.
		fragment.message = fragment.messageInput.getText().toString();

		if (TextUtils.isEmpty(fragment.message)) {
			p.a(fragment.activity,
					fragment.getResources().getString(R.string.please_input_comment),
					1000);
			return;
		}
		
		fragment.sendMessage();
		SoftKeyboardUtil.hideSoftkeyboard(fragment.activity);

	}
}
