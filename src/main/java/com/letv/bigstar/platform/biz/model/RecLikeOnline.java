package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

/**
 * Holder with no validation. createTime and updateTime are set independently, and nothing keeps
 * updateTime at or after createTime.
 */
public class RecLikeOnline {

	private Timestamp createTime;
	private String id;
	/**
	 * likeNum is an int here but a long in RecTotal. Copying a total above 2147483647 into this
	 * field would overflow.
	 */
	private int likeNum;
	private String proId;
	
	private Timestamp updateTime;
	private String userId;
	
	
	/**
	 * @return the createTime
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the likeNum
	 */
	public int getLikeNum() {
		return likeNum;
	}
	/**
	 * @return the proId
	 */
	public String getProId() {
		return proId;
	}
	/**
	 * @return the updateTime
	 */
	public Timestamp getUpdateTime() {
		return updateTime;
	}
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param likeNum the likeNum to set
	 */
	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}
	/**
	 * @param proId the proId to set
	 */
	public void setProId(String proId) {
		this.proId = proId;
	}
	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
		
}
