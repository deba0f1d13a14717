/*
 * Carries a WeChat access token and the user's openid as two string properties with plain getters
 * and setters; nothing is checked, so either may be null.
 */
package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

/**
 * 微信 access token and openid
 */
public class WxTokenInfo implements LetvBaseBean {

	private static final long serialVersionUID = 1L;

	private String access_token;

	private String openid;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}
}
