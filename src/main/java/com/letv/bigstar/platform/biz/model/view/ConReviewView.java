/*
 * Presents one comment for display. It holds the comment's place in a thread (root and parent
 * ids), the channel and resource it belongs to, its author and the replied-to author, its like
 * count and type, and the viewer's like flag. The constructor copies sixteen fields from a
 * ConReview and takes the like flag from the caller. colorValue and isLocal are set only through
 * their setters, so they stay at -1 and false otherwise. HotReviewListView groups lists of these
 * views with totals.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.ConReview;

import java.sql.Timestamp;

/**
 * 评论
 * 
 */
public class ConReviewView {

    /**
     * uuid
     */
    private String id;

    /**
     * 根节点id
     */
    private String rootId;

    /**
     * 父id
     */
    private String parentId;

    /**
     * 频道id
     */
    private String channelId;

    /**
     * 资源id
     */
    private String resId;

    /**
     * 内容
     */
    private String content;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 父名称
     */
    private String pUserName;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 父ID
     */
    private String pUserId;

    /**
     * 用户头像
     */
    private String userHead;

    /**
     * 父头像
     */
    private String pUserHead;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 状态
     */
    private int status;

    /**
     * 点赞数
     */
    private int upNum;

    /**
     * 类型
     */
    private int type;

    /**
     * 是否赞过 0：否 1:是
     */
    private int up;

    /**
     * 临时占位名称颜色，默认-1
     */
    private int colorValue = -1;

    /**
     * Defaults to false and is not touched by either constructor; only setIsLocal changes it.
     */
    private boolean isLocal;

    public ConReviewView() {

    }

    /**
     * constructor.
     *
     * @param review
     * @param isUp
     */
    public ConReviewView(ConReview review, int isUp) {
        // up is taken from the caller; the field comment allows 0 or 1, but the value is not
        // checked.
        this.up = isUp;
        // A null review throws NullPointerException at this first getter call, so callers must
        // pass a loaded ConReview.
        this.channelId = review.getChannelId();
        this.content = review.getContent();
        this.createTime = review.getCreateTime();
        this.id = review.getId();
        this.parentId = review.getParentId();
        // ConReview's getters for the replied-to user are spelled with a lower-case p after get,
        // while this class uses getPUser and setPUser, so a text search for one spelling misses
        // the other.
        this.pUserHead = review.getpUserHead();
        this.pUserId = review.getpUserId();
        this.pUserName = review.getpUserName();
        this.resId = review.getResId();
        this.rootId = review.getRootId();
        this.status = review.getStatus();
        this.type = review.getType();
        this.upNum = review.getUpNum();
        this.userHead = review.getUserHead();
        this.userId = review.getUserId();
        this.userName = review.getUserName();
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Returns -1 for any view where setColorValue was never called, including every view built
     * from a ConReview.
     */
    public int getColorValue() {
        return colorValue;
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

    public String getPUserHead() {
        return pUserHead;
    }

    public String getPUserId() {
        return pUserId;
    }

    public String getPUserName() {
        return pUserName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getResId() {
        return resId;
    }

    public String getRootId() {
        return rootId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUp() {
        return up;
    }

    public int getUpNum() {
        return upNum;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The getter is named isLocal and the setter setIsLocal, so code that pairs them by name must
     * handle both spellings.
     */
    public boolean isLocal() {
        return isLocal;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setPUserHead(String pUserHead) {
        this.pUserHead = pUserHead;
    }

    public void setPUserId(String pUserId) {
        this.pUserId = pUserId;
    }

    public void setPUserName(String pUserName) {
        this.pUserName = pUserName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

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
