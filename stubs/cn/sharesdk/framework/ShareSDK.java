// Stand-in for ShareSDK's entry point: remembers the application context and hands out the
// named share platforms (plain stand-ins that share nowhere).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
