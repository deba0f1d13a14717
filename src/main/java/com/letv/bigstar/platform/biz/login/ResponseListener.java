package com.letv.bigstar.platform.biz.login;

/**
 * Hears the body of a sign-in request, "" when no answer came.
 */
public interface ResponseListener {
    void response(String s);
}
