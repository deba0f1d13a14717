package com.letv.component.core.task;

/**
 * AsyncRequest.deliverResult also sends code 2 with a null result, for requestType 258.
 */
public interface ResultCallback {
	/**
	 * @param code
	 *            0表示获取数据成功， 1表示获取数据失败，3表示没有网络
	 * @param desc
	 *            描述
	 * @param result
	 *            获取到的异步数据,失败时为null
	 */
	void onResult(int code, String desc, Object result);
}
