// Stand-in for the Weibo SDK's log helper (obfuscated com.sina.weibo.sdk.b.f).
package com.sina.weibo.sdk.b;

import android.util.Log;

public class f {

    /** e(tag, msg) */
    public static void c(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
