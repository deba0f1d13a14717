/*
 * Maps the outcome of an HTTP login request onto LoginListener calls. Server-reported errors and
 * transport failures both report failure, using code "-1" and a generic message when there is no
 * response. doSucess acts only on the "user/login" URL. On code "200" it parses the JSON body,
 * merges any "vList" viewing history into the user manager, stores the parsed "user" object on the
 * shared UserManager instance and reports success. Any other code reports failure and logs it.
 * Every handler returns true.
 */
package com.letv.bigstar.platform.biz.api;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.platform.biz.model.User;
import com.letv.bigstar.platform.biz.model.UserVedioView;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class LoginCallBack implements HttpCallBack {

    final UserManager userManager;

    final LoginListener listener;

    LoginCallBack(UserManager userManager, LoginListener listener) {
        this.userManager = userManager;
        this.listener = listener;
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse response, String ur) {
        return false;
    }

    @Override
    public boolean doException(CSDResponse response, String ur) {
        String code = "-1";
        String msg = "unknown exception";
        if (response != null) {
            code = response.getCode();
            msg = response.getMessage();
        }
        if (listener != null) {
            listener.onLoginFailed(code, msg);
        }
        return true;
    }

    @Override
    public boolean doFailure(HttpException error, String msg, String url) {
        if (listener != null) {
            listener.onLoginFailed(String.valueOf(error.getExceptionCode()), msg);
        }
        return true;
    }

    @Override
    public boolean doSucess(CSDResponse response, String msg, String url) {
        // With a null URL or response, the listener gets neither success nor failure.
        if (url == null || response == null) {
            return true;
        }

        final String code = response.getCode();
        if ("user/login".equals(url)) {
            if ("200".equals(code)) {
                JSONObject body = MyJSON.parseObject((String) response.getData());
                // If the body cannot be parsed into an object, nothing is reported to the
                // listener.
                if (body != null) {
                    //user
                    JSONObject userInfo = body.getJSONObject("user");
                    //viewlist
                    List<UserVedioView> vList = body.getJSONArray("vList") == null ? null
                            : MyJSON.parseArray(body.getJSONArray("vList").toString(), UserVedioView.class);

                    // History is merged before the user is stored and before the listener hears of
                    // success.
                    if (vList != null) {
                        userManager.mergeViewHistory(vList);
                    }

                    User user = MyJSON.parseObject(userInfo.toString(), User.class);
                    //更新保存到内存
                    UserManager.getInstance().setUser(user);
                    if (listener != null) {
                        listener.onLoginSuccess(user);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onLoginFailed(code, msg);
                }
                Log.e("UserServer", "login failed: " + code + ", " + msg);
            }
        }
        return true;
    }
}
