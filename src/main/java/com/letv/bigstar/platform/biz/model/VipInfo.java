/*
 * Holds a user id, an int isvip and two long end times, stored and returned unchanged.
 */
package com.letv.bigstar.platform.biz.model;

public class VipInfo {
    private String userid;
    private int isvip;
    /**
     * A raw long; this class applies no unit or time conversion, and unset values read 0.
     */
    private long endtime;
    private long seniorendtime;

    public long getEndtime() {
        return endtime;
    }

    public int getIsvip() {
        return isvip;
    }

    public long getSeniorendtime() {
        return seniorendtime;
    }

    public String getUserid() {
        return userid;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setSeniorendtime(long seniorendtime) {
        this.seniorendtime = seniorendtime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
