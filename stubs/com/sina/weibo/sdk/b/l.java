// Stand-in for the Weibo SDK's toast helper (obfuscated com.sina.weibo.sdk.b.l).
package com.sina.weibo.sdk.b;

import android.content.Context;
import android.widget.Toast;

public class l {

    public static void a(Context context, int resId, int durationMs) {
        a(context, context.getString(resId), durationMs);
    }

    public static void a(Context context, String text, int durationMs) {
        Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
