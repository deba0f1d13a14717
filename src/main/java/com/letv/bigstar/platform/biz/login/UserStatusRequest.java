package com.letv.bigstar.platform.biz.login;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.component.login.LoginConfig;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LoginHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
        LoginUserInfo info = LoginHelper.getLoginUserInfo(context);
        HttpURLConnection conn = null;
        try {
            String url = LoginConfig.userStatusUrl + "?plat=" + LoginConfig.appName
                    + "&userCode=" + URLEncoder.encode(String.valueOf(params[0]), "UTF-8")
                    + "&sso_tk=" + (info == null ? "" : URLEncoder.encode(info.sso_tk, "UTF-8"));
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != 200) {
                return "";
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            is.close();
            return new String(bos.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (listener != null) {
            listener.response(result);
        }
    }
}
