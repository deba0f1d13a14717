/*
 * Writes debug-level log lines; String.valueOf turns a null message into the text "null".
 */
package com.letv.component.utils;

import android.util.Log;

public class Logger {

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
