/*
 * Turns login results posted by LoginHelper into UI actions on the owning BaseActivity. A `what`
 * of 2 with arg1 other than 1 reopens the login dialog. A `what` of 3 reports arg1 == 1 as success
 * to the activity's current loginCallback and reopens the dialog on failure.
 */
package com.letv.bigstar.platform.base;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {

	final BaseActivity activity;

	ActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 2:
			// Only arg1 values other than 1 open the dialog; isRelogin is true only when obj is
			// the string "1035".
			if (message.arg1 != 1) {
				// 弹出登录框
				String key = "";
				if (message.obj != null)
					key = (String) message.obj;
				// 密码登录出错
				this.activity.showLoginDialog("1035"
						.equals(key));
			}
			break;
		case 3:
			// Notifies the listener first and only then reopens the dialog on failure; any other
			// `what` value is ignored.
			boolean result = message.arg1 == 1;
			if (this.activity.loginCallback != null) {
				// 回调LoginCallback
				this.activity.loginCallback.onLogin(result);
			}
			// 检查登录是否成功
			if (!result) {
				// 登录不成功
				this.activity.showLoginDialog(false);
			}
			break;
		}
	}
}
