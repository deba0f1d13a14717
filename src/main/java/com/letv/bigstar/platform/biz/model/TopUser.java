/*
 * Holds a user's head, nickname, id and an interaction count through plain accessors.
 */
package com.letv.bigstar.platform.biz.model;

public class TopUser {

    private String head;

    private String nickname;

    private String userId;

    /**
     * A boxed Long, so it can be null; unboxing it into a long when unset throws
     * NullPointerException.
     */
    private Long interCount;

    public String getHead() {
        return head;
    }

    public Long getInterCount() {
        return interCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setInterCount(Long interCount) {
        this.interCount = interCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
