package com.letv.bigstar.platform.lib.http;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.loopj.android.http.g;

/**
 * Every method shares one client, created on first use and reused afterwards.
 */
public class AsyncHttpUtils {
	private static final String TAG = "AsyncHttpUtils";

	private static a_2 client;

	public static void doGet(String url, RequestParams params, g responseHandler) {
		if (client == null) {
			client = new a_2();
		}
		client.a(url, params, responseHandler);
	}

	public static void doPost(String url, RequestParams params, g responseHandler) {
		if (client == null) {
			client = new a_2();
		}
		client.b(url, params, responseHandler);
	}

	/**
	 * Only httpSendModeFirstPara, params and responseHandler reach the client here.
	 */
	public static void doPut(int requestUrlFirstPara, String httpSendModeFirstPara,
			String httpSendModeSecondPara, RequestParams params, g responseHandler) {
		if (client == null) {
			client = new a_2();
		}
		client.c(httpSendModeFirstPara, params, responseHandler);
	}
}
