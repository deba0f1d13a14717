/*
 * Applies login progress to LoginDialog by message code. Code 1 sets the captcha bitmap from obj.
 * Code 2 reveals the captcha row when obj is error "1035". Code 3 reports arg1 == 1 to the
 * listener and, on success, may open MineActivity before dismissing the dialog.
 */
package com.letv.bigstar.platform.biz.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.biz.mine.MineActivity;
import com.letv.bigstar.platform.biz.model.User;

class LoginDialogHandler extends Handler {

	final LoginDialog dialog;

	LoginDialogHandler(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {// 验证码图片加载完成
			Bitmap bitmap = (Bitmap) msg.obj;
			dialog.captchaImage.setImageBitmap(bitmap);
			break;
		}

		case 2: {// 登录失败
			// A message 2 with null obj, which LoginResultCallback sends on an empty reply in
			// silent mode, leaves errorCode empty, so nothing changes.
			String errorCode = "";
			if (msg.obj != null) {
				errorCode = (String) msg.obj;
			}
			if ("1035".equals(errorCode)) {
				dialog.showCaptchaLayout();
			}
		}
			break;
		case 3: {// 登录结果

			if (dialog.loginListener != null) {
				dialog.loginListener.onLogin(msg.arg1 == 1);
			}
			if (msg.arg1 == 1) {
				User user = (User) msg.obj;
				if (user.getLastLoginTime() == user.getRegistTime()) {// 首次登陆
					Intent intent = new Intent(dialog.activity,
							MineActivity.class);
					intent.putExtra("complete_info", true);
					dialog.activity.startActivity(intent);
				}
				dialog.dismiss();
			}
			break;
		}
		}
	}

}
