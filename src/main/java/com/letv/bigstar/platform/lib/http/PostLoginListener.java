/*
 * Resends a POST after the automatic re-login started by HttpManager.postCallBackPreFilter on a
 * "501" code. It passes the same CSDRequestData and callback back through requestPost. A failed
 * login does nothing and leaves the callback without a result.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.biz.api.LoginListener;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;

final class PostLoginListener implements
        LoginListener {
    final CSDRequestData request;
    final HttpCallBack callBack;

    PostLoginListener(CSDRequestData request, HttpCallBack callBack) {
        this.request = request;
        this.callBack = callBack;
    }

    @Override
    public void onLoginFailed(String code, String message) {

    }

    @Override
    public void onLoginSuccess(User user) {
        HttpManager.requestPost(request, callBack);
    }
}
