/*
 * Receives the outcome of a logout: success, or an error code and message.
 */
package com.letv.bigstar.platform.biz.api;

public interface LogoutListener {
    
    void onLogoutSuccess();

    void onLogoutFailed(String code, String errMsg);
}
