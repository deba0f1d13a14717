/*
 * Fetches a registration captcha image on a background thread and shows it on
 * RegisterMobileFragment. doInBackground downloads the URL, reads the captcha id from the same
 * HTTP client and decodes the body into a bitmap. onPostExecute stores the id in
 * fragment.captchaId and sets the image view. A non-200 reply, an I/O failure or a body that does
 * not decode leaves the shown captcha as it was.
 */
package com.letv.component.login.activity;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class RegisterCaptchaLoadTask extends AsyncTask {

	final RegisterMobileFragment fragment;

	RegisterCaptchaLoadTask(RegisterMobileFragment fragment) {
		this.fragment = fragment;
	}

	protected RegisterCaptcha loadCaptcha(String... args) {
		String url = args[0];
		HttpGet request = new HttpGet(url);
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpResponse response = httpclient.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				RegisterCaptcha data = new RegisterCaptcha(fragment);
				// Read before the finally block shuts down the client's connection manager, since
				// the id comes from that same client.
				data.token = fragment.getCaptchaId(httpclient);
				// 读取内容
				HttpEntity entity = response.getEntity();
				// 获取输入流
				InputStream inputStream = null;
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				try {
					inputStream = entity.getContent();
					// byte数组用于存放图片字节数据
					byte[] buffer = new byte[1024];
					// 读取图片字节数组
					int len = 0;
					// Each read fills at most the 1024-byte buffer and returns -1 at end of
					// stream, so the loop copies the whole body in order.
					while (-1 != (len = inputStream.read(buffer))) {
						os.write(buffer, 0, len);
					}
				} finally {
					if (os != null) {
						os.close();
					}
					if (inputStream != null) {
						inputStream.close();
					}
				}
				// ByteArrayOutputStream.close has no effect, so the collected bytes remain
				// available after the finally block.
				byte[] imagedata = os.toByteArray();
				data.image = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length);
				return data;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return null;
	}

	protected void showCaptcha(RegisterCaptcha result) {
		super.onPostExecute(result);
		if (result == null || result.image == null) {
			return;
		}
		fragment.captchaId = result.token;
		fragment.captchaImage.setImageBitmap(result.image);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadCaptcha((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCaptcha((RegisterCaptcha) result);
	}
}
