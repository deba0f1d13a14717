/*
 * Login listener passed to autoLogin after a 1001 chat reply. onLogin does nothing, so the message
 * is not resent after login.
 */
package com.letv.bigstar.platform.lib.widget.media;

import com.letv.bigstar.platform.biz.login.LoginListener;

class VideoViewLoginCallback implements LoginListener {

	final VideoViewChatResponseHandler responseHandler;

	VideoViewLoginCallback(VideoViewChatResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void onLogin(boolean isLogin) {
	}
}
