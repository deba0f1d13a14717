// Stand-in for the Weibo SDK's users API (obfuscated com.sina.weibo.sdk.a.c): "show user" answers
// the listener on the main thread with the user of the token's uid.
package com.sina.weibo.sdk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class c {

    private final Oauth2AccessToken token;

    public c(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    /** show(uid, listener) */
    public void a(final long uid, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isSessionValid()) {
                    listener.onWeiboException(new WeiboException("token invalid"));
                } else {
                    listener.onComplete("{\"id\":" + uid + ",\"idstr\":\"" + uid + "\"}");
                }
            }
        });
    }
}
