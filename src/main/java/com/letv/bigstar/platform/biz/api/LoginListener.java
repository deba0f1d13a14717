/*
 * Receives the outcome of a login: the user, or an error code and message.
 */
package com.letv.bigstar.platform.biz.api;

import com.letv.bigstar.platform.biz.model.User;

public interface LoginListener {

    void onLoginSuccess(User user);

    void onLoginFailed(String code, String errMsg);
}
