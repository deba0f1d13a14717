/*
 * Holds a notice: ids of the notice, user, channel and a second id proId, content and link, author
 * head and name, and three timestamps, all stored and returned unchanged by plain accessors.
 * Unlike Banner, isTop, status and type are Strings here, so callers compare text values and an
 * unset field is null rather than 0.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class NoticeData {

    private String id;
    private String userId;
    private String channelId;
    /**
     * A String, not an int; compare it with equals, not with a number.
     */
    private String isTop;
    private String status;
    private String type;
    /**
     * Null until set, as are updateTime and createTime.
     */
    private Timestamp publishTime;
    /**
     * Kept as a String alongside the Timestamp fields; no conversion between them happens in this
     * class.
     */
    private String timeNum;
    private String content;
    private String linkUrl;
    private String proId;
    private String userHead;
    private String userName;
    private Timestamp updateTime;
    private Timestamp createTime;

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

    public String getIsTop() {
        return isTop;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getProId() {
        return proId;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeNum() {
        return timeNum;
    }

    public String getType() {
        return type;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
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

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeNum(String timeNum) {
        this.timeNum = timeNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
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
