package com.letv.bigstar.platform.biz.model;

/**
 * 频道的热门商品（proList 中的一项）
 */
public class ConHotpro {

	/** 商品页地址 */
	private String playerUrl;

	public String getPlayerUrl() {
		return playerUrl;
	}

	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}
}
