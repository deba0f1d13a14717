/*
 * Mutable holder for one role: a String id, a description, a name and two int values, each read
 * and written through plain getters and setters with no validation.
 */
package com.letv.bigstar.platform.biz.model;

public class AcRole {
    private String id;
    private String roleDesc;
    private String roleName;
    /**
     * roleOrder and roleType are primitives, so a new instance reports 0 for both rather than
     * null.
     */
    private int roleOrder;
    private int roleType;

    public String getId() {
        return id;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleOrder() {
        return roleOrder;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleOrder(int roleOrder) {
        this.roleOrder = roleOrder;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
