/*
 * Mutable record of one review with threading links: parentId and rootId name other reviews. Three
 * pUser fields hold the id, name and head of a second user alongside the author's own userId,
 * userName and userHead. It also carries resId, channelId, content, type, status, an upNum counter
 * and a creation time, all through unchecked accessors.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class ConReview {
    private String channelId;
    private String content;
    private Timestamp createTime;
    private String id;
    /**
     * The three pUser fields keep a lowercase p after get and set in their accessors (getpUserId,
     * setpUserHead), so their bean properties are spelled pUserHead, pUserId and pUserName.
     */
    private String pUserHead;
    private String pUserId;
    private String pUserName;
    /**
     * parentId and rootId are plain Strings. Nothing checks that they name existing reviews, that
     * they differ from id, or that following them ends, so code walking a thread must handle nulls
     * and loops itself.
     */
    private String parentId;
    private String resId;
    private String rootId;
    /**
     * status and type are ints that default to 0 and are not limited to particular values here.
     */
    private int status;
    private int type;
    /**
     * upNum is an int counter starting at 0; nothing here increments it or keeps it non-negative.
     */
    private int upNum;
    private String userHead;
    private String userId;
    private String userName;

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getResId() {
        return resId;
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

    public String getpUserHead() {
        return pUserHead;
    }

    public String getpUserId() {
        return pUserId;
    }

    public String getpUserName() {
        return pUserName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setResId(String resId) {
        this.resId = resId;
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

    public void setpUserHead(String pUserHead) {
        this.pUserHead = pUserHead;
    }

    public void setpUserId(String pUserId) {
        this.pUserId = pUserId;
    }

    public void setpUserName(String pUserName) {
        this.pUserName = pUserName;
    }
}
