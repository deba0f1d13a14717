/*
 * Mutable record of a named tag with a String id, an isvalid int, and create and update
 * Timestamps, all read and written through plain accessors.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class DicTag {
    private Timestamp createTime;
    private String id;
    /**
     * isvalid is an int, not a boolean. It reads 0 until set, nothing here limits it to particular
     * values, and its accessors are spelled getIsvalid and setIsvalid.
     */
    private int isvalid;
    private String name;
    private Timestamp updateTime;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public String getName() {
        return name;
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

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
}
