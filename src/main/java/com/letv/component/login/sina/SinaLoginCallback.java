/*
 * Completes a Sina login once the server answers LoginGetTask. A null reply shows an
 * authorization-failed toast, and error code "1001" shows a login-failed toast. Code "0" with a
 * bean copies the reply's sso_tk and the stored Weibo token into the LoginUserInfo, saves it under
 * "appsina", and finishes the activity if one was given. It reaches context and activity through
 * SinaRequestListener's authListener.
 */
package com.letv.component.login.sina;

import android.widget.Toast;

import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.ResultCallback;
import com.letv.component.login.utils.WeiboTokenStore;

class SinaLoginCallback implements ResultCallback {
	final SinaRequestListener requestListener;

	SinaLoginCallback(SinaRequestListener requestListener) {
		this.requestListener = requestListener;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			Toast.makeText(this.requestListener.authListener.context,
					"授权失败", Toast.LENGTH_SHORT).show();
		} else {
			LoginResultData loginResultData = (LoginResultData) result;
			if ("1001".equals(loginResultData.getErrorCode())) {
				Toast.makeText(this.requestListener.authListener.context,
						"登录失败", Toast.LENGTH_SHORT).show();
			}
			if ("0".equals(loginResultData.getErrorCode())) {
				LoginUserInfo loginUserInfo = loginResultData
						.getBean();
				if (loginUserInfo != null) {
					loginUserInfo.sso_tk = loginResultData.getSso_tk();
					// This reads the token that SinaAuthListener.onComplete saved, so that save
					// has to happen first.
					loginUserInfo.sinaToken = WeiboTokenStore
							.getWeiboToken(
									this.requestListener.authListener.context)
							.getToken();
					LoginHelper.saveLoginInfo(
							this.requestListener.authListener.context,
							loginUserInfo, "appsina");
					if (this.requestListener.authListener.activity != null)
						this.requestListener.authListener.activity.finish();
				}
			}
		}
	}
}
