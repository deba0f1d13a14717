/*
 * Fetches one HttpRequest over HttpURLConnection and returns its body as a string in a
 * RequestBase. execute runs a retry loop around send. Each attempt opens a fresh connection,
 * applies the timeouts, cache flag and headers, writes a form body for POST, and reads the reply
 * only on HTTP 200. The headers of the last attempt that got a status code stay on the instance,
 * so one executor should serve one request at a time.
 */
package com.letv.component.core.http.client;

import com.letv.component.core.http.bean.RequestBase;
import com.letv.component.core.http.parameter.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HttpRequest and returns the body as RequestBase.path; a failed send is tried again up
 * to the retry limit, then leaves path null with requestType 263.
 */
public class HttpExecutor {

	/**
	 * Number of extra attempts: with 1, send runs at most twice (i = 0 and i = 1); a negative
	 * value runs no attempt at all.
	 */
	private int retryLimit = 1;

	/**
	 * Overwritten by every attempt that reaches a status code, including non-200 ones, and never
	 * cleared between calls.
	 */
	private Map<String, List<String>> responseHeaders;

	public void setRetryLimit(int retryLimit) {
		this.retryLimit = retryLimit;
	}

	public Map<String, List<String>> getResponseHeaders() {
		return responseHeaders;
	}

	/**
	 * @param apnType 接入点类型 (ApnChecker); connections go direct
	 * @param useCache 是否使用缓存
	 */
	public RequestBase execute(HttpRequest request, int apnType, int connectTimeout,
			int readTimeout, boolean useCache, HashMap<String, String> headers, String charset) {
		RequestBase requestBase = new RequestBase();
		requestBase.url = request.getUrl();
		// Preset to the failure code so that exhausting all attempts leaves 263 with a null path.
		requestBase.requestType = 263;
		// The loop stops at the first attempt that returns any body, even an empty string, since
		// only null means failure.
		for (int i = 0; i <= retryLimit && requestBase.path == null; i++) {
			try {
				requestBase.path = send(request, connectTimeout, readTimeout, useCache, headers,
						charset == null ? "UTF-8" : charset);
				// Reached only when send returned without throwing.
				requestBase.requestType = 0;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return requestBase;
	}

	private String send(HttpRequest request, int connectTimeout, int readTimeout,
			boolean useCache, HashMap<String, String> headers, String charset) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
		try {
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setUseCaches(useCache);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			// Any type other than TYPE_POST is sent as a GET, whose parameters getUrl has already
			// put in the query.
			if (request.isPost()) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream os = conn.getOutputStream();
				// The form body is always encoded as UTF-8, whatever charset is passed for
				// decoding the reply.
				os.write(request.encodeParams().getBytes("UTF-8"));
				os.close();
			}
			int code = conn.getResponseCode();
			responseHeaders = conn.getHeaderFields();
			// A non-200 status is turned into an IOException so execute counts it as a failed
			// attempt and retries.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " " + request.getUrl());
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			is.close();
			// Decoded with the charset execute chose, which is UTF-8 when the caller passes null.
			return new String(bos.toByteArray(), charset);
		} finally {
			// Runs on success and on every exception, so no attempt leaves its connection open.
			conn.disconnect();
		}
	}
}
