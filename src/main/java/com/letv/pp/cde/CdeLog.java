/*
 * Filters Android log output by a bit mask: each method writes only when its bit is set, and
 * setLogLevel replaces the whole mask.
 */
package com.letv.pp.cde;

import android.util.Log;

public class CdeLog {
	// 位掩码: 1 debug, 2 info, 4 warn, 8 error
	private static int logLevel = 30;

	/**
	 * This replaces the default 30, which has bits 2, 4 and 8 set, so info, warn and error print
	 * and debug does not.
	 */
	public static final void setLogLevel(int value) {
		logLevel = value;
	}

	public static final void debug(String tag, String value) {
		if ((logLevel & 1) != 0) {
			Log.d(tag, value);
		}
	}

	public static final void info(String tag, String value) {
		if ((logLevel & 2) != 0) {
			Log.i(tag, value);
		}
	}

	public static final void warn(String tag, String value) {
		if ((logLevel & 4) != 0) {
			Log.w(tag, value);
		}
	}

	public static final void error(String tag, String value) {
		if ((logLevel & 8) != 0) {
			Log.e(tag, value);
		}
	}
}
