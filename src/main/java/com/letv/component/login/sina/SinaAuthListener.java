/*
 * Handles the outcome of a Weibo OAuth authorization. On success it parses a token from the bundle
 * and stores it through WeiboTokenStore. Then it either saves the account locally and finishes the
 * activity, or starts a SinaTokenTask that hands requestListener to the SDK so the login goes on
 * in SinaRequestListener and SinaLoginCallback. Cancel and SDK exceptions show a toast and finish
 * the activity if one was given. progressDialog is dismissed here and by SinaRequestListener
 * whenever it is non-null.
 */
package com.letv.component.login.sina;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.WeiboTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class SinaAuthListener implements WeiboAuthListener {

	Context context;

	Activity activity;

	Dialog progressDialog;

	RequestListener requestListener = new SinaRequestListener(
			this);
	/**
	 * When true, a valid token is saved as the account and no server login follows; only the
	 * three-argument constructor sets it, and it defaults to false.
	 */
	private boolean storeOnly;

	public SinaAuthListener(Context context) {
		this.context = context;
	}

	public SinaAuthListener(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	public SinaAuthListener(Context context, boolean storeOnly, Activity activity) {
		this.context = context;
		this.storeOnly = storeOnly;
		this.activity = activity;
	}

	/**
	 * The activity is finished only when one was supplied.
	 */
	public void onCancel() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		Toast.makeText(this.context, "取消", Toast.LENGTH_SHORT).show();
		if (this.activity != null)
			this.activity.finish();
	}

	public void onComplete(Bundle values) {
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		// A missing or expired token ends the flow here with no toast and no finish.
		if ((token != null) && (token.isSessionValid())) {
			WeiboTokenStore.saveWeiboToken(this.context, token);
			// The token was saved just above, so this reads back the same token's string.
			String rt = WeiboTokenStore.getWeiboToken(this.context)
					.getToken();
			if (this.storeOnly) {
				LoginHelper.saveAccount(this.context,
						rt);
				if (activity != null)
					activity.finish();
			} else {
				// The SDK object that SinaTokenTask builds needs this token, and its callbacks
				// reach requestListener.
				SinaTokenTask sinaTokenTask = new SinaTokenTask(
						this, token);
				sinaTokenTask.execute(new Void[0]);
			}
		}
	}

	public void onWeiboException(WeiboException exp) {
		Toast.makeText(this.context, "登陆异常", Toast.LENGTH_LONG).show();
		if (this.activity != null)
			this.activity.finish();
	}

}
