/*
 * Query parameters for listing channels: channel id, name and user id as filters, plus curPage and
 * pageSize for paging, all plain fields with unchecked accessors.
 */
package com.letv.bigstar.platform.biz.model;

public class ChannelCondition {
    private String channelId;
    /**
     * curPage and pageSize default to 0, and this class accepts zero or negative values as given.
     */
    private int curPage;
    private String name;
    private int pageSize;
    private String userId;

    public String getChannelId() {
        return channelId;
    }

    public int getCurPage() {
        return curPage;
    }

    public String getName() {
        return name;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
