/*
 * Mutable holder for one channel's display data and counters: name, relation, four image strings,
 * hot and status ints, attention and share counts, and create and update timestamps. Every field
 * has a plain getter and setter. Nothing here computes, validates or links fields, so keeping
 * counters and timestamps consistent is left to the callers that fill the object.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class Channel {
    /**
     * attentionNum and shareNum are longs, so values above 2147483647 fit here but would be
     * truncated if cast to int by a reader.
     */
    private long attentionNum;
    private Timestamp createTime;
    /**
     * hot and status are ints that read 0 until set, and nothing here limits them to particular
     * values.
     */
    private int hot;
    private String id;
    /**
     * The four image fields are independent Strings; setting one never fills or clears another.
     */
    private String imgBack;
    private String imgHeadH;
    private String imgHeadV;
    private String imgSmallhead;
    private String name;
    private String relation;
    private long shareNum;
    private int status;
    /**
     * updateTime is only what a caller last set; no setter here refreshes it when other fields
     * change.
     */
    private Timestamp updateTime;

    public long getAttentionNum() {
        return attentionNum;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public int getHot() {
        return hot;
    }

    public String getId() {
        return id;
    }

    public String getImgBack() {
        return imgBack;
    }

    public String getImgHeadH() {
        return imgHeadH;
    }

    public String getImgHeadV() {
        return imgHeadV;
    }

    public String getImgSmallhead() {
        return imgSmallhead;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public long getShareNum() {
        return shareNum;
    }

    public int getStatus() {
        return status;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setAttentionNum(long attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgBack(String imgBack) {
        this.imgBack = imgBack;
    }

    public void setImgHeadH(String imgHeadH) {
        this.imgHeadH = imgHeadH;
    }

    public void setImgHeadV(String imgHeadV) {
        this.imgHeadV = imgHeadV;
    }

    public void setImgSmallhead(String imgSmallhead) {
        this.imgSmallhead = imgSmallhead;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setShareNum(long shareNum) {
        this.shareNum = shareNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
}
