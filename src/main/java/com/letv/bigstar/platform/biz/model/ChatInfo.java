/*
 * Holds two long counts, interCount and joinUserCount, which read 0 until set.
 */
package com.letv.bigstar.platform.biz.model;

public class ChatInfo {

    private long interCount;

    private long joinUserCount;

    public long getInterCount() {
        return interCount;
    }

    public long getJoinUserCount() {
        return joinUserCount;
    }

    public void setInterCount(long interCount) {
        this.interCount = interCount;
    }

    public void setJoinUserCount(long joinUserCount) {
        this.joinUserCount = joinUserCount;
    }
}
