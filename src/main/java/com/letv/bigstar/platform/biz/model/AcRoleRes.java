/*
 * Pairs a role id with a resource id under its own id, all three kept as Strings and read or
 * written through unchecked accessors.
 */
package com.letv.bigstar.platform.biz.model;

public class AcRoleRes {
    private String id;
    private String resId;
    private String roleId;

    public String getId() {
        return id;
    }

    public String getResId() {
        return resId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
