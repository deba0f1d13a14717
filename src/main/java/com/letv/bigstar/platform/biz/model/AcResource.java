/*
 * Holds one resource entry in seven private fields. Every field has a getter and a setter that
 * store and return the value with no checks, conversion or copying.
 */
package com.letv.bigstar.platform.biz.model;

public class AcResource {
    private int id;
    /**
     * The accessors keep this field's lowercase first letter, so they are spelled getpId and
     * setpId, not getPId and setPId.
     */
    private int pId;
    private String resName;
    private int resOrder;
    private String resRemark;
    private String resUrl;
    /**
     * This field and the other int fields read 0 until a setter runs, so an unset value cannot be
     * told apart from an explicit 0.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getResName() {
        return resName;
    }

    public int getResOrder() {
        return resOrder;
    }

    public String getResRemark() {
        return resRemark;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getpId() {
        return pId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResOrder(int resOrder) {
        this.resOrder = resOrder;
    }

    public void setResRemark(String resRemark) {
        this.resRemark = resRemark;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }


}
