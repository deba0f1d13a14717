package com.letv.bigstar.platform.biz.login;

/**
 * Reports the outcome of a login attempt, true on success.
 */
public interface LoginListener {
    /**
     * 登录结果回调
     * 
     * @param success 是否登录成功
     */
    void onLogin(final boolean success);
}
