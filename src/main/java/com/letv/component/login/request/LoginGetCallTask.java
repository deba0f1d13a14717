/*
 * Fetches the URL given at construction with an HTTP GET on AsyncTask's background thread. Back on
 * the main thread, it parses the body with LoginResultParser and passes the result to the
 * callback. The callback is always called and receives null when the request failed or the status
 * was not 200.
 */
package com.letv.component.login.request;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.parser.LoginResultParser;
import com.letv.component.login.utils.ResultCallback;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LoginGetCallTask extends AsyncTask{

	private String url;
	private Context context;
	private ResultCallback callback;
	
	public LoginGetCallTask(Context _context, String _url, ResultCallback _callback) {
		url = _url;
		context = _context;
		callback = _callback;
	}
	
	/**
	 * The varargs are ignored; the body is decoded as UTF-8 only for status 200, otherwise content
	 * stays null.
	 */
	protected String fetchUrl(String... params){
        HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpget = new HttpGet(url);
        HttpResponse response;
        String content = null;
		try {
			response = httpclient.execute(httpget);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200){
				content = EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			// Shutting down in finally releases the client's connections on success and failure
			// alike.
			httpclient.getConnectionManager().shutdown();
		}
		return content;
	}
	
	protected void deliverResult(String content){
		LoginResultData loginResultData = LoginResultParser.parseLoginResult(content);
		callback.onResult(loginResultData);
		// Calls AsyncTask's own onPostExecute, not this class's override, so it does not loop back
		// into deliverResult.
		super.onPostExecute(content);
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return fetchUrl();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
	
}
