/*
 * Classifies the active network through ConnectivityManager into one of three int constants.
 */
package com.letv.component.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 接入点类型: 0 none, 1 wifi, 2 mobile.
 */
public class ApnChecker {

	public static final int TYPE_NONE = 0;

	public static final int TYPE_WIFI = 1;

	public static final int TYPE_MOBILE = 2;

	public static int getApnType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and no active network both map to TYPE_NONE.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null) {
			return TYPE_NONE;
		}
		// Every active network that is not Wi-Fi, ethernet included, is reported as TYPE_MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
	}
}
