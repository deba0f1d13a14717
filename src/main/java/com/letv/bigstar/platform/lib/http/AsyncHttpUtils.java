/*
 * Sends GET, POST and PUT requests through one lazily created loopj AsyncHttpClient shared by all
 * callers. Each request's params and response handler go straight to the client, which reports
 * results asynchronously through that handler.
 */
package com.letv.bigstar.platform.lib.http;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

public class AsyncHttpUtils {
	private static final String TAG = "AsyncHttpUtils";

	/**
	 * Created on first use by whichever request method runs first, then reused by all later calls.
	 */
	private static AsyncHttpClient client;

	public static void doGet(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		if (client == null) {
			client = new AsyncHttpClient();
		}
		client.get(url, params, responseHandler);
	}

	public static void doPost(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		if (client == null) {
			client = new AsyncHttpClient();
		}
		client.post(url, params, responseHandler);
	}

	public static void doPut(int requestUrlFirstPara, String httpSendModeFirstPara,
			String httpSendModeSecondPara, RequestParams params, ResponseHandlerInterface responseHandler) {
		if (client == null) {
			client = new AsyncHttpClient();
		}
		// The PUT request's URL is httpSendModeFirstPara.
		client.put(httpSendModeFirstPara, params, responseHandler);
	}
}
