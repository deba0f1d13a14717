/*
 * Bean parsed from a follow or unfollow answer.
 */
package com.letv.bigstar.platform.biz.model;

/**
 * 关注/取消关注（menu/attention）的应答。id 为频道关注后的关注人数，status 0 为已关注、1 为已取消。
 */
public class RecAttention {

	private String id;
	private String channelId;
	/**
	 * An int, so an absent status reads as 0, the same as followed.
	 */
	private int status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
