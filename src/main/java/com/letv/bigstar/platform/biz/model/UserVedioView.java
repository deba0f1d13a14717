package com.letv.bigstar.platform.biz.model;

/**
 * Holder with no validation. Every int reads 0 when never set, and every String stays null.
 */
public class UserVedioView {

	private String channelId;
	/**
	 * id, vedioId, pid and vid are independent fields, and no setter keeps any of them in step
	 * with another.
	 */
	private String id;
	private String img;
	/**
	 * pay is a String and payType an int, set separately, and nothing keeps the two consistent.
	 */
	private String pay;
	private int payType;
	private String pid;
	private String playerUrl;
	private int see;
	private String title;
	private String userId;
	/**
	 * The property names follow the "vedio" spelling of the getters and setters. Renaming them
	 * changes the names that reflection-based binding sees.
	 */
	private String vedioId;
	
	/**
	 * vedioLen is an int that reads 0 when never set, so a missing length and a zero length look
	 * the same.
	 */
	private int vedioLen;
	private String vid;
	/**
	 * vtp and vtype are separate Strings, and nothing here relates one to the other.
	 */
	private String vtp;
	private String vtype;
	
	
	
	
	/**
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the img
	 */
	public String getImg() {
		return img;
	}
	/**
	 * @return the pay
	 */
	public String getPay() {
		return pay;
	}
	/**
	 * @return the payType
	 */
	public int getPayType() {
		return payType;
	}
	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}
	/**
	 * @return the playerUrl
	 */
	public String getPlayerUrl() {
		return playerUrl;
	}
	/**
	 * @return the see
	 */
	public int getSee() {
		return see;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @return the vedioId
	 */
	public String getVedioId() {
		return vedioId;
	}
	/**
	 * @return the vedioLen
	 */
	public int getVedioLen() {
		return vedioLen;
	}
	/**
	 * @return the vid
	 */
	public String getVid() {
		return vid;
	}
	/**
	 * @return the vtp
	 */
	public String getVtp() {
		return vtp;
	}
	/**
	 * @return the vtype
	 */
	public String getVtype() {
		return vtype;
	}
	/**
	 * @param channelId the channelId to set
	 */
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param img the img to set
	 */
	public void setImg(String img) {
		this.img = img;
	}
	/**
	 * @param pay the pay to set
	 */
	public void setPay(String pay) {
		this.pay = pay;
	}
	/**
	 * @param payType the payType to set
	 */
	public void setPayType(int payType) {
		this.payType = payType;
	}
	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * @param playerUrl the playerUrl to set
	 */
	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}
	/**
	 * @param see the see to set
	 */
	public void setSee(int see) {
		this.see = see;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @param vedioId the vedioId to set
	 */
	public void setVedioId(String vedioId) {
		this.vedioId = vedioId;
	}
	/**
	 * @param vedioLen the vedioLen to set
	 */
	public void setVedioLen(int vedioLen) {
		this.vedioLen = vedioLen;
	}
	/**
	 * @param vid the vid to set
	 */
	public void setVid(String vid) {
		this.vid = vid;
	}
	/**
	 * @param vtp the vtp to set
	 */
	public void setVtp(String vtp) {
		this.vtp = vtp;
	}
	/**
	 * @param vtype the vtype to set
	 */
	public void setVtype(String vtype) {
		this.vtype = vtype;
	}
	
	
	
	
}
