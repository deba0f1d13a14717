/*
 * Listener that LoginDialog is given and that forwards each login result to the owning activity's
 * loginCallback, read at the moment of the call, so the latest callback set on the activity is the
 * one told.
 */
package com.letv.bigstar.platform.base;

import com.letv.bigstar.platform.biz.login.LoginListener;

class LoginCallbackForwarder implements LoginListener {

	final BaseActivity activity;
	
	LoginCallbackForwarder(BaseActivity act) {
		this.activity = act;
	}

	@Override
	public void onLogin(boolean isSuccess) {
		if (this.activity.loginCallback != null) {
			// 回调LoginCallback
			this.activity.loginCallback.onLogin(isSuccess);
		}
	}
}
