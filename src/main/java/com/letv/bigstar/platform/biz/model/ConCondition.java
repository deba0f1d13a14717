/*
 * Carries the filters and paging values for a content query: channel id, title and sub-title text,
 * type and status codes, and create-time and publish-time ranges, plus curPage and pageSize. Each
 * bound of each range is a separate String. No parsing or ordering check happens here; whatever
 * reads these values decides the accepted format and how a missing bound is handled.
 */
package com.letv.bigstar.platform.biz.model;

public class ConCondition {
    private String channelId;
    /**
     * Range bounds are Strings, not timestamps. A start later than its end, or text in an
     * unexpected format, is stored exactly as given.
     */
    private String createTimeEnd;
    private String createTimeStart;
    /**
     * curPage and pageSize read 0 until set, and no setter here rejects zero or negative numbers.
     */
    private int curPage;
    private int pageSize;
    private String publishTimeEnd;
    private String publishTimeStart;
    /**
     * status and type are ints that default to 0, so reading this object cannot tell an unset
     * filter from an explicit 0.
     */
    private int status;
    private String title;
    private String titleSub;
    private int type;

    public String getChannelId() {
        return channelId;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public int getCurPage() {
        return curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPublishTimeEnd() {
        return publishTimeEnd;
    }

    public String getPublishTimeStart() {
        return publishTimeStart;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPublishTimeEnd(String publishTimeEnd) {
        this.publishTimeEnd = publishTimeEnd;
    }

    public void setPublishTimeStart(String publishTimeStart) {
        this.publishTimeStart = publishTimeStart;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSub(String titleSub) {
        this.titleSub = titleSub;
    }

    public void setType(int type) {
        this.type = type;
    }
}
