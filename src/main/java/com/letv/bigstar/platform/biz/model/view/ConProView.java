/*
 * Presents one album from a ConPro to a viewer: counters, preview image, length, play link, title
 * pair, times, status, type, and whether this viewer liked it. The two-argument constructor copies
 * seventeen fields from the ConPro and takes the like flag from the caller. vtype is not set there
 * and can only be filled through setVtype afterwards. The no-arg constructor leaves everything at
 * its default for setter-based filling.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.ConPro;

import java.sql.Timestamp;

/**
 * 看见频道.
 * 
 */
public class ConProView {

    /**
     * uuid
     */
    private String id;

    /**
     * 频道id
     */
    private String channelId;

    /**
     * 点赞数
     */
    private int likeNum;

    /**
     * 评论数
     */
    private int reviewNum;

    /**
     * 分享数
     */
    private int shareNum;

    /**
     * 专辑预览图
     */
    private String img;

    /**
     * 视频时长
     */
    private int mediaLen;

    /**
     * 播放链接
     */
    private String playerUrl;

    /**
     * 标题
     */
    private String title;

    /**
     * 副标题
     */
    private String titleSub;

    /**
     * 发布时间
     */
    private Timestamp publishTime;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 移动直播开始时间(移动直播时使用)
     */
    private Timestamp beginTime;

    /**
     * 移动直播结束时间(移动直播时使用)
     */
    private Timestamp endTime;

    /**
     * 修改时间
     */
    private Timestamp updateTime;

    /**
     * 状态
     */
    private int status;

    /**
     * 类型 1专家直播 2公开直播 3活动点播 4频道点播 5音频点播
     */
    private int type;

    /**
     * 是否赞过 1：赞过，0：未赞
     */
    private int up;

    /**
     * 点播类型 1频道点播 2活动点播 3专家点播
     */
    private String vtype;

    /**
     * All strings and Timestamps start null and all ints 0, including up and type.
     */
    public ConProView() {

    }

    /**
     * constructor.
     *
     * @param proVo
     * @param isUp
     */
    public ConProView(ConPro proVo, int isUp) {

        // A null proVo throws NullPointerException on this first call. The Timestamps copied here
        // are stored by reference, so they are shared with the ConPro.
        this.beginTime = proVo.getBeginTime();
        this.channelId = proVo.getChannelId();
        this.createTime = proVo.getCreateTime();
        // beginTime and endTime are copied whatever the type, even though their comments tie them
        // to mobile live; for other types they hold whatever ConPro returns, possibly null.
        this.endTime = proVo.getEndTime();
        this.id = proVo.getId();
        this.img = proVo.getImg();
        this.likeNum = proVo.getLikeNum();
        this.mediaLen = proVo.getMediaLen();
        this.playerUrl = proVo.getPlayerUrl();
        this.publishTime = proVo.getPublishTime();
        this.reviewNum = proVo.getReviewNum();
        this.shareNum = proVo.getShareNum();
        this.status = proVo.getStatus();
        this.title = proVo.getTitle();
        this.titleSub = proVo.getTitleSub();
        // type is copied as an int. This class's table (1 to 5) differs from ChannelIndexView's (1
        // to 6) at code 3, so codes from the two views must not be compared directly.
        this.type = proVo.getType();
        // up comes from the caller and is not checked against the 0/1 codes in the field comment.
        this.up = isUp;
        this.updateTime = proVo.getUpdateTime();

    }

    public Timestamp getBeginTime() {
        return beginTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getMediaLen() {
        return mediaLen;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public int getShareNum() {
        return shareNum;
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

    public int getUp() {
        return up;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns null for any view built by the constructor unless setVtype was called afterwards.
     * Its comment holds the same on-demand table that ChannelIndexView keeps in vtp.
     */
    public String getVtype() {
        return vtype;
    }

    public void setBeginTime(Timestamp beginTime) {
        this.beginTime = beginTime;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setMediaLen(int mediaLen) {
        this.mediaLen = mediaLen;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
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

    public void setUp(int up) {
        this.up = up;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

}
