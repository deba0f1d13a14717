/*
 * Holds one entry of a home-page entry list as a plain mutable bean. Every field is private and
 * starts at Java's default (null for strings and Timestamps, 0 for ints), and is read and written
 * only through the paired getters and setters below. There is no constructor logic and no check
 * between fields, for example between type and the time or pay fields. Whatever builds an entry
 * must therefore set each field it needs, and a reader must expect nulls and zeros for fields left
 * unset.
 */
package com.letv.bigstar.platform.biz.model.view;

import java.sql.Timestamp;

public class ChannelIndexView {

    /**
     * 频道名称
     */
    private String name;

    /**
     * 频道logo(小)
     */
    private String img;

    /**
     * 频道pid 一次性入口查询
     */
    private String pid;

    /**
     * Unlike its neighbours this field has no description or code table; it is a free string that
     * stays null until setVid runs.
     */
    private String vid;

    /**
     * 0：免费 1：付费
     */
    private int payType;

    /**
     * 是否付费时候用到
     */
    private String vtype;

    /**
     * 首页入口类型 （1：专家直播，2：正式直播，3：点播广场，4：频道点播列表，5：音频点播，6：专家互动）
     */
    private int type;

    /**
     * 频道id
     */
    private String channelId;

    /**
     * 发布时间
     */
    private Timestamp publishTime;

    /**
     * 开始时间.
     */
    private Timestamp beginTime;

    /**
     * 结束时间
     */
    private Timestamp endTime;

    /**
     * 时长
     */
    private int mediaLen;

    /**
     * 专辑id
     */
    private String proId;

    /**
     * 播放地址.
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
     * 0免费 1付费 2直播免费
     */
    private String pay;

    /**
     * 点播类型 1频道点播 2活动点播 3专家点播
     */
    private String vtp;

    public Timestamp getBeginTime() {
        return beginTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public String getImg() {
        return img;
    }

    public int getMediaLen() {
        return mediaLen;
    }

    public String getName() {
        return name;
    }

    public String getPay() {
        return pay;
    }

    public int getPayType() {
        return payType;
    }

    public String getPid() {
        return pid;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public String getProId() {
        return proId;
    }

    public Timestamp getPublishTime() {
        return publishTime;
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

    public String getVid() {
        return vid;
    }

    public String getVtp() {
        return vtp;
    }

    public String getVtype() {
        return vtype;
    }

    /**
     * Each Timestamp setter stores the reference it receives rather than a copy, so a caller that
     * later mutates its Timestamp changes this entry too; the getters hand out the same object.
     */
    public void setBeginTime(Timestamp beginTime) {
        this.beginTime = beginTime;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMediaLen(int mediaLen) {
        this.mediaLen = mediaLen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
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

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVtp(String vtp) {
        this.vtp = vtp;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

}
