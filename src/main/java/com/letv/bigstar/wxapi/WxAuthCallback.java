/*
 * Takes the token result from WxTokenRequest. When both openid and access token are present, it
 * builds a login URL from LoginConfig and starts LoginGetTask, with a WxLoginCallback that reaches
 * the activity through this object. A token missing either field shows auth_fail and finishes the
 * activity.
 */
package com.letv.bigstar.wxapi;

import com.letv.component.core.task.ResultCallback;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.StringResources;
import com.letv.component.login.bean.WxTokenInfo;
import com.letv.component.login.request.LoginGetTask;
import com.letv.component.login.utils.UiUtils;

/**
 * 微信授权回调
 */
class WxAuthCallback implements ResultCallback {
	final WXEntryActivity activity;

	WxAuthCallback(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int errorCode, String msg, Object obj) {
		// A null result finishes the activity without a toast.
		if (obj == null) {
			activity.finish();
		} else {
			WxTokenInfo token =  (WxTokenInfo)obj;
			String openId = token.getOpenid();
			String accessToken = token.getAccess_token();
			if(openId != null && accessToken != null){
				// 将微信key等参数传至服务器登录
				String url = LoginConfig.ssoWeixinUrl
						+ "?plat=" + LoginConfig.appName + "&access_token="
						+ accessToken + "&openid=" + openId + "&clientip="
						+ LoginConfig.getClientIp(activity);
				

				LoginGetTask requestTask = new LoginGetTask(activity, url,
						new WxLoginCallback(this));
				requestTask.execute(new String[0]);
			}else{
				UiUtils.showToast(activity, StringResources.auth_fail);
				activity.finish();
			}	
		}
	}
}
