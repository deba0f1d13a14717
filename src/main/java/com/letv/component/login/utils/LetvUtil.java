package com.letv.component.login.utils;

import android.content.Context;

import com.letv.component.utils.NetworkUtils;

public class LetvUtil {

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}

	/**
	 * A usable value: not null, not blank and not the text "null".
	 */
	public static boolean isValid(String value) {
		return value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim());
	}
}
