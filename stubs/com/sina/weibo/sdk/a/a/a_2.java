// Stand-in for the Weibo SDK's user model (obfuscated com.sina.weibo.sdk.a.a.a_2, "User").
package com.sina.weibo.sdk.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    /** id */
    public String a;

    /** parse: null for a body without an id */
    public static a_2 a(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("id")) {
                return null;
            }
            a_2 user = new a_2();
            user.a = object.optString("idstr", object.getString("id"));
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
