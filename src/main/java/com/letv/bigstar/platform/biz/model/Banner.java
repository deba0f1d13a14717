/*
 * Holds a banner's id, title, two int values (isIndex and status) and three java.sql.Timestamp
 * values, exposed through plain getters and setters with no checks.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class Banner {

    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    private int isIndex;
    private int status;
    private String id;
    /**
     * Timestamp fields stay null until set.
     */
    private Timestamp createTime;
    private Timestamp publishTime;
    private Timestamp updateTime;
    private String title;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsIndex() {
        return isIndex;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

}
