/*
 * Repeats an avatar upload after the automatic re-login that
 * HttpManager.updateImageCallBackPreFilter starts on a "501" code. It passes the same request,
 * path, file and callback to updateHeadImage. A failed login does nothing, so the callback gets no
 * result.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.biz.api.LoginListener;
import com.letv.bigstar.platform.biz.model.User;

import java.io.File;

final class UpdateImageLoginListener implements LoginListener {
    final Request request;
    final String urlLast;
    final File file;
    final HttpCallBack callBack;

    UpdateImageLoginListener(Request request, String urlLast, File file, HttpCallBack callBack) {
        this.request = request;
        this.urlLast = urlLast;
        this.file = file;
        this.callBack = callBack;
    }

    @Override
    public void onLoginFailed(String code, String message) {

    }

    @Override
    public void onLoginSuccess(User user) {
        HttpManager.updateHeadImage(request, urlLast, file, callBack);
    }
}
