/*
 * Drives the login flows for one Activity: password login, registration, captcha fetching, the
 * find-password screen, and QQ, Weibo and Weixin sign-in. Network work runs in LoginPostTask and
 * CaptchaFetchTask, with their callbacks in this package. A successful password login ends in
 * checkLogin, whose LoginCallback posts the result to callbackHandler. Third-party sign-ins report
 * to the private LoginHelperHandler, which also calls checkLogin on success. Static helpers keep
 * the last credentials encrypted in shared preferences.
 */
package com.letv.bigstar.platform.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.lib.secure.PBECoder;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.activity.LetvQQH5LoginActivity;
import com.letv.component.login.request.CaptchaFetchTask;
import com.letv.component.login.request.LoginPostTask;
import com.letv.component.login.sina.SinaAuthListener;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.Md5Util;
import com.sina.weibo.sdk.auth.a_2;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;

public class LoginHelper {
	private SsoHandler ssoHandler;
	private SinaAuthListener weiboAuthListener;
	Handler callbackHandler;
	Activity activity;
	/***
	 * 验证码ID
	 */
	String captchaId;
	/**
	 * LoginResultCallback clears this at the first 1035 reply, so later 1035 replies show a
	 * different toast.
	 */
	boolean firstAttempt = true;
	private Handler handler = new LoginHelperHandler(this);

	public LoginHelper(Activity activity, Handler callbackHandler) {
		this.activity = activity;
		this.callbackHandler = callbackHandler;
		weiboAuthListener = new SinaAuthListener(this.activity);
		a_2 authInfo = new a_2(this.activity,
				LoginConfig.getSinaAppId(this.activity),
				LoginConfig.websiteUrl,
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog," + "invitation_write");
		ssoHandler = new SsoHandler(this.activity, authInfo);
	}

	/**
	 * The passphrase of the saved credentials: made at random on first use and kept in this
	 * install's preferences, so no copy of the app holds it.
	 */
	private static String credentialKey(Context context) {
		String key = SharedPreferencesUtil.getStringValue(context, "credential_key", null);
		// The first call stores 32 random bytes, Base64-encoded without line breaks, giving a
		// 44-character key; later calls read the same key back.
		if (key == null) {
			byte[] random = new byte[32];
			new SecureRandom().nextBytes(random);
			key = Base64.encodeToString(random, Base64.NO_WRAP);
			SharedPreferencesUtil.saveValue(context, "credential_key", key);
		}
		return key;
	}

	/***
	 * 获取上次保存的用户名
	 */
	public static String getSavedUsername(Context context) {
		String username = "";
		try {
			// When nothing is saved, the null read is handed to decrypt; any exception from it
			// leaves the result as the empty string.
			username = PBECoder.decrypt(SharedPreferencesUtil.getStringValue(
					context, "username", null), credentialKey(context), "PBE_SALT_PLACEHOLDER");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return username;
	}

	/***
	 * 获取上次保存的密码
	 */
	public static String getSavedPassword(Context context) {
		String password = "";
		try {
			password = PBECoder.decrypt(SharedPreferencesUtil.getStringValue(
					context, "password", null), credentialKey(context), "PBE_SALT_PLACEHOLDER");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return password;
	}

	/***
	 * 保存上次登录用户的用户名和密码
	 */
	public static void saveCredentials(Context context, String username,
			String password) {
		// Both values are encrypted before either is written, so a failing encryption stores
		// neither. credentialKey runs twice: the first call may create the key, and the second
		// reads that same key.
		try {
			username = PBECoder.encrypt(username, credentialKey(context), "PBE_SALT_PLACEHOLDER");
			password = PBECoder.encrypt(password, credentialKey(context), "PBE_SALT_PLACEHOLDER");
			SharedPreferencesUtil.saveValue(context, "username", username);
			SharedPreferencesUtil.saveValue(context, "password", password);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public String buildSendSmsUrl(String serverNumber, String verifyCode) {
		// The auth value is the MD5 of ssoSalt followed by the number. The captcha id comes from
		// this helper's captchaId field, so that field must hold the id of the captcha the code
		// was read from.
		return LoginConfig.sendMsgUrl + "?mobile="
				+ serverNumber + "&auth="
				+ Md5Util.md5(LoginConfig.ssoSalt + serverNumber)
				+ "&plat=" + LoginConfig.appName + "&action=reg&isCIBN=0&"
				+ "captchaValue=" + verifyCode + "&captchaId=" + captchaId;
	}

	public void requestCaptcha() {
		new CaptchaFetchTask(activity, LoginConfig.captchaUrl,
				new AccountLookupCallback(this)).execute();
	}

	public void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void sendRegisterRequest(String mobile, String password, String code) {
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("mobile", mobile);
		requestParams.put("password", password);
		requestParams.put("plat", LoginConfig.appName);
		requestParams.put("code", code);
		requestParams.put("clientip", LoginConfig.getLetvKey(activity));
		new LoginPostTask(activity, LoginConfig.registerUrl,
				new RegisterCallback(this, mobile, password), requestParams)
				.execute();

	}

	/**
	 * 登录
	 */
	public void loginWithPassword(final String loginName,
			final String password, String vrifycode, final boolean silent) {
		String ip = LoginConfig.getLetvKey(activity);
		String plat = LoginConfig.appName;
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("loginname", loginName);
		requestParams.put("password", password);
		requestParams.put("plat", plat);
		requestParams.put("ip", ip);
		// The captcha fields are sent only together and only when a code was typed; the id is
		// whatever captchaId holds at that moment.
		if (!TextUtils.isEmpty(vrifycode)) {
			requestParams.put("verify", vrifycode);
			requestParams.put("captchaId", captchaId);
		}

		// The callback keeps the account and password so they can be saved encrypted once the
		// server returns a user bean.
		new LoginPostTask(activity, LoginConfig.loginUrl,
				new LoginResultCallback(this, silent, loginName, password),
				requestParams).execute();
	}

	/***
	 * 校验token
	 */
	void checkLogin(final boolean silent) {
		UserManager.getInstance().autoLogin(activity,
				new LoginCallback(this, silent));
	}

	public void openFindPassword() {
		Intent intent = new Intent(activity, FindPasswordActivity.class);
		activity.startActivity(intent);
	}

	String extractCaptchaId(HttpClient client) {
		// The cast throws ClassCastException for any client that is not an AbstractHttpClient. The
		// loop does not stop at a match, so if several cookies are named captchaId the last one
		// wins; null means there was none.
		List<Cookie> cs = ((AbstractHttpClient) client).getCookieStore()
				.getCookies();
		String captchaId = null;
		for (int i = 0; i < cs.size(); i++) {
			Cookie c1 = cs.get(i);
			String name = c1.getName();
			if (!TextUtils.isEmpty(name) && name.equals("captchaId")) {
				captchaId = c1.getValue();

			}
		}
		return captchaId;
	}

	public void loginWithQq() {
		if (!LetvUtil.isNetworkAvailable(activity)) {
			Toast.makeText(activity, R.string.toast_net_null,
					Toast.LENGTH_SHORT).show();
			return;
		}
		String platAction = "appqq";
		// The library reports back on the private handler, where a message 1 with arg1 1 leads to
		// checkLogin(false).
		com.letv.component.login.utils.LoginHelper.login(activity, platAction, null, handler);
	}

	public void loginWithWeibo() {
		if (!LetvUtil.isNetworkAvailable(activity)) {
			Toast.makeText(activity, R.string.toast_net_null,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Registered globally before either path; LoginResultCallback resets it to null after a
		// password login returns a user bean.
		com.letv.component.login.utils.LoginHelper.setHandler(handler);
		// Uses SSO when registerWeiboApp returns true; otherwise opens a web sign-in page with the
		// display type and plat as query parameters.
		if (com.letv.component.login.utils.LoginHelper.registerWeiboApp(activity)) {
			ssoHandler.a(weiboAuthListener);
		} else {
			String plat = LoginConfig.appName;
			String authLocation = LoginConfig.sinaH5Url + "?display="
					+ LoginConfig.mobileType + "&plat=" + plat;
			String title = activity.getResources().getString(R.string.login_weibo);
			LetvQQH5LoginActivity.start(activity, authLocation, title,
					"appsina");
		}

	}

	public void loginWithWeixin() {
		if (!LetvUtil.isNetworkAvailable(activity)) {
			Toast.makeText(activity, R.string.toast_net_null,
					Toast.LENGTH_SHORT).show();
			return;
		}
		String platAction = "appweixin";
		com.letv.component.login.utils.LoginHelper.login(activity, platAction, null, handler);
	}
}
