/*
 * A serializable copy of a user's nickname, head and userId, built either empty or from a User,
 * and sorted by userId alone.
 */
package com.letv.bigstar.platform.biz.model;

import java.io.Serializable;

public class UserInfo implements Serializable, Comparable<UserInfo> {

    private static final long serialVersionUID = 1L;

    private String nickname;

    private String head;

    private String userId;

    public UserInfo() {
    }

    /**
     * Copies the three fields from the given User at construction time; a null user throws
     * NullPointerException.
     */
    public UserInfo(final User user) {
        this.nickname = user.getNickname();
        this.head = user.getHead();
        this.userId = user.getUserId();

    }

    /**
     * Compares userIds as strings, so "u10" sorts before "u9" because '1' < '9'; a null userId on
     * either side throws NullPointerException.
     */
    @Override
    public int compareTo(final UserInfo other) {
        return this.userId.compareTo(other.userId);
    }

    public String getHead() {
        return this.head;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setHead(final String head) {
        this.head = head;
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

}
