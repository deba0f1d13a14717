/*
 * A serializable bean carrying one message record: its text, title, type and status, the publisher
 * fields, the rec-prefixed fields, attached ConRes resources and several timestamps. Every field
 * is a plain property with one getter and one setter and no validation, so any value, including
 * null, is stored as given. The MessageView constructor copies each field from an instance of this
 * class but takes the resource list from its own argument instead.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.ConRes;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * Implementing Serializable means Java serialization writes every non-transient field, so resList
 * must hold serializable ConRes elements at write time or a NotSerializableException is thrown.
 */
public class MessageSession implements Serializable {

	/**
	 * Keeping this fixed at 1 lets objects serialized before a field is added or removed still
	 * deserialize; fields missing from the stream come back as null or 0.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String message;
	private Timestamp createTime;
	/**
	 * The int fields here and below start at 0 when no setter is called, so 0 cannot be told apart
	 * from an unset value.
	 */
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

	public Timestamp getCreateTime() {
		return createTime;
	}

	public int getGroupType() {
		return groupType;
	}

	public String getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public String getOrigin() {
		return origin;
	}

	public String getPublishHead() {
		return publishHead;
	}

	public String getPublishId() {
		return publishId;
	}

	public String getPublishName() {
		return publishName;
	}

	public Timestamp getPublishTime() {
		return publishTime;
	}

	public Timestamp getReadTime() {
		return readTime;
	}

	public String getRecHead() {
		return recHead;
	}

	public String getRecId() {
		return recId;
	}

	public String getRecMesId() {
		return recMesId;
	}

	public String getRecName() {
		return recName;
	}

	public int getRecStatus() {
		return recStatus;
	}

	public String getResId() {
		return resId;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this
	 * object's resources.
	 */
	public List<ConRes> getResList() {
		return resList;
	}

	public String getSessionid() {
		return sessionid;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Timestamp is mutable and is returned without copying, so calling setTime on the result
	 * alters this object.
	 */
	public Timestamp getStopTime() {
		return stopTime;
	}

	public int getSysSendStatus() {
		return sysSendStatus;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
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
