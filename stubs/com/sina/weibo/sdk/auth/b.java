// Stand-in for the Weibo SDK's access token (obfuscated com.sina.weibo.sdk.auth.b).
package com.sina.weibo.sdk.auth;

public class b {

    private String uid = "";
    private String token = "";
    private long expiresTime;

    /** getUid */
    public String b() {
        return uid;
    }

    /** getToken */
    public String c() {
        return token;
    }

    /** getExpiresTime */
    public long d() {
        return expiresTime;
    }

    /** setUid */
    public void a(String uid) {
        this.uid = uid;
    }

    /** setToken */
    public void b(String token) {
        this.token = token;
    }

    /** setExpiresTime */
    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getToken() {
        return token;
    }
}
