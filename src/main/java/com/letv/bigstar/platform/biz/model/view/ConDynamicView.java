/*
 * Represents one feed entry for a channel or user timeline. It holds a ConD's counters and content
 * plus its resources, the viewer's like flag, a list of liking users and the posting user's name,
 * id and head. It is built either from a ConD and a resource list, which also copies the ConD's
 * top flag, or from an already built ConDView, which copies the same thirteen content fields and
 * the resource list but has no top to give. In both forms likeList, userName, userId and userHead
 * stay null until their setters run, so the caller must fill them separately.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.ConD;
import com.letv.bigstar.platform.biz.model.ConRes;
import com.letv.bigstar.platform.biz.model.UserInfo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * 一条动态（看见频道和用户动态列表）.
 * 
 */
public class ConDynamicView implements Serializable {

    /**
     * Fixed at 1 so the serialized form's identifier does not change when the class is recompiled;
     * an incompatible field change needs this value raised.
     */
    private static final long serialVersionUID = 1L;

    /**
     * uuid
     */
    private String id;

    /**
     * 点赞数
     */
    private int likeNum;

    /**
     * 分享数
     */
    private int shareNum;

    /**
     * 评论数
     */
    private int reviewNum;

    /**
     * 频道id
     */
    private String channelId;

    /**
     * 内容
     */
    private String content;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 来源
     */
    private String origin;

    /**
     * 播放地址
     */
    private String playerUrl;

    /**
     * 发布时间
     */
    private Timestamp publishTime;

    /**
     * 修改时间
     */
    private Timestamp updateTime;

    /**
     * 状态
     */
    private int status;

    /**
     * 类型
     */
    private int type;

    /**
     * 资源
     */
    private List<ConRes> resList;

    /**
     * 是否可置顶 1：可置顶，2：不可置顶
     */
    private int top;

    /**
     * 是否赞过 1：赞过，0：未赞
     */
    private int up;

    /**
     * 动态赞列表
     */
    private List<UserInfo> likeList;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户头像
     */
    private String userHead;

    /**
     * Leaves every field at its default, including up and top at 0 and all lists and user fields
     * null.
     */
    public ConDynamicView() {

    }

    /**
     * constructor.
     *
     * @param conD
     * @param resList
     * @param isUp
     */
    public ConDynamicView(ConD conD, List<ConRes> resList, int isUp) {
        // up comes from the caller; the field comment gives 1 for liked and 0 for not, but any int
        // is stored unchecked.
        this.up = isUp;
        // A null conD throws NullPointerException here, after up has been assigned, so no object
        // is returned.
        this.id = conD.getId();
        this.likeNum = conD.getLikeNum();
        this.shareNum = conD.getShareNum();
        this.reviewNum = conD.getReviewNum();
        this.channelId = conD.getChannelId();
        this.content = conD.getContent();
        this.createTime = conD.getCreateTime();
        this.origin = conD.getOrigin();
        this.playerUrl = conD.getPlayerUrl();
        this.publishTime = conD.getPublishTime();
        this.createTime = conD.getCreateTime();
        this.updateTime = conD.getUpdateTime();
        this.status = conD.getStatus();
        this.type = conD.getType();
        this.resList = resList;
        // Besides setTop, this is the only place that sets top; views built from a ConDView keep
        // top at 0, which matches neither code in the field comment (1 or 2).
        this.top = conD.getTop();
    }

    /**
     * constructor.
     *
     * @param videoView
     * @param isUp
     */
    public ConDynamicView(ConDView videoView, int isUp) {
        // Builds from a ConDView instead of a ConD. ConDView exposes no top value, and its proVo
        // has no field here, so neither is carried over.
        this.up = isUp;
        this.id = videoView.getId();
        this.likeNum = videoView.getLikeNum();
        this.shareNum = videoView.getShareNum();
        this.reviewNum = videoView.getReviewNum();
        this.channelId = videoView.getChannelId();
        this.content = videoView.getContent();
        this.createTime = videoView.getCreateTime();
        this.origin = videoView.getOrigin();
        this.playerUrl = videoView.getPlayerUrl();
        this.publishTime = videoView.getPublishTime();
        this.createTime = videoView.getCreateTime();
        this.updateTime = videoView.getUpdateTime();
        this.status = videoView.getStatus();
        this.type = videoView.getType();
        // resList is shared with the source view, not copied, so both objects see the same list
        // and its changes.
        this.resList = videoView.getResList();
    }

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

    public List<UserInfo> getLikeList() {
        return likeList;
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

    /**
     * Unlike the other getters, this turns a null userHead into an empty string, so callers never
     * get null for the head even when setUserHead was never called. userName and userId can still
     * return null.
     */
    public String getUserHead() {
        return userHead == null ? "" : userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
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

    public void setLikeList(List<UserInfo> likeList) {
        this.likeList = likeList;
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

    /**
     * May store null; the getter masks it as "", so getUserHead cannot tell an unset head from an
     * explicitly empty one.
     */
    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
