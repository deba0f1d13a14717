/*
 * Handles the server login result for the token pair sent by WxAuthCallback, reaching the activity
 * through callback.activity. Error code "0" with a user bean saves the login and closes the stored
 * login page. A null result or "1001" shows load_fail. Every branch finishes the entry activity.
 */
package com.letv.bigstar.wxapi;

import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.UiUtils;

/**
 * 微信登录回调
 */
class WxLoginCallback implements ResultCallback {
	final WxAuthCallback callback;

	WxLoginCallback(WxAuthCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object data) {
		if (data == null) {
			UiUtils.showToast(callback.activity, StringResources.load_fail);
			callback.activity.finish();
		} else {
			LoginResultData result = (LoginResultData) data;
			// Code "1001" shows a failure toast and finishes the activity.
			if ("1001".equals(result.getErrorCode())) {
				UiUtils.showToast(callback.activity, StringResources.load_fail);
				callback.activity.finish();
			} else {
				if ("0".equals(result.getErrorCode())) {
					LoginUserInfo loginUserInfo = result.getBean();
					if (loginUserInfo != null) {
						//保存登录信息
						loginUserInfo.sso_tk = result.getSso_tk();
						LoginHelper.saveLoginInfo(callback.activity, loginUserInfo,
								"appweixin");
						//关闭登录页面
						callback.activity.closeLoginActivity();
					}
				}
				callback.activity.finish();
			}
		}
	}
}
