/*
 * Base for HTTP requests whose subclasses build the request and parse the response text. execute
 * runs executeRequest either inline or on an AsyncRequestTask, then hands the RequestBase to
 * deliverResult. sendRequest runs HttpExecutor with the timeouts, cache flag, headers and charset
 * from the overridable getters. It marks a parsed result 259 and a parse failure 263, and sends
 * anything not marked 259 to retry. deliverResult maps these request types onto the callback's
 * integer codes.
 */
package com.letv.component.core.task;

import android.content.Context;

import com.letv.component.core.http.bean.LetvBaseBean;
import com.letv.component.core.http.bean.RequestBase;
import com.letv.component.core.http.client.HttpExecutor;
import com.letv.component.core.http.parameter.HttpRequest;
import com.letv.component.core.http.exception.DataIsErrException;
import com.letv.component.core.http.exception.DataIsNullException;
import com.letv.component.core.http.exception.DataNoUpdateException;
import com.letv.component.core.http.exception.JsonCanNotParseException;
import com.letv.component.core.http.exception.ParseException;
import com.letv.component.utils.ApnChecker;
import com.letv.component.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AsyncRequest {

	private ResultCallback callback;
	protected Context context;
	
	/**
	 * 重试次数
	 */
	protected int retryCount = 0;

	public AsyncRequest(Context context,ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * 构建HttpRequest
	 */
	public abstract HttpRequest buildRequest(Object... params);

	/**
	 * 解析返回数据
	 */
	public abstract LetvBaseBean parseResponse(String result) throws DataIsErrException,
			DataIsNullException, DataNoUpdateException, JsonCanNotParseException, ParseException;
	
	/**
	 * 读取数据超时时长
	 */
	protected int getReadTimeout() {
		return 10000;
	}
	
	/**
	 * 要不要使用缓存
	 */
	protected boolean shouldUseCache() {
		return false;
	}

	/**
	 * http请求的headers
	 */
	protected HashMap<String, String> getHeaders() {
		return null;
	}

	/**
	 * 字符编码
	 */
	protected String getCharset() {
		return null;
	}

	/**
	 * 重试次数
	 */
	protected int getRetryLimit() {
		return 3;
	}

	/**
	 * 是否同步
	 */
	protected boolean isSynchronous() {
		return false;
	}
	
	
	protected int getMaxRetryCount() {
		return 3;
	}

	/**
	 * 连接超时时长
	 */
	protected int getConnectTimeout() {
		return 10000;
	}

	/**
	 * 发送请求
	 */
	protected RequestBase sendRequest(HttpRequest request) {
		RequestBase requestBase = null;
		HttpExecutor executor = new HttpExecutor();
		executor.setRetryLimit(getRetryLimit());
		requestBase = executor.execute(request, ApnChecker.getApnType(context), getConnectTimeout(),
				getReadTimeout(), shouldUseCache(), getHeaders(), getCharset());
		// path is the text handed to parseResponse; a null path skips parsing and keeps the
		// requestType the executor set.
		if (requestBase.path != null) {
			try {
				requestBase.bean = parseResponse(requestBase.path);
				requestBase.requestType = 259;
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception from parseResponse is caught, so a body that fails to parse goes
				// to retry like a failed send.
				requestBase.requestType = 263;
			}
		}

		// retry calls sendRequest again, which can come back here. With getMaxRetryCount 3, a
		// response that never parses is sent 4 times by this class, on top of HttpExecutor's own
		// retry limit.
		if (requestBase.requestType != 259)
			requestBase = retry(requestBase, executor.getResponseHeaders(), request);

		return requestBase;
	}

	/**
	 * 重试机制
	 */
	protected RequestBase retry(RequestBase requestBase,
			Map<String, List<String>> responseHeaders, HttpRequest request) {
		if (retryCount < getMaxRetryCount()) {
			retryCount++;
			requestBase = sendRequest(request);
		}
		return requestBase;
	}

	/**
	 * 执行请求
	 */
	public final void execute(Object... params) {
		if (isSynchronous()) {
			// Synchronous mode runs the network call on the caller's thread and delivers before
			// execute returns.
			deliverResult(executeRequest(params));
		} else {
			// Otherwise AsyncRequestTask runs executeRequest in the background and deliverResult
			// in onPostExecute, which AsyncTask runs on the UI thread.
			new AsyncRequestTask(this).execute(params);
		}
	}

	/**
	 * 处理结果
	 */
	void deliverResult(RequestBase requestBase) {
		if (callback != null) {
			// Only 259 passes the parsed bean. 258 and 272 become codes 2 and 3, and any other
			// type becomes code 1 with the request url as the description.
			if (requestBase.requestType == 259) {
				callback.onResult(0, "", requestBase.bean);
			} else if (requestBase.requestType == 258) {
				callback.onResult(2, "", null);
			} else if (requestBase.requestType == 272) {
				callback.onResult(3, "", null);
			} else {
				callback.onResult(1, requestBase.url, null);
			}
		}
	}
	
	/**
	 * 执行请求
	 */
	RequestBase executeRequest(Object... params){
		RequestBase requestBase = null;
		
		// With no network, no request is built, and the RequestBase marked 272 reaches the
		// callback as code 3.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			requestBase = new RequestBase();
			requestBase.requestType = 272;
		}else{
			// 构建请求
			HttpRequest request = buildRequest(params);
			// 发送请求
			requestBase = sendRequest(request);
		}
		
		return requestBase;
	}


}
