/*
 * Mutable record tying a reply to a review through reviewId and rootId. It holds its own id, the
 * replying user's id and name, an upNum counter and a creation Timestamp, all through unchecked
 * accessors.
 */
package com.letv.bigstar.platform.biz.model;

import java.sql.Timestamp;

public class ConReviewReply {
    private Timestamp createTime;
    private String id;
    /**
     * reviewId and rootId are stored independently, so nothing ensures they belong to the same
     * thread.
     */
    private String reviewId;
    private String rootId;
    /**
     * upNum defaults to 0 and is neither incremented nor bounded here.
     */
    private int upNum;
    private String userId;
    private String userName;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getRootId() {
        return rootId;
    }

    public int getUpNum() {
        return upNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
