package com.letv.bigstar.platform.biz.login;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.component.login.LoginConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 向登录服务查询用户状态，返回 {status, errorCode, message}，结果交给 ResponseListener。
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
		HttpURLConnection conn = null;
		try {
			String url = LoginConfig.websiteUrl + "user/status?userCode=" + URLEncoder.encode(params[0], "UTF-8");
			conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		listener.response(result);
	}
}
