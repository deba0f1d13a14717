/*
 * Keeps five on/off app settings, each stored as a boolean under its own key in the default
 * preferences file "bigstarfile" through SharedPreferencesUtil. Every getter falls back to true
 * when its key has never been saved, so a fresh install reads every switch as on. Each setter
 * writes its key with a synchronous commit, so a getter called right after a setter sees the new
 * value.
 */
package com.letv.bigstar.platform.lib.utils;

import android.content.Context;

public class SettingSwichUtil {

	public static final String TAG = "SettingSwichUtil";

	/**
	 * The key string in each getter must match the one in its setter exactly; a mismatch would
	 * leave the getter always returning the default true.
	 */
	public static boolean getAutoWifi(Context context) {
		return SharedPreferencesUtil.getBooleanValue(context, "AutoWifi", true);
	}

	public static boolean getDynamicDanmu(Context context) {
		return SharedPreferencesUtil.getBooleanValue(context, "DynamicDanmu",
			true);
	}

	public static boolean getFullVodDanmu(Context context) {
		return SharedPreferencesUtil.getBooleanValue(context, "FullVodDanmu",
			true);
	}

	public static boolean getNewMessageAlert(Context context) {
		return SharedPreferencesUtil.getBooleanValue(context,
			"NewMessageAlert", true);
	}

	public static boolean getOnlyWifi(Context context) {
		return SharedPreferencesUtil.getBooleanValue(context, "OnlyWifi", true);
	}

	/**
	 * Setters use the boolean overload of saveValue, so these keys hold Boolean values; writing
	 * another type under the same key would make the matching getBoolean read throw
	 * ClassCastException.
	 */
	public static void setAutoWifi(Context context, boolean value) {
		SharedPreferencesUtil.saveValue(context, "AutoWifi", value);
	}

	public static void setDynamicDanmu(Context context, boolean value) {
		SharedPreferencesUtil.saveValue(context, "DynamicDanmu", value);
	}

	public static void setFullVodDanmu(Context context, boolean value) {
		SharedPreferencesUtil.saveValue(context, "FullVodDanmu", value);
	}

	public static void setNewMessageAlert(Context context, boolean value) {
		SharedPreferencesUtil.saveValue(context, "NewMessageAlert", value);
	}

	public static void setOnlyWifi(Context context, boolean value) {
		SharedPreferencesUtil.saveValue(context, "OnlyWifi", value);
	}

}
