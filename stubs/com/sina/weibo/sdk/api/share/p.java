// Stand-in for the Weibo SDK's share api factory (obfuscated com.sina.weibo.sdk.api.share.p).
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class p {

    /** createWeiboAPI */
    public static g a(Context context, String appKey, boolean checkSignature) {
        return new g(context);
    }
}
