/*
 * Describes a resource entry with ids, URL, duration, sort order, type, payment fields and a
 * creation time, held in a Serializable bean whose accessors store and return values unchanged.
 * Every field type (String, int, Timestamp) is itself serializable, so instances can be written
 * with Java serialization.
 */
package com.letv.bigstar.platform.biz.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 媒资信息
 *
 */
public class CompereResource implements Serializable {

    /**
     * Fixed so serialized forms stay readable while the class changes; altering it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3713590476974815807L;

    private String id;
    private String vid;
    private String pid;
    /**
     * The accessors are named getdId and setdId, so tools that derive property names from accessor
     * methods see the name from those methods; renaming them changes that name.
     */
    private String dId;
    private String vtp;
    private String url;
    /**
     * Stored as an int with no unit conversion; it reads 0 when unset.
     */
    private int duration;
    private String desName;
    private int sort;
    private int type;
    /**
     * Null until set; the copy stored here is the same Timestamp object the setter received.
     */
    private Timestamp createTime;
    private String remark1;
    private String pay;
    private int payType;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getDesName() {
        return desName;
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

    public int getSort() {
        return sort;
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

    public String getdId() {
        return dId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDesName(String desName) {
        this.desName = desName;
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

    public void setSort(int sort) {
        this.sort = sort;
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

    public void setdId(String dId) {
        this.dId = dId;
    }

}
