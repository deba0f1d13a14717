/*
 * Runs one GET off the main thread and passes the body to the listener on the main thread.
 */
package com.letv.bigstar.platform.biz.login;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.component.login.LoginConfig;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;
import com.letv.pp.cde.NetUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 设置用户状态: tells the sign-in host the user's code together with the stored sso token; the
 * answer ({status, errorCode, message}) goes to the listener.
 */
public class UserStatusRequest extends AsyncTask<String, Void, String> {

    private Context context;
    private ResponseListener listener;

    public UserStatusRequest(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        // Without a stored login, sso_tk is sent with an empty value.
        LoginUserInfo info = LoginHelper.getLoginUserInfo(context);
        try {
            // Both values are URL-encoded as UTF-8, and String.valueOf turns a null code into the
            // text null. Only params[0] is read, so execute needs at least one argument.
            String url = LoginConfig.userStatusUrl + "?plat=" + LoginConfig.appName
                    + "&userCode=" + URLEncoder.encode(String.valueOf(params[0]), "UTF-8")
                    + "&sso_tk=" + (info == null ? "" : URLEncoder.encode(info.sso_tk, "UTF-8"));
            String body = NetUtils.httpGet(url);
            // A null body becomes "", so the listener gets "" rather than null when no answer
            // came.
            return body == null ? "" : body;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // With no listener the result is simply dropped.
        if (listener != null) {
            listener.response(result);
        }
    }
}
