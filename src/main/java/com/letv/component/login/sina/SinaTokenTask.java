/*
 * Runs the SDK call that follows a valid authorization on a background thread. doInBackground
 * builds an SDK object from the context, the Sina app id and the token. It then passes the token's
 * uid as a long, together with the auth listener's requestListener, whose callbacks carry the
 * login on. onPostExecute only logs.
 */
package com.letv.component.login.sina;

import android.os.AsyncTask;

import com.letv.component.login.LoginConfig;
import com.letv.component.utils.Logger;
import com.sina.weibo.sdk.a.c;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

class SinaTokenTask extends AsyncTask<Void, Void, Void> {

	final SinaAuthListener listener;
	final Oauth2AccessToken token;

	SinaTokenTask(SinaAuthListener listener, Oauth2AccessToken token) {
		this.listener = listener;
		this.token = token;
	}

	protected Void exchangeToken(Void... params) {
		Logger.log("SinaWbAuthListener", " doInBackground onComplete");
		c sinaWeiboManager = new c(
				listener.context,
				LoginConfig.getSinaAppId(listener.context),
				token);
		if (token != null) {
			// Long.parseLong throws NumberFormatException if the uid is not a decimal number.
			sinaWeiboManager.a(Long.parseLong(token.getUid()),
					listener.requestListener);
		}
		return null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return exchangeToken(params);
	}

	protected void logResult(Void result) {
		Logger.log("SinaWbAuthListener", "onPostExecute");
	}

	@Override
	protected void onPostExecute(Void result) {
		logResult(result);
	}
}
