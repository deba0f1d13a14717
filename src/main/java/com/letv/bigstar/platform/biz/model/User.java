package com.letv.bigstar.platform.biz.model;

import java.io.Serializable;

/**
 * 登录用户（user/login 应答中的 user）。lastLoginTime 与 registTime 相等表示首次登录。
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String nickname;
	/** 头像，ImageUrlView 的 JSON */
	private String head;
	private int sex;
	private int age;
	private String tag;
	/** 毫秒 */
	private long lastLoginTime;
	/** 毫秒 */
	private long registTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public long getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public long getRegistTime() {
		return registTime;
	}

	public void setRegistTime(long registTime) {
		this.registTime = registTime;
	}
}
