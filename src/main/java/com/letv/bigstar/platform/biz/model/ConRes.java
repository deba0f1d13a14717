/*
 * Serializable, mutable record for one resource of the kind ConD collects in its resList. It holds
 * a type code, URL, duration, pay data, id, pid, resId, vid and vtp strings, a remark, and a
 * creation Timestamp. Every field has a getter and setter that pass values straight through.
 * Because the class is Serializable, instances inside a ConD list serialize along with it.
 */
package com.letv.bigstar.platform.biz.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class ConRes implements Serializable {
    private static final long serialVersionUID = 1L;
    private Timestamp createTime;
    /**
     * duration and payType are ints defaulting to 0, so an unset duration reads as 0.
     */
    private int duration;
    private String id;
    /**
     * pay and payType are stored separately with no check that they match.
     */
    private String pay;
    private int payType;
    private String pid;
    /**
     * remark1 is held as given; nothing here limits its length or content.
     */
    private String remark1;
    private String resId;
    /**
     * type reads 0 until set and is not restricted to particular codes here.
     */
    private int type;
    private String url;
    private String vid;
    private String vtp;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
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

    public String getRemark1() {
        return remark1;
    }

    public String getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public String getVtp() {
        return vtp;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVtp(String vtp) {
        this.vtp = vtp;
    }
}
