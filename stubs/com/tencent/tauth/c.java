// Stand-in for the QQ SDK's main class (obfuscated com.tencent.tauth.c, "Tencent"); its login is
// the same as the auth entry's (com.tencent.connect.auth.p).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.p;

public class c {

    private final p auth;

    private c(p auth) {
        this.auth = auth;
    }

    /** createInstance */
    public static c a(String appId, Context context) {
        return new c(p.a(appId, context));
    }

    /** login */
    public int a(Activity activity, String scope, IUiListener listener) {
        return auth.a(activity, scope, listener);
    }
}
