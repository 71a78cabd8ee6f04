/*
 * Holds one equity entry decoded from JSON, as found in the level lists of
 * SubscriptionDotPackageEntity.PermissionsMapDTO, with a name, type, description, enabled flag and
 * two icon URLs. Accessors only read and write fields, and nothing here chooses between
 * turnOnIconUrl and turnOffIconUrl based on enabled.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscriptionDotPackageEquityEntity {

    @SerializedName("desc")
    private String desc;
    @SerializedName("enabled")
    private Boolean enabled;
    /**
     * permissionName starts as "" so it reads non-null when the JSON omits the key, unlike desc
     * and the icon URLs, which stay null. An explicit JSON null still sets it to null.
     */
    @SerializedName("permissionName")
    private String permissionName = "";
    @SerializedName("permissionType")
    private Integer permissionType;
    @SerializedName("turnOffIconUrl")
    private String turnOffIconUrl;
    @SerializedName("turnOnIconUrl")
    private String turnOnIconUrl;
    /**
     * This isSelect is annotated, unlike the one in the package DTOs, but "isSelect" equals the
     * field name, so Gson reads the same key either way.
     */
    @SerializedName("isSelect")
    private Boolean isSelect = false;

    public String getDesc() {
        return desc;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public Integer getPermissionType() {
        return permissionType;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public String getTurnOffIconUrl() {
        return turnOffIconUrl;
    }

    public String getTurnOnIconUrl() {
        return turnOnIconUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public void setPermissionType(Integer permissionType) {
        this.permissionType = permissionType;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setTurnOffIconUrl(String turnOffIconUrl) {
        this.turnOffIconUrl = turnOffIconUrl;
    }

    public void setTurnOnIconUrl(String turnOnIconUrl) {
        this.turnOnIconUrl = turnOnIconUrl;
    }
}
