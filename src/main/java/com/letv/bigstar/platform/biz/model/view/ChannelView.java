/*
 * Carries a channel's public profile, with its counters and images, plus a per-viewer focus flag
 * as a serializable bean. It is built in one of two ways. The no-arg constructor leaves every
 * field at its default so setters can fill it. The other constructor copies every profile field
 * from a Channel model and takes focus from the caller.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.Channel;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 频道（专家）
 */
public class ChannelView implements Serializable {

    /**
     * uuid
     */
    private String id;
    /**
     * 频道名称
     */
    private String name;

    /**
     * 热度
     */
    private int hot;

    /**
     * 分享数
     */
    private long shareNum;

    /**
     * 关注数
     */
    private long attentionNum;

    /**
     * 频道关系（1：用户，2：专家）
     */
    private String relation;

    /**
     * 头像-横
     */
    private String imgHeadH;

    /**
     * 头像-竖
     */
    private String imgHeadV;

    /**
     * 小头像
     */
    private String imgSmallhead;

    /**
     * 背景
     */
    private String imgBack;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 修改时间
     */
    private Timestamp updateTime;

    /**
     * 状态 1：正常，2：删除
     */
    private int status;

    /**
     * 是否关注 1：已关注，0：未关注
     */
    private int focus;

    /**
     * Leaves strings and Timestamps null and hot, shareNum, attentionNum, status and focus at 0;
     * nothing is valid until the setters run.
     */
    public ChannelView() {

    }

    /**
     * constructor.
     *
     * @param channel
     * @param focus
     */
    public ChannelView(Channel channel, int focus) {
        // Reads thirteen fields from the channel's getters and takes focus from the argument, so
        // after this constructor every field of the class has been assigned. A null channel throws
        // NullPointerException on this first call, before any field is set. The Timestamps are
        // stored by reference, so they are shared with the Channel.
        this.id = channel.getId();
        this.name = channel.getName();
        // attentionNum and shareNum are long here, so whatever the Channel's getters return is
        // widened or kept without truncation.
        this.attentionNum = channel.getAttentionNum();
        this.shareNum = channel.getShareNum();
        this.createTime = channel.getCreateTime();
        // focus comes from the caller rather than the Channel; the field comment gives 1 for
        // followed and 0 for not, but any int is accepted unchecked.
        this.focus = focus;
        this.hot = channel.getHot();
        this.imgBack = channel.getImgBack();
        this.imgHeadH = channel.getImgHeadH();
        this.imgHeadV = channel.getImgHeadV();
        this.imgSmallhead = channel.getImgSmallhead();
        this.relation = channel.getRelation();
        // status is copied as given; a deleted channel (2 by the field comment) is not filtered
        // out here, so callers that must hide deleted channels have to check it.
        this.status = channel.getStatus();
        this.updateTime = channel.getUpdateTime();
    }

    public long getAttentionNum() {
        return attentionNum;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public int getFocus() {
        return focus;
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

    public void setFocus(int focus) {
        this.focus = focus;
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
