/*
 * Receives the SDK's answer to the request that SinaTokenTask starts and turns it into a server
 * login call. A non-empty response that parses into a token object gives a URL built from the app
 * name, the stored Weibo access token, the parsed object's a value as uid, and the client IP. That
 * URL is fetched by LoginGetTask with SinaLoginCallback. A response that does not parse is shown
 * as a toast. SDK errors dismiss the shared progress dialog and finish the activity if present.
 */
package com.letv.component.login.sina;

import android.text.TextUtils;
import android.widget.Toast;

import com.letv.component.login.LoginConfig;
import com.letv.component.login.request.LoginGetTask;
import com.letv.component.login.utils.WeiboTokenStore;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class SinaRequestListener implements RequestListener {
	final SinaAuthListener authListener;

	SinaRequestListener(SinaAuthListener listener) {
		this.authListener = listener;
	}

	@Override
	public void onWeiboException(WeiboException e) {
		com.sina.weibo.sdk.b.f.c("SinaWbAuthListener", e.getMessage());
		if (authListener.progressDialog != null)
			authListener.progressDialog.dismiss();
		if (authListener.activity != null) {
			authListener.activity.finish();
		}
	}

	@Override
	public void onComplete(String response) {
		if (!TextUtils.isEmpty(response)) {
			com.sina.weibo.sdk.a.a.a_2 token = com.sina.weibo.sdk.a.a.a_2.a(response);
			if (token != null) {
				String url = LoginConfig.ssoSinaUrl + "?plat="
						+ LoginConfig.appName
						+ "&access_token="
						+ WeiboTokenStore.getWeiboToken(authListener.context).getToken()
								+ "&uid=" + token.a + "&clientip="
								+ LoginConfig
										.getClientIp(authListener.context);
				LoginGetTask loginGetTask = new LoginGetTask(
						authListener.context, url, new SinaLoginCallback(
								this));
				loginGetTask.execute(new String[0]);
			} else {
				if (authListener.progressDialog != null)
					authListener.progressDialog.dismiss();
				// The raw response text is what the user sees.
				Toast.makeText(authListener.context, response, Toast.LENGTH_LONG)
						.show();
			}
		}
	}
}
