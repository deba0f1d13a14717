/*
 * Result bean of a request for a mobile verification code, holding a numeric status and the
 * server's message.
 */
package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

/**
 * 获取手机验证码的结果; status 1 means sent.
 */
public class GetMobileCodeInfo implements LetvBaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * An unset status stays 0, which is not the sent value.
	 */
	private int status;

	private String message;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
