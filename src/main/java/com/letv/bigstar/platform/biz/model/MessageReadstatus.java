package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

/**
 * Carries the same fields as MessageGroupReadstatus except mesId in place of mesReadId, a String
 * id and the extra sessionid. No setter checks its value.
 */
public class MessageReadstatus {

	private Timestamp createTime;
	private Timestamp delTime;
	private String id;
	private String mesId;
	private Timestamp readTime;
	private String recHead;
	private String recId;
	private String recName;
	/**
	 * The getter and setter are spelled with a lowercase i, so the bean property name is
	 * "sessionid". Renaming either one changes the name that reflection-based binding sees.
	 */
	private String sessionid;
	/**
	 * Both ints read 0 when never set.
	 */
	private int status;
	private int sysSendStatus;
	/**
	 * @return the createTime
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}
	/**
	 * @return the delTime
	 */
	public Timestamp getDelTime() {
		return delTime;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the mesId
	 */
	public String getMesId() {
		return mesId;
	}
	/**
	 * @return the readTime
	 */
	public Timestamp getReadTime() {
		return readTime;
	}
	/**
	 * @return the recHead
	 */
	public String getRecHead() {
		return recHead;
	}
	/**
	 * @return the recId
	 */
	public String getRecId() {
		return recId;
	}
	/**
	 * @return the recName
	 */
	public String getRecName() {
		return recName;
	}
	/**
	 * @return the sessionid
	 */
	public String getSessionid() {
		return sessionid;
	}
	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * @return the sysSendStatus
	 */
	public int getSysSendStatus() {
		return sysSendStatus;
	}
	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	/**
	 * @param delTime the delTime to set
	 */
	public void setDelTime(Timestamp delTime) {
		this.delTime = delTime;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param mesId the mesId to set
	 */
	public void setMesId(String mesId) {
		this.mesId = mesId;
	}
	/**
	 * @param readTime the readTime to set
	 */
	public void setReadTime(Timestamp readTime) {
		this.readTime = readTime;
	}
	/**
	 * @param recHead the recHead to set
	 */
	public void setRecHead(String recHead) {
		this.recHead = recHead;
	}
	/**
	 * @param recId the recId to set
	 */
	public void setRecId(String recId) {
		this.recId = recId;
	}
	/**
	 * @param recName the recName to set
	 */
	public void setRecName(String recName) {
		this.recName = recName;
	}
	/**
	 * @param sessionid the sessionid to set
	 */
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * @param sysSendStatus the sysSendStatus to set
	 */
	public void setSysSendStatus(int sysSendStatus) {
		this.sysSendStatus = sysSendStatus;
	}
	
	
	

}
