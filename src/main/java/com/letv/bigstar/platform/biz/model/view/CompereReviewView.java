/*
 * Carries one comment or reply for display. It holds its own id, the dynamicId of the post it
 * belongs to, rootId and parentId, the text, status, type, up and upNum ints, and the author's id,
 * name and head. The p-prefixed fields hold the matching replied-to user, followed by proId,
 * channelId, creation time and an isLocal flag. Every accessor stores or returns its field
 * unchanged.
 */
package com.letv.bigstar.platform.biz.model.view;

import java.io.Serializable;
import java.sql.Timestamp;

public class CompereReviewView implements Serializable {

    /**
     * Java serialization checks this value when reading; keep it fixed across compatible changes.
     */
    private static final long serialVersionUID = -263259982435083397L;
    private String id;
	private String dynamicId;
	private String rootId;
	private String parentId;
	private String content;
	private int status;
	private int type;
	private int up;
	private int upNum;
	private String userId;
	private String userName;
	private String userHead;
	private String proId;
	private String channelId;
	/**
	 * Set only through setCreateTime, so it is null on a new instance until that call.
	 */
	private Timestamp createTime;
    /**
     * 被回复人用户名字
     */
    private String pUserName;
    /**
     * 被回复人ID
     */
    private String pUserId;
    /**
     * 被回复人头像
     */
    private String pUserHead;
    
	/**
	 * False on a new instance until setIsLocal is called; isLocal() reads it.
	 */
	private boolean isLocal;
	
	public String getChannelId() {
		return channelId;
	}
	public String getContent() {
		return content;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public String getDynamicId() {
		return dynamicId;
	}
	public String getId() {
		return id;
	}
    public String getPUserHead() {
        return pUserHead;
    }
    public String getPUserId() {
        return pUserId;
    }
	public String getPUserName() {
        return pUserName;
    }
	public String getParentId() {
		return parentId;
	}
	public String getProId() {
		return proId;
	}
	public String getRootId() {
		return rootId;
	}
	public int getStatus() {
		return status;
	}
	public int getType() {
		return type;
	}
	public int getUp() {
		return up;
	}
	public int getUpNum() {
		return upNum;
	}
	public String getUserHead() {
		return userHead;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public boolean isLocal() {
		return isLocal;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}
	/**
	 * The parameter is named userHead, but the value goes to pUserHead, so the author's own
	 * userHead field is left untouched. The same pattern holds for setPUserId and setPUserName.
	 */
	public void setPUserHead(String userHead) {
        pUserHead = userHead;
    }
    
    /**
     * Writes pUserId only; the author's userId keeps whatever setUserId stored.
     */
    public void setPUserId(String userId) {
        pUserId = userId;
    }
	
	/**
	 * Writes pUserName only, and userName is unaffected.
	 */
	public void setPUserName(String userName) {
        pUserName = userName;
    }
	
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
	public void setProId(String proId) {
		this.proId = proId;
	}
	
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setUp(int up) {
		this.up = up;
	}
	
	public void setUpNum(int upNum) {
		this.upNum = upNum;
	}
	
	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
