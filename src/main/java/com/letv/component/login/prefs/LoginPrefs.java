/*
 * Stores and reads the signed-in user's fields as string entries, one key constant per field,
 * through the inherited putString, getString2, getPrefs and applyEditor helpers. Each save method
 * writes a single key, and each getter passes null as its default, so a key never saved reads back
 * as null rather than an empty string. Logging out can go two ways: clearLoginData removes a fixed
 * list of keys in one editor, while clearLoginInfo wipes every entry of the preferences file.
 */
package com.letv.component.login.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored login, in SharedPrefsHelper's "login_setting" file.
 */
public class LoginPrefs extends SharedPrefsHelper {

	/**
	 * These strings are the stored entry names; renaming one leaves values saved under the old
	 * name unreadable by the getters.
	 */
	private static final String ACT = "act";
	private static final String UID = "uid";
	private static final String USERNAME = "username";
	private static final String NICKNAME = "nickname";
	private static final String MOBILE = "mobile";
	private static final String EMAIL = "email";
	private static final String SSO_TOKEN = "sso_tk";
	private static final String AVATAR = "avatar";
	private static final String GENDER = "gender";
	private static final String SINA_TOKEN = "sina_token";
	private static final String SINA_UID = "sina_uid";

	/**
	 * 清除登录数据 (the fields saveLoginInfo writes; the Weibo token stays)
	 */
	public static void clearLoginData(Context context) {
		// One editor collects all the removals so that a single applyEditor call applies them
		// together.
		SharedPreferences.Editor editor = getPrefs(context).edit();
		// SINA_TOKEN is not in this list, so the token written by saveString survives; a key added
		// to the class must also be added here to be cleared with the login data.
		for (String key : new String[] { ACT, UID, USERNAME, NICKNAME, MOBILE, EMAIL, SSO_TOKEN,
				AVATAR, GENDER, SINA_UID }) {
			editor.remove(key);
		}
		applyEditor(editor);
	}

	/**
	 * 清除登录信息 (logout): the whole stored login
	 */
	public static void clearLoginInfo(Context context) {
		// clear() drops every entry in the file, including the Weibo token and any key not
		// declared in this class.
		applyEditor(getPrefs(context).edit().clear());
	}

	public static void saveAccount(Context context, String act) {
		putString(ACT, act, context);
	}

	public static void saveUid(Context context, String uid) {
		putString(UID, uid, context);
	}

	public static void saveUsername(Context context, String username) {
		putString(USERNAME, username, context);
	}

	public static void saveNickname(Context context, String nickname) {
		putString(NICKNAME, nickname, context);
	}

	public static void saveMobile(Context context, String mobile) {
		putString(MOBILE, mobile, context);
	}

	public static void saveEmail(Context context, String email) {
		putString(EMAIL, email, context);
	}

	public static void saveSsoToken(Context context, String ssoToken) {
		putString(SSO_TOKEN, ssoToken, context);
	}

	public static void saveAvatar(Context context, String avatar) {
		putString(AVATAR, avatar, context);
	}

	public static void saveGender(Context context, String gender) {
		putString(GENDER, gender, context);
	}

	public static void saveSinaUid(Context context, String sinaUid) {
		putString(SINA_UID, sinaUid, context);
	}

	/**
	 * 保存微博token
	 */
	public static void saveString(Context context, String sinaToken) {
		// Despite its general name, this always writes the SINA_TOKEN key, which getSinaToken
		// reads back.
		putString(SINA_TOKEN, sinaToken, context);
	}

	public static String getAct(Context context) {
		// The null default means a missing account reads as null, which callers must check before
		// use.
		return getString2(ACT, null, context);
	}

	public static String getUid(Context context) {
		return getString2(UID, null, context);
	}

	public static String getUsername(Context context) {
		return getString2(USERNAME, null, context);
	}

	public static String getNickname(Context context) {
		return getString2(NICKNAME, null, context);
	}

	public static String getMobile(Context context) {
		return getString2(MOBILE, null, context);
	}

	public static String getEmail(Context context) {
		return getString2(EMAIL, null, context);
	}

	public static String getSsoToken(Context context) {
		return getString2(SSO_TOKEN, null, context);
	}

	public static String getAvatar(Context context) {
		return getString2(AVATAR, null, context);
	}

	public static String getGender(Context context) {
		return getString2(GENDER, null, context);
	}

	public static String getSinaToken(Context context) {
		return getString2(SINA_TOKEN, null, context);
	}
}
