// Stand-in for the Weibo SDK's share api (obfuscated com.sina.weibo.sdk.api.share.g).
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class g {

    private final Context context;

    g(Context context) {
        this.context = context;
    }

    /** isWeiboAppInstalled: a package check */
    public boolean a() {
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** registerApp */
    public boolean b() {
        return true;
    }
}
