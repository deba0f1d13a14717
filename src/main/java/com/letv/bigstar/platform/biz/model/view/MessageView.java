/*
 * A view object with the same fields as MessageSession. It can be built empty and filled setter by
 * setter, or built from a MessageSession plus a separately supplied resource list. Unlike
 * MessageSession it does not implement Serializable, so it cannot be written through Java
 * serialization. Getters and setters store and return values as given, with no validation and no
 * copying.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.ConRes;

import java.sql.Timestamp;
import java.util.List;

public class MessageView {
	private String id;
	private String message;
	private Timestamp createTime;
	private int groupType;
	private String publishHead;
	private String publishId;
	private String publishName;
	private Timestamp publishTime;
	private List<ConRes> resList;
	private int status;
	private String title;
	private int type;
	private String origin;
	private String resId;
	private String recMesId;
	private String recId;
	private String recName;
	private String recHead;
	private int recStatus;
	private Timestamp readTime;
	private String sessionid;
	private int sysSendStatus;// 是否为系统发送信息状态位
	private Timestamp stopTime;// 评论停止时间

	/**
	 * Leaves every reference field null and every int field 0 until the setters are called.
	 */
	public MessageView() {
	}

	/**
	 * Builds a shallow copy: each of the 23 fields is assigned once, 22 from messageSession's
	 * getters and resList from the argument. A null messageSession throws NullPointerException at
	 * the first getter call, before any field is set.
	 */
	public MessageView(MessageSession messageSession, List<ConRes> resList) {
		this.id = messageSession.getId();
		this.message = messageSession.getMessage();
		// Timestamps are assigned by reference, so a later setTime on the session's timestamp also
		// shows through this view; the same holds for publishTime, readTime and stopTime.
		this.createTime = messageSession.getCreateTime();
		this.groupType = messageSession.getGroupType();
		this.publishHead = messageSession.getPublishHead();
		this.publishId = messageSession.getPublishId();
		this.publishName = messageSession.getPublishName();
		this.publishTime = messageSession.getPublishTime();
		// The session's own getResList() is never read here. A caller wanting the session's
		// resources must pass them in, and passing null leaves this view with a null list even
		// when the session has one.
		this.resList = resList;
		this.status = messageSession.getStatus();
		this.title = messageSession.getTitle();
		this.type = messageSession.getType();
		this.origin = messageSession.getOrigin();
		this.resId = messageSession.getResId();
		this.recMesId = messageSession.getRecMesId();
		this.recId = messageSession.getRecId();
		this.recName = messageSession.getRecName();
		this.recHead = messageSession.getRecHead();
		// Primitive ints such as recStatus, status and sysSendStatus are copied by value, so
		// changing them on either object afterwards does not affect the other.
		this.recStatus = messageSession.getRecStatus();
		this.readTime = messageSession.getReadTime();
		this.sessionid = messageSession.getSessionid();
		this.sysSendStatus = messageSession.getSysSendStatus();
		this.stopTime = messageSession.getStopTime();
	}

	public Timestamp getCreateTime() {
		return this.createTime;
	}

	public int getGroupType() {
		return this.groupType;
	}

	public String getId() {
		return this.id;
	}

	public String getMessage() {
		return this.message;
	}

	public String getOrigin() {
		return this.origin;
	}

	public String getPublishHead() {
		return this.publishHead;
	}

	public String getPublishId() {
		return this.publishId;
	}

	public String getPublishName() {
		return this.publishName;
	}

	public Timestamp getPublishTime() {
		return this.publishTime;
	}

	public Timestamp getReadTime() {
		return this.readTime;
	}

	public String getRecHead() {
		return this.recHead;
	}

	public String getRecId() {
		return this.recId;
	}

	public String getRecMesId() {
		return this.recMesId;
	}

	public String getRecName() {
		return this.recName;
	}

	public int getRecStatus() {
		return this.recStatus;
	}

	public String getResId() {
		return this.resId;
	}

	public List<ConRes> getResList() {
		// Returns the held list reference, which may be the same list passed to the constructor,
		// so changes made through it reach every holder of that list.
		return this.resList;
	}

	public String getSessionid() {
		return this.sessionid;
	}

	public int getStatus() {
		return this.status;
	}

	public Timestamp getStopTime() {
		return this.stopTime;
	}

	public int getSysSendStatus() {
		return this.sysSendStatus;
	}

	public String getTitle() {
		return this.title;
	}

	public int getType() {
		return this.type;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setPublishHead(String publishHead) {
		this.publishHead = publishHead;
	}

	public void setPublishId(String publishId) {
		this.publishId = publishId;
	}

	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}

	public void setPublishTime(Timestamp publishTime) {
		this.publishTime = publishTime;
	}

	public void setReadTime(Timestamp readTime) {
		this.readTime = readTime;
	}

	public void setRecHead(String recHead) {
		this.recHead = recHead;
	}

	public void setRecId(String recId) {
		this.recId = recId;
	}

	public void setRecMesId(String recMesId) {
		this.recMesId = recMesId;
	}

	public void setRecName(String recName) {
		this.recName = recName;
	}

	public void setRecStatus(int recStatus) {
		this.recStatus = recStatus;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public void setResList(List<ConRes> resList) {
		this.resList = resList;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStopTime(Timestamp stopTime) {
		this.stopTime = stopTime;
	}

	public void setSysSendStatus(int sysSendStatus) {
		this.sysSendStatus = sysSendStatus;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
}
