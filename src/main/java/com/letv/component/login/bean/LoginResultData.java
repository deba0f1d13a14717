/*
 * Holds one login response as plain fields with getters and setters and no logic. The fields are a
 * token string, an error code, a nested LoginUserInfo with the user's data, a second token, a
 * failure message and a status. Every field is a String apart from the nested bean.
 */
package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

public class LoginResultData implements LetvBaseBean {

	private static final long serialVersionUID = -7689300022614362631L;

	private String sso_tk;
	
	/**
	 * Kept as text, so callers compare error codes as strings rather than numbers.
	 */
	private String errorCode;
	
	/**
	 * 登陆的基本数据
	 */
	private LoginUserInfo bean;
	
	private String tv_token;
	
	/**
	 * 失败原因
	 */
	private String message;
	
	/**
	 * 状态
	 */
	private String status;

	public LoginUserInfo getBean() {
		return bean;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}

	public String getSso_tk() {
		return sso_tk;
	}

	public String getStatus() {
		return status;
	}

	public String getTv_token() {
		return tv_token;
	}

	public void setBean(LoginUserInfo bean) {
		this.bean = bean;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSso_tk(String sso_tk) {
		this.sso_tk = sso_tk;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTv_token(String tv_token) {
		this.tv_token = tv_token;
	}
	
}
