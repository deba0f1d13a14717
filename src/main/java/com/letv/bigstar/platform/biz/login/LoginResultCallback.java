/*
 * Handles the server reply to a password login from LoginHelper.loginWithPassword. An empty reply
 * refreshes the captcha and reports failure. Otherwise each known error code shows a toast unless
 * silent, and the user bean decides the outcome. With a bean, it saves the login info and
 * credentials and hands off to checkLogin. Without one, it refreshes the captcha and posts message
 * 2 with the error code so the dialog can reveal the captcha row.
 */
package com.letv.bigstar.platform.biz.login;

import android.os.Message;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.UiUtils;

class LoginResultCallback implements ResultCallback {

	final LoginHelper loginHelper;
	final boolean silent;
	final String account;
	final String password;

	LoginResultCallback(LoginHelper loginHelper, boolean silent,
			String account, String password) {
		this.loginHelper = loginHelper;
		this.silent = silent;
		this.account = account;
		this.password = password;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			loginHelper.requestCaptcha();
			if (silent) {
				// In silent mode the failure goes out as an empty message 2, which
				// LoginDialogHandler reads as having no error code.
				loginHelper.callbackHandler
						.sendEmptyMessage(2);
			} else {
				UiUtils.showToast(loginHelper.activity, R.string.load_fail);
			}
		} else {
			LoginResultData loginResultData = (LoginResultData) result;
			if (loginResultData.getErrorCode() != null) {
				// The code checks are independent ifs on one value, so at most one matches. None
				// of them ends the method, so the bean check below still runs.
				if (loginResultData.getErrorCode().equals("1000")) {// 错误的参数
					if (!silent) {
						UiUtils.showToast(loginHelper.activity,
								R.string.param_error);
					}
				}
				if (loginResultData.getErrorCode().equals("1002")) {// 账号或密码错误
					if (!silent) {
						UiUtils.showToast(loginHelper.activity,
								R.string.account_pwd_error);
					}
				}
				if (loginResultData.getErrorCode().equals("1003")) {// 用户已禁用/异常
					if (!silent) {
						UiUtils.showToast(loginHelper.activity,
								R.string.user_shield);
					}
				}
				if (loginResultData.getErrorCode().equals("1004")) {
					if (!silent) {
						UiUtils.showToast(loginHelper.activity,
								R.string.email_error);
					}
				}
				if (loginResultData.getErrorCode().equals("1005")) {
					if (!silent) {
						UiUtils.showToast(loginHelper.activity,
								R.string.request_illegal);
					}

				}
				if (loginResultData.getErrorCode().equals("1035")) {// 出现验证码
					// The first 1035 reply shows login_tomuch and clears firstAttempt; each later
					// one shows login_errorcode_1027.
					if (loginHelper.firstAttempt) {
						if (!silent) {
							UiUtils.showToast(loginHelper.activity,
									R.string.login_tomuch);
						}
						loginHelper.firstAttempt = false;
					} else {
						if (!silent) {
							UiUtils.showToast(loginHelper.activity,
									R.string.login_errorcode_1027);
						}
					}
				}
			}

			if (loginResultData.getBean() != null) {
				LoginUserInfo loginUserInfo = loginResultData.getBean();
				if (loginResultData.getSso_tk() != null
						&& !"".equals(loginResultData.getSso_tk())) {//存单点登录token
					loginUserInfo.sso_tk = loginResultData.getSso_tk();
				}
				if (loginResultData.getTv_token() != null
						&& !"".equals(loginResultData.getTv_token())) {//存TV token
					loginUserInfo.tv_token = loginResultData.getTv_token();
				}
				// Clears the library's global handler, which loginWithWeibo sets, before saving
				// the login info.
				com.letv.component.login.utils.LoginHelper.setHandler(null);
				com.letv.component.login.utils.LoginHelper.saveLoginInfo(
						loginHelper.activity, loginUserInfo, "letv");
				LoginHelper.saveCredentials(loginHelper.activity, account,
						password);
				loginHelper.checkLogin(silent);
			} else {
				// Failure also requests a new captcha, so a captcha row revealed by code 1035 gets
				// a fresh image.
				loginHelper.requestCaptcha();
				DialogManager.getInstance().dissMissProgressDialog();
				if (loginHelper.callbackHandler != null) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = loginResultData.getErrorCode();
					loginHelper.callbackHandler.sendMessage(msg);
				}
			}
		}
	}

}
