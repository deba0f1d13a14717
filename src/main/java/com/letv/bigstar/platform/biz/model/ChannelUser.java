/*
 * Links a channel id to a user id, with an int isSelf that reads 0 when unset.
 */
package com.letv.bigstar.platform.biz.model;

public class ChannelUser {

    private String channelId;
    private String userId;
    private int isSelf;

    public String getChannelId() {
        return channelId;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
