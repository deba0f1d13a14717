/*
 * User profile returned by a login, with public fields filled by the parser and token fields set
 * by login flows.
 */
package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

/**
 * 登录用户信息, as LoginResultParser reads it and LoginPrefs stores it.
 */
public class LoginUserInfo implements LetvBaseBean {

	private static final long serialVersionUID = 1L;

	public String uid;
	public String username;
	public int status;
	public String nickname;
	public String qq;
	public String registIp;
	public String registTime;
	public String birthday;
	public String email;
	public String province;
	public String city;
	public String address;
	public String mobile;
	public String gender;
	public String avatar;
	/**
	 * May be null; nothing shown fills it.
	 */
	public String[] picArray;
	/**
	 * QqH5WebViewClient copies this from the login result wrapper before saving, as the user bean
	 * alone may lack it.
	 */
	public String sso_tk;
	public String tv_token;
	public String sinaToken;
	public String sinaUid;
	/**
	 * 登录方式: "letv", "appqq", "appsina", "appweixin"
	 */
	public String act;

	public String getUid() {
		return uid;
	}

	/**
	 * Returns the field as is, null when no flow set it.
	 */
	public String getSso_tk() {
		return sso_tk;
	}
}
