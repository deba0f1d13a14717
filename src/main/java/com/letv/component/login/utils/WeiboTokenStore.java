/*
 * Saves and loads a token object of type b in the "com_weibo_sdk_android" preferences file under
 * the keys uid, access_token and expires_in. saveWeiboToken ignores a null context or token.
 * getWeiboToken returns null only for a null context. Otherwise it returns a new object filled
 * with default values when nothing was saved.
 */
package com.letv.component.login.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.b;

public class WeiboTokenStore {

    /**
     * 保存Token对象到 SharedPreferences。
     *
     * @param context 应用程序上下文环境
     * @param token Token对象
     * @see {@link #getWeiboToken(Context)}
     */
    public static void saveWeiboToken(Context context, b token) {
        if(null == context || null == token) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", 
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.b());
        editor.putString("access_token", token.c());
        editor.putLong("expires_in", token.d());
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
    
    /**
     * 从 SharedPreferences 读取 Token 。
     *
     * @param context 应用程序上下文环境
     * @return 返回Token对象
     * @see {@link #saveWeiboToken(Context, b)}
     */
    public static b getWeiboToken(Context context) {
        if(null == context) {
            return null;
        }
        // No check is made that a token was ever saved, so callers must inspect the returned
        // object themselves.
        b token = new b();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", 
                Context.MODE_APPEND);
        token.a(pref.getString("uid", ""));
        token.b(pref.getString("access_token", ""));
        token.a(pref.getLong("expires_in", 0));
        return token;
    }
}
