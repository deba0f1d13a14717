/*
 * Receives third-party sign-in results for LoginHelper. Only message 1 with arg1 1 acts, by
 * starting a non-silent checkLogin; every other message is dropped.
 */
package com.letv.bigstar.platform.biz.login;

import android.os.Handler;
import android.os.Message;

class LoginHelperHandler extends Handler {

	final LoginHelper helper;

	LoginHelperHandler(LoginHelper helper) {
		this.helper = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 第三方登录结果
			boolean isSuccess = msg.arg1 == 1;
			if (isSuccess){
				helper.checkLogin(false);
			}
			break;
		}
	}

}
