/*
 * Serializable holder for one content item: channel id, body text, origin, player URL, like,
 * review and share counters, type and status codes, top and up ints, three timestamps, and a list
 * of ConRes entries. The list is the only nested structure. It is stored and returned as the same
 * reference, so the caller and this object share it. Serializing an instance also serializes that
 * list and every ConRes in it.
 */
package com.letv.bigstar.platform.biz.model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class ConD implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read back streams written before compatible
     * field changes. Fields added since then come back at their defaults.
     */
    private static final long serialVersionUID = 1L;
    private String channelId;
    private String content;
    private Timestamp createTime;
    private String id;
    /**
     * likeNum, reviewNum and shareNum are int counters starting at 0; nothing here increments them
     * or keeps them non-negative.
     */
    private int likeNum;
    private String origin;
    private String playerUrl;
    private Timestamp publishTime;
    /**
     * resList is null until setResList is called, so readers must check before iterating. The
     * setter keeps the caller's list without copying. For an instance to serialize, the list
     * implementation must itself be Serializable, as ArrayList is.
     */
    private List<ConRes> resList;
    private int reviewNum;
    private int shareNum;
    private int status;
    /**
     * top, type, up and status are ints that read 0 until set and are not limited to particular
     * values here.
     */
    private int top;
    private int type;
    private int up;
    /**
     * The three Timestamps are independent; none is derived from another or refreshed
     * automatically.
     */
    private Timestamp updateTime;

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public List<ConRes> getResList() {
        return resList;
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

    public int getTop() {
        return top;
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

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public void setResList(List<ConRes> resList) {
        this.resList = resList;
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

    public void setTop(int top) {
        this.top = top;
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
}
