/*
 * Wraps android.util.Log behind one switch. Each method drops a null message and otherwise
 * forwards to the matching Log call only while the static LOGFLAG is true, so clearing that flag
 * silences every call routed through here.
 */
package com.letv.bigstar.platform.lib.exception;

import android.util.Log;

public class CLog {
	/**
	 * Public and mutable, so any caller can turn all output of this class off or on at run time;
	 * it starts as true.
	 */
	public static boolean LOGFLAG = true;
	public static final String COMMCATCH = "catch";

	public static void d(final String tag, final String msg) {
		// The null check runs before the flag check, so a null message is dropped whatever LOGFLAG
		// holds; the Throwable overloads keep the same order and pass tr on unchecked.
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.d(tag, msg);
		}
	}

	public static void d(final String tag, final String msg, final Throwable tr) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.d(tag, msg, tr);
		}
	}

	public static void e(final String tag, final String msg) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.e(tag, msg);
		}
	}

	public static void e(final String tag, final String msg, final Throwable tr) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.e(tag, msg, tr);
		}
	}

	public static void i(final String tag, final String msg) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.i(tag, msg);
		}
	}

	public static void i(final String tag, final String msg, final Throwable tr) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.i(tag, msg, tr);
		}
	}

	public static void v(final String tag, final String msg) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.v(tag, msg);
		}
	}

	public static void v(final String tag, final String msg, final Throwable tr) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.v(tag, msg, tr);
		}
	}

	public static void w(final String tag, final String msg) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.w(tag, msg);
		}
	}

	public static void w(final String tag, final String msg, final Throwable tr) {
		if (msg == null) {
			return;
		}
		if (LOGFLAG) {
			Log.w(tag, msg, tr);
		}
	}
}
