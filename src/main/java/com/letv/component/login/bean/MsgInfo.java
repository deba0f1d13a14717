/*
 * Carries three public string fields with getters, setters and a toString that prints all three: a
 * live code, a registration agreement and a reset-password entry, going by their comments.
 */
package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

public class MsgInfo implements LetvBaseBean{

	/**
	 * 直播码
	 */
	public  String cibn_s_num;
	
	/**
	 * 注册协议
	 */
	public  String reg;
	
	/**
	 * 重置密码
	 */
	public  String resetpwd ;
	private static final long serialVersionUID = -8342518476618930957L;
	public String getCibn_s_num() {
		return cibn_s_num;
	}
	public String getReg() {
		return reg;
	}
	public String getResetpwd() {
		return resetpwd;
	}
	public void setCibn_s_num(String cibn_s_num) {
		this.cibn_s_num = cibn_s_num;
	}
	public void setReg(String reg) {
		this.reg = reg;
	}
	public void setResetpwd(String resetpwd) {
		this.resetpwd = resetpwd;
	}
	@Override
	public String toString() {
		return "MsgInfo [cibn_s_num=" + cibn_s_num + ", reg=" + reg
				+ ", resetpwd=" + resetpwd + "]";
	}
	
}
