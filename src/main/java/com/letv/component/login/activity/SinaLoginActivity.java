/*
 * Starts Sina Weibo sign-in as soon as it is created and passes returning activity results on to
 * the SsoHandler. onCreate picks the SinaAuthListener form from the "auth" extra. It then builds
 * the auth object from the configured app id, website URL and a scope string, and hands the
 * listener to ssoHandler.
 */
package com.letv.component.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.letv.component.login.LoginConfig;
import com.letv.component.login.sina.SinaAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class SinaLoginActivity extends Activity {

	private SinaAuthListener authCallback;
	public SsoHandler ssoHandler;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ssoHandler is set only in onCreate, so results are forwarded only after it has been
		// built.
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String auth = getIntent().getStringExtra("auth");
		// A non-empty "auth" extra selects the listener constructor that takes the extra true
		// flag.
		if (auth != null && !auth.equals("")) {
			authCallback = new SinaAuthListener(this, true, SinaLoginActivity.this);
		} else {
			authCallback = new SinaAuthListener(this, SinaLoginActivity.this);
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		layout.setBackgroundDrawable(null);
		com.sina.weibo.sdk.auth.a_2 weiboAuth = new com.sina.weibo.sdk.auth.a_2(this, LoginConfig.getSinaAppId(this), LoginConfig.websiteUrl,
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog," + "invitation_write");
		ssoHandler = new SsoHandler(this, weiboAuth);
		ssoHandler.a(authCallback);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
