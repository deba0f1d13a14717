/*
 * Bean holding the chat server address and the token used when connecting.
 */
package com.letv.bigstar.platform.biz.model;

/**
 * 直播聊天服务器：server 为 "…/host:port"，token 为连接令牌
 */
public class LiveServer {

	private String server;
	private String token;

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
