package com.letv.component.login;

import android.app.Activity;
import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Settings of the login library. The addresses are statics so that the start (and the tests) can
 * point them at another sign-in host.
 */
public class LoginConfig {

	/**
	 * Finished by LoginHelper.saveLoginInfo once a login is stored.
	 */
	public static Activity activity;

	/**
	 * 平台名, sent as "plat"
	 */
	public static String appName = "bigstar";

	/**
	 * 终端类型, sent as "display" to the H5 pages
	 */
	public static String mobileType = "mobile";

	public static String ssoSalt = "SSO_SALT_PLACEHOLDER";

	public static String qqPackage = "com.tencent.mobileqq";

	public static String loginUrl = "https://sso.login.example/sdk/login";

	/**
	 * Answers the address of a new captcha image.
	 */
	public static String captchaUrl = "https://sso.login.example/sdk/captcha";

	public static String registerUrl = "https://sso.login.example/sdk/register";

	public static String msgChannelUrl = "https://sso.login.example/sdk/msgChannel";

	/**
	 * Weibo redirect address
	 */
	public static String websiteUrl = "https://sso.login.example/";

	public static String emailCaptchaUrl = "https://sso.login.example/sdk/getCaptcha";

	public static String sendMsgUrl = "https://sso.login.example/sdk/clientSendMsg";

	public static String ssoQqUrl = "https://sso.login.example/oauth/appssoqq";

	public static String ssoSinaUrl = "https://sso.login.example/oauth/appssosina";

	public static String ssoWeixinUrl = "https://sso.example/oauth/appssoweixin";

	public static String qqH5Url = "http://sso.example/oauth/appqq";

	public static String sinaH5Url = "http://sso.login.example/oauth/appsina";

	public static String findPasswordUrl = "https://m.portal.example";

	public static String findPasswordPageUrl = "http://sso.login-service.example/user/mBackPwd";

	/**
	 * 设置用户状态 (the banner's web pages)
	 */
	public static String userStatusUrl = "https://sso.login.example/sdk/setUserStatus";

	public static String wxTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";

	public static String sinaAppId = "SINA_APP_ID";

	public static String sinaAppSecret = "SINA_APP_SECRET";

	public static String qqAppId = "QQ_APP_ID";

	public static String weixinAppId = "WEIXIN_APP_ID";

	public static String weixinAppSecret = "WEIXIN_APP_SECRET";

	public static String getSinaAppId(Context context) {
		return sinaAppId;
	}

	public static String getSinaAppSecret(Context context) {
		return sinaAppSecret;
	}

	public static String getQqAppId(Context context) {
		return qqAppId;
	}

	public static String getWeixinAppId(Context context) {
		return weixinAppId;
	}

	public static String getWeixinAppSecret(Context context) {
		return weixinAppSecret;
	}

	/**
	 * 本机IP地址 (the first non-loopback IPv4 address), sent as "ip"/"clientip"
	 */
	public static String getIpAddress(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}

	public static String getClientIp(Context context) {
		return getIpAddress(context);
	}

	public static String getLetvKey(Context context) {
		return getIpAddress(context);
	}
}
