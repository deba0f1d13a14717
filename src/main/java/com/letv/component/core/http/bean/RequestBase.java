package com.letv.component.core.http.bean;

/**
 * One request's outcome: the response body (path), the parsed bean, the type code AsyncRequest
 * maps to a callback code (259 parsed, 258, 263 failed, 272 no network) and the request url.
 */
public class RequestBase {

	/**
	 * 返回的数据, null when nothing was read
	 */
	public String path;

	public LetvBaseBean bean;

	public int requestType;

	public String url;
}
