/*
 * Bean for the sender of a chat message: user id, display name and avatar link.
 */
package com.letv.bigstar.platform.biz.model;

/**
 * 聊天消息的发送者
 */
public class LiveUser {

	private String uid;
	private String nickname;
	/** 头像地址 */
	private String icon;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
