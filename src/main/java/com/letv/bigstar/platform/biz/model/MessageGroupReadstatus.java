package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

/**
 * Plain holder with no validation. The timestamps stay null until set, and the Timestamp instances
 * are shared with whoever set or reads them.
 */
public class MessageGroupReadstatus {

	private Timestamp createTime;
	private Timestamp delTime;
	/**
	 * id is a long here but a String in MessageReadstatus, so code handling both read-status types
	 * cannot share one id type.
	 */
	private long id;
	private String mesReadId;
	private Timestamp readTime;
	private String recHead;
	private String recId;
	private String recName;
	/**
	 * status and sysSendStatus read 0 when never set. That 0 is indistinguishable from an explicit
	 * 0.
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
	public long getId() {
		return id;
	}
	/**
	 * @return the mesReadId
	 */
	public String getMesReadId() {
		return mesReadId;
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
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * @param mesReadId the mesReadId to set
	 */
	public void setMesReadId(String mesReadId) {
		this.mesReadId = mesReadId;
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
