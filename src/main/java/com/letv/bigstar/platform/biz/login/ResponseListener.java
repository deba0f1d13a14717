package com.letv.bigstar.platform.biz.login;

/**
 * 请求结果回调，s 为服务器返回的原始文本（失败时为空）
 */
public interface ResponseListener {
	void response(String s);
}
