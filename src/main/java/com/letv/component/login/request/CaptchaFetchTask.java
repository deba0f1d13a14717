/*
 * Fetches a captcha description over HTTP on a background thread and hands the image address to a
 * callback on the main thread. doInBackground reads the whole body, parses it as JSON and returns
 * its "url" field. onPostExecute passes that string, or null after any failure, to the callback.
 */
package com.letv.component.login.request;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.component.login.utils.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the captcha address for a new captcha and delivers the address of its image ("url" of the
 * JSON answer), or null when none came.
 */
public class CaptchaFetchTask extends AsyncTask<String, Void, String> {

	private Context context;
	private String url;
	private ResultCallback callback;

	public CaptchaFetchTask(Context context, String url, ResultCallback callback) {
		this.context = context;
		this.url = url;
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... params) {
		// The params given to execute are ignored; the address always comes from the constructor.
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200 yields null without reading the body.
			if (conn.getResponseCode() != 200) {
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			is.close();
			JSONObject object = new JSONObject(new String(bos.toByteArray(), "UTF-8"));
			// The null fallback of optString means a missing "url" key gives the same null result
			// as a network or parse failure.
			return object.optString("url", null);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Reached only after an IOException or JSONException; the finally block has already
		// disconnected.
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the main thread; with no callback the result is dropped.
		if (callback != null) {
			callback.onResult(result);
		}
	}
}
