/*
 * Links a channel id to a proId under its own id, with creation and update timestamps, all through
 * plain accessors.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class ChannelIndex {
    private String channelId;
    /**
     * The timestamp fields keep an underscore, and so do their accessors (getCreate_time,
     * setUpdate_time). The bean properties are therefore create_time and update_time, not the
     * createTime spelling used by other classes in this package.
     */
    private Timestamp create_time;
    private String id;
    private String proId;
    private Timestamp update_time;

    public String getChannelId() {
        return channelId;
    }

    public Timestamp getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getProId() {
        return proId;
    }

    public Timestamp getUpdate_time() {
        return update_time;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCreate_time(Timestamp create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setUpdate_time(Timestamp update_time) {
        this.update_time = update_time;
    }
}
