// Stand-in for the Weibo SDK's SSO handler (com.sina.weibo.sdk.auth.sso.SsoHandler). No Weibo app
// is reached: authorize answers the listener on the main thread with a token issued here; the
// SDK's two names for each call are both answered.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.a_2;

public class SsoHandler {

    private static long nextUid = 1000001L;

    public SsoHandler(Activity activity, a_2 authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        synchronized (SsoHandler.class) {
            values.putString("uid", String.valueOf(nextUid++));
        }
        values.putString("access_token", "WBTOKEN" + Long.toHexString(System.nanoTime()));
        values.putString("expires_in", "86400");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    public void a(WeiboAuthListener listener) {
        authorize(listener);
    }

    /** The answer is given directly by authorize, so an activity result carries nothing. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    public void a(int requestCode, int resultCode, Intent data) {
        authorizeCallBack(requestCode, resultCode, data);
    }
}
