package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

/**
 * Mutable holder with no validation. Setters store the passed Timestamp itself and getters return
 * it, so changing it from outside changes this message too.
 */
public class Message {

	private Timestamp createTime;
	/**
	 * group, status and type are primitives, so a value that was never set reads as 0 and cannot
	 * be told apart from an explicit 0.
	 */
	private int group;
	private String id;
	private String message;
	private String publishHead;
	private String publishId;
	private String publishName;
	/**
	 * publishTime and stopTime stay null until set. Nothing here keeps stopTime after publishTime.
	 */
	private Timestamp publishTime;
	
	private int status;
	private Timestamp stopTime;
	
	private String title;
	
	private int type;

	/**
	 * @return the createTime
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	/**
	 * @return the group
	 */
	public int getGroup() {
		return group;
	}


	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}


	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the publishHead
	 */
	public String getPublishHead() {
		return publishHead;
	}

	/**
	 * @return the publishId
	 */
	public String getPublishId() {
		return publishId;
	}

	/**
	 * @return the publishName
	 */
	public String getPublishName() {
		return publishName;
	}

	/**
	 * @return the publishTime
	 */
	public Timestamp getPublishTime() {
		return publishTime;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return the stopTime
	 */
	public Timestamp getStopTime() {
		return stopTime;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(int group) {
		this.group = group;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param publishHead the publishHead to set
	 */
	public void setPublishHead(String publishHead) {
		this.publishHead = publishHead;
	}

	/**
	 * @param publishId the publishId to set
	 */
	public void setPublishId(String publishId) {
		this.publishId = publishId;
	}

	/**
	 * @param publishName the publishName to set
	 */
	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}

	/**
	 * @param publishTime the publishTime to set
	 */
	public void setPublishTime(Timestamp publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param stopTime the stopTime to set
	 */
	public void setStopTime(Timestamp stopTime) {
		this.stopTime = stopTime;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	
	
	
	

}
