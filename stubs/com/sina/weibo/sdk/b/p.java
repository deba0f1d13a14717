// Stand-in for the Weibo SDK's second toast helper (obfuscated com.sina.weibo.sdk.b.p).
package com.sina.weibo.sdk.b;

import android.content.Context;

public class p {

    public static void a(Context context, int resId, int durationMs) {
        l.a(context, resId, durationMs);
    }

    public static void a(Context context, String text, int durationMs) {
        l.a(context, text, durationMs);
    }
}
