// Stand-in for the Weibo SDK's app info (obfuscated com.sina.weibo.sdk.auth.a_2, "AuthInfo").
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class a_2 {

    final String appKey;
    final String redirectUrl;
    final String scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
