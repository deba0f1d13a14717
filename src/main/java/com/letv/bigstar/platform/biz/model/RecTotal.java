package com.letv.bigstar.platform.biz.model;

/**
 * Counters are longs so large totals do not overflow int. The class has no increment methods, so
 * any adding happens where the values are set.
 */
public class RecTotal {

	private String id;
	private long likeNum;
	private String proId;
	private long reviewNum;
	private long shareNum;
	/**
	 * type reads 0 when never set.
	 */
	private int type;
	

	
	
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the likeNum
	 */
	public long getLikeNum() {
		return likeNum;
	}
	/**
	 * @return the proId
	 */
	public String getProId() {
		return proId;
	}
	/**
	 * @return the reviewNum
	 */
	public long getReviewNum() {
		return reviewNum;
	}
	/**
	 * @return the shareNum
	 */
	public long getShareNum() {
		return shareNum;
	}
	
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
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
	public void setLikeNum(long likeNum) {
		this.likeNum = likeNum;
	}
	/**
	 * @param proId the proId to set
	 */
	public void setProId(String proId) {
		this.proId = proId;
	}
	/**
	 * @param reviewNum the reviewNum to set
	 */
	public void setReviewNum(long reviewNum) {
		this.reviewNum = reviewNum;
	}
	/**
	 * @param shareNum the shareNum to set
	 */
	public void setShareNum(long shareNum) {
		this.shareNum = shareNum;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	

}
