/*
 * Maps the outcome of an HTTP logout request onto LogoutListener calls. Error responses and
 * transport failures report failure, with "-1" and a generic message when there is no response. A
 * success callback for the "user/logout" URL clears local session state without checking the
 * response code. That means the saved server token, HTTP cookies, the login component's stored
 * info and this app's saved credentials. It then sets the shared user to null and reports success.
 */
package com.letv.bigstar.platform.biz.api;

import android.content.Context;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.HttpManager;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.component.login.utils.LoginHelper;
import com.lidroid.xutils.exception.HttpException;

class LogoutCallBack implements HttpCallBack {

    final UserManager userManager;
    final Context context;
    final LogoutListener listener;

    LogoutCallBack(UserManager userManager, Context context, LogoutListener listener) {
        this.userManager = userManager;
        this.context = context;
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
            listener.onLogoutFailed(code, msg);
        }
        return true;
    }

    @Override
    public boolean doFailure(HttpException error, String msg, String url) {
        if (listener != null) {
            listener.onLogoutFailed(String.valueOf(error.getExceptionCode()), msg);
        }
        return true;
    }

    @Override
    public boolean doSucess(CSDResponse response, String msg, String url) {
        if (url == null || response == null) {
            return true;
        }
        final String code = response.getCode();
        if ("user/logout".equals(url)) {
            // The token is cleared through the UserManager's context, while the other steps use
            // the context passed to this callback.
            SharedPreferencesUtil.saveValue(userManager.context, "dakaServerToken", null);
            HttpManager.clearCookie();
            LoginHelper.clearLoginInfo(context);

            // Fully qualified because the imported LoginHelper is the login component's class with
            // the same simple name.
            com.letv.bigstar.platform.biz.login.LoginHelper.saveCredentials(context, "", "");

            // 更新用户信息
            UserManager.getInstance().setUser(null);
            if (listener != null) {
                listener.onLogoutSuccess();
            }
        }
        return true;
    }
}
