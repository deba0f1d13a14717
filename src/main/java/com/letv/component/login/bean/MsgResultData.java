/*
 * Result bean of the message channel call, wrapping an error code, status and message around an
 * optional MsgInfo payload.
 */
package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

/**
 * Response bean of the message channel call.
 */
public class MsgResultData implements LetvBaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text like status, so compare it with string equality rather than as a number.
	 */
	private String errorCode;

	private String status;

	private String message;

	/**
	 * Null until set, so check it before reading the payload.
	 */
	private MsgInfo bean;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public MsgInfo getBean() {
		return bean;
	}

	public void setBean(MsgInfo bean) {
		this.bean = bean;
	}
}
