/*
 * Serializable, mutable record for one content entry, the widest bean in this package. It holds
 * titles, image, player URL, channel id, pid, vid, vtp, vtype and liveId strings, pay data, media
 * length, counters, and begin, end, publish, create and update timestamps, plus isIndex and
 * isSelect ints. Every field has a getter and setter that store or return it unchanged. It holds
 * no nested list, so serializing one writes only Strings, Timestamps and primitives.
 */
package com.letv.bigstar.platform.biz.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class ConPro implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * beginTime and endTime are set independently. Nothing ensures begin precedes end or that
     * either is set, so both may be null.
     */
    private Timestamp beginTime;
    private String channelId;
    private Timestamp createTime;
    private Timestamp endTime;
    private String id;
    private String img;
    /**
     * likeNum, reviewNum and shareNum start at 0 and are neither incremented nor bounded here.
     */
    private int likeNum;
    private int mediaLen;
    /**
     * pay is a String while payType is an int; the two are stored separately with no check that
     * they agree.
     */
    private String pay;
    private int payType;
    /**
     * pid, vid, vtp and vtype are opaque Strings here; this class never parses or cross-checks
     * them.
     */
    private String pid;
    private String playerUrl;
    private Timestamp publishTime;
    private int reviewNum;
    private int shareNum;
    /**
     * status and type default to 0, so an entry whose setters never ran reports 0 for both.
     */
    private int status;
    private String title;
    private String titleSub;
    private int type;
    /**
     * The Timestamp setters keep the caller's object, so mutating it afterwards changes this
     * record too.
     */
    private Timestamp updateTime;
    private String vid;
    private String vtp;
    private String vtype;
    /**
     * liveId, isIndex and isSelect have their accessors placed after the rest, but they behave
     * like every other field: plain storage with a null or 0 default.
     */
    private String liveId;
    /**
     * isIndex and isSelect are ints, not booleans, so any int can be stored, not only 0 and 1.
     * Their getters use the get prefix, so the bean properties are named isIndex and isSelect.
     */
    private int isIndex;
    private int isSelect;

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

    public Timestamp getUpdateTime() {
        return updateTime;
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

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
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

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
