/*
 * Resends a GET after the automatic re-login that HttpManager.getCallBackPreFilter starts on a
 * "501" code. It passes the same path, parameters and callback to requestGET. A failed login does
 * nothing, so the caller's callback then gets no result at all.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.biz.api.LoginListener;
import com.letv.bigstar.platform.biz.model.User;
import com.lidroid.xutils.http.RequestParams;

final class GetLoginListener implements
        LoginListener {
    final String urlLast;
    final RequestParams requestParams;
    final HttpCallBack callBack;

    GetLoginListener(String urlLast, RequestParams requestParams, HttpCallBack callBack) {
        this.urlLast = urlLast;
        this.requestParams = requestParams;
        this.callBack = callBack;
    }

    @Override
    public void onLoginFailed(String code, String message) {

    }

    @Override
    public void onLoginSuccess(User user) {
        HttpManager.requestGET(urlLast, requestParams, callBack);
    }
}
