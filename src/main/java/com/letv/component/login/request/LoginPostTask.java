/*
 * Posts the parameter map as a form-style body to the URL in the background, then on the main
 * thread parses the reply with LoginResultParser for the callback. postRequest returns null on an
 * I/O error, an empty string for a non-200 status, and the decoded body otherwise; only null
 * suppresses the callback.
 */
package com.letv.component.login.request;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.parser.LoginResultParser;
import com.letv.component.login.utils.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class LoginPostTask extends AsyncTask {

	private Context context;
	private ResultCallback callback;
	private String url;
	private Map params;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public LoginPostTask(Context _context, String _url,
			ResultCallback _callback, Map _params) {
		context = _context;
		callback = _callback;
		params = _params;
		url = _url;
	}

	protected String postRequest(String... params) {
		URL localURL;
		String result = "";
		HttpURLConnection conn = null;
		try {
			StringBuffer sb = new StringBuffer();
			// A null or empty map sends an empty body.
			if (this.params != null && !this.params.isEmpty()) {
				sb = new StringBuffer();
				for (Iterator iter = this.params.entrySet().iterator(); iter
						.hasNext();) {
					Entry element = (Entry) iter.next();
					// Entries join as key=value& in map order and the final & is dropped, e.g.
					// {a=1, b=2} becomes "a=1&b=2"; values are URL-encoded.
					sb.append(element.getKey().toString()).append("=")
							.append(URLEncoder.encode(String.valueOf(element.getValue()), "UTF-8")).append("&");
				}
				if (sb.length() > 0) {
					sb = sb.deleteCharAt(sb.length() - 1);
				}
			}
			localURL = new URL(url);

			conn = (HttpURLConnection) localURL.openConnection();
			// Connecting and reading each give up after 10 seconds, which surfaces as an
			// IOException and so a null result.
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(10000);
			// 可以发送数据
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("connection", "Keep-Alive");
			OutputStream os = conn.getOutputStream();
			byte[] data = sb.toString().getBytes();
			os.write(data, 0, data.length);
			os.flush();
			os.close();
			conn.connect();

			int response = conn.getResponseCode();
			// Any other status leaves result as the empty string it started with.
			if (response == 200) {
				InputStream is = conn.getInputStream();
				int ch;
				StringBuffer b = new StringBuffer();
				while ((ch = is.read()) != -1) {
					b.append((char) ch);
				}
				result = b.toString();
				// Each byte was appended as one char, so encoding back with ISO-8859-1 restores
				// the raw bytes, which are then decoded as UTF-8; e.g. bytes C3 A9, read as two
				// chars, become "é".
				result = new String(result.getBytes("iso8859-1"), "utf-8");
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}

	protected void deliverResult(String content) {
		// An empty string still goes to the parser, which fails on it and hands the callback null.
		if (content != null) {
			LoginResultData loginResultData = LoginResultParser
					.parseLoginResult(content);
			callback.onResult(loginResultData);
			super.onPostExecute(content);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return postRequest();
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

}
