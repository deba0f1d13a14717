/*
 * Bean for one hot product: the title shown in its row and the page it links to.
 */
package com.letv.bigstar.platform.biz.model;

/**
 * 频道的热门商品（proList 中的一项）
 */
public class ConHotpro {

	/** 商品页地址 */
	private String playerUrl;

	/** 商品名称（ProductAdapter 的行文字） */
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPlayerUrl() {
		return playerUrl;
	}

	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}
}
