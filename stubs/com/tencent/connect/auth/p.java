// Stand-in for the QQ SDK's auth entry (obfuscated com.tencent.connect.auth.p, "QQAuth"): no QQ
// app is reached; a login answers the listener on the main thread with a token issued here for
// the app id.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class p {

    private final String appId;
    private boolean sessionValid;

    private p(String appId) {
        this.appId = appId;
    }

    /** createInstance */
    public static p a(String appId, Context context) {
        return new p(appId);
    }

    /** isSessionValid */
    public boolean b() {
        return sessionValid;
    }

    /** login: answers {ret, openid, access_token} */
    public int a(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", "QQOPENID" + Math.abs(appId.hashCode()));
            response.put("access_token", "QQTOKEN" + Long.toHexString(System.nanoTime()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sessionValid = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    /** logout */
    public void a(Context context) {
        sessionValid = false;
    }
}
