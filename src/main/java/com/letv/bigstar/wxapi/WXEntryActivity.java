/*
 * Receives the result of an authorization or share round trip and turns it into a login request or
 * a toast. onCreate builds the SDK handle in api from the configured app id and passes it the
 * launching intent, and onNewIntent does the same for later intents. The response callback
 * branches on the response type. An auth success sends the code through WxTokenRequest, and
 * WxAuthCallback and then WxLoginCallback later finish this activity and, after a login, the page
 * stored in LoginConfig.activity.
 */
package com.letv.bigstar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.request.WxTokenRequest;
import com.letv.component.utils.Logger;
import com.tencent.b.b.f.g;
import com.tencent.b.b.h.e;

/**
 * 微信回调页面
 */
public class WXEntryActivity extends Activity implements
		com.tencent.b.b.h.b {

	// 微信分享实例
	private com.tencent.b.b.h.a_2 api;
			
	/**
	 * 结束登录页面
	 */
	final void closeLoginActivity(){
		// LoginConfig.activity is shared static state; clearing it after finish means a second
		// call does nothing.
		if(LoginConfig.activity != null){
			LoginConfig.activity.finish();
			LoginConfig.activity = null;
		}
	}
	
	/**
	 * 请求登录
	 * @param code 微信授权码
	 */
	private void requestLogin(String code){
		//请求微信接口，获取token
		WxTokenRequest request = new WxTokenRequest(this, new WxAuthCallback(this));
		// The activity stays open here; WxAuthCallback or the WxLoginCallback it chains to
		// finishes it once the token and login results arrive.
		request.execute(code);
	}

	/**
	 * 授权结果处理
	 */
	private void handleAuthResponse(com.tencent.b.b.d.b baseResp) {
		// 微信登录授权相应
		if (baseResp != null) {
			// The cast assumes every response routed here with type 1 is a g; any other class
			// throws ClassCastException.
			g resp = (g) baseResp;
			Logger.log("WXEntryActivity", "errCode = " + resp.a);
			Logger.log("WXEntryActivity", "state = " + resp.f);
			String code = resp.e;
			if (resp.a == 0) {
				// 授权成功，请求登录
				requestLogin(code);
			} else {
				String msg;
				switch (resp.a) {
				case -4:
					msg = "\u6388\u6743\u5931\u8d25";
					break;
				case -2:
					msg = "\u53d6\u6d88\u6388\u6743";
					break;
				case 0:
					msg = "\u6388\u6743\u6210\u529f";
					break;
				default:
					msg = "\u6388\u6743\u5f02\u5e38";
					break;
				}
				// Any non-zero code ends the flow, since no login request is made.
				Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}
	
	/**
	 * 分享结果处理
	 */
	private void handleShareResponse(com.tencent.b.b.d.b baseResp){
		if (baseResp != null) {
			String msg = "";
			switch (baseResp.a) {
			case -4:
				msg = "\u5206\u4eab\u5931\u8d25";
				break;
			case -2:
				msg = "\u53d6\u6d88\u5206\u4eab";
				break;
			case 0:
				msg = "\u5206\u4eab\u6210\u529f";
				break;
			default:
				break;
			}

			
			// Codes other than -4, -2 and 0 keep the empty message, and no toast is shown.
			if (!msg.isEmpty()) {
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Any incoming request is only logged, and the activity closes.
	 */
	@Override
	public void a(com.tencent.b.b.d.a_2 req) {
		Logger.log("WXEntryActivity", "onReq");
		finish();
	}

	@Override
	public void a(com.tencent.b.b.d.b baseResp) {
		Logger.log("WXEntryActivity", "wx_errorcode=" + baseResp.a);
		Logger.log("WXEntryActivity", "type = " + baseResp.a());

		int type = baseResp.a();
		// Types other than 1 and 2 are only logged, and the activity stays open.
		if (type == 1) {
			//授权响应
			handleAuthResponse(baseResp);
		} else if (type == 2) {
			//分享响应
			handleShareResponse(baseResp);
			// Share results always finish the activity, whether or not a toast was shown.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("WXEntryActivity", "onCreate");
		
		String appId = LoginConfig.getWeixinAppId(this);

		setContentView(LayoutResources.login_weixin_entry_activity);
		
		// api must be set here before onNewIntent can use it.
		api = e.a(this, appId, true);
		api.a(getIntent(), this);
		api.a(appId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.log("WXEntryActivity", "onDestroy");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.a(intent, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.log("WXEntryActivity", "onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.log("WXEntryActivity", "onResume");
	}
}
