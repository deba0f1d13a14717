/*
 * Callback given to the activity's autoLogin when a comment send returns code 1001. On success it
 * only logs and does not resend the comment.
 */
package com.letv.bigstar.platform.biz.chat.fragment;

import com.letv.bigstar.platform.biz.login.LoginListener;
import com.letv.bigstar.platform.lib.log.LogGloble;

/***
 * 登录回调
 */ 

class ChatLoginListener implements LoginListener {

	final CommentResponseHandler responseHandler;

	ChatLoginListener(CommentResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void onLogin(boolean login) {
		if (login) {
			LogGloble.i("ChatFragment", "登录成功");
		}
	}
}
