/*
 * Holds five String values (des, isNull, key, remark, type), each with a plain getter and setter.
 */
package com.letv.bigstar.platform.biz.model;

public class DicBean {
    private String des;
    /**
     * isNull is a String, not a boolean, so any text can be stored and its meaning is up to
     * whoever reads it.
     */
    private String isNull;
    private String key;
    private String remark;
    private String type;

    public String getDes() {
        return des;
    }

    public String getIsNull() {
        return isNull;
    }

    public String getKey() {
        return key;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }
}
