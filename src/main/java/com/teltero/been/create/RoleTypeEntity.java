/*
 * Holds a role type code with its description, and treats two instances as equal whenever their
 * codes match. This lets a set or map key by the code alone.
 */
package com.teltero.been.create;

import java.util.Objects;

public class RoleTypeEntity {
    private Integer roleType = null;
    private String roleDesc = null;

    public RoleTypeEntity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoleTypeEntity excludedTypeEntity = (RoleTypeEntity) o;
        // Only roleType is compared and roleDesc is ignored, so (1, "a") equals (1, "b").
        // Objects.equals also makes two instances with null codes equal.
        return Objects.equals(roleType, excludedTypeEntity.roleType);
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public Integer getRoleType() {
        return roleType;
    }

    @Override
    public int hashCode() {
        // Hashes only roleType, which keeps it consistent with equals; adding roleDesc here but
        // not there would let equal objects land in different hash buckets.
        return Objects.hash(roleType);
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public RoleTypeEntity(Integer roleType, String roleDesc) {
        this.roleType = roleType;
        this.roleDesc = roleDesc;
    }
}
