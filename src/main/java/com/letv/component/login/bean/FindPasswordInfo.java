/*
 * Holds the outcome of a password recovery request: a numeric status and the server's message,
 * both plain bean fields.
 */
package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

/**
 * 找回密码的结果
 */
public class FindPasswordInfo implements LetvBaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0 until set.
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
