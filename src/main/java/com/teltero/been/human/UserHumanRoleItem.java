/*
 * Gson-mapped item with an id, a name, a description, an nsfw status, a visibility value and a
 * vcId, plus one unannotated field, expendStatus, exposed through isExpendStatus and
 * setExpendStatus.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;

public class UserHumanRoleItem {
    @SerializedName("desc")
    private String desc;
    @SerializedName("id")
    private String id;
    @SerializedName("itemName")
    private String itemName;
    /**
     * Stored as a primitive int, so an absent key leaves 0, which cannot be told apart from an
     * explicit 0. visibility is an Integer and stays null instead.
     */
    @SerializedName("nsfwStatus")
    private int nsfwStatus;
    @SerializedName("visibility")
    private Integer visibility;
    @SerializedName("vcId")
    private String vcId;


    private boolean expendStatus;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getNsfwStatus() {
        return nsfwStatus;
    }

    public String getVcId() {
        return vcId;
    }

    public boolean isExpendStatus() {
        return expendStatus;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setExpendStatus(boolean expendStatus) {
        this.expendStatus = expendStatus;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNsfwStatus(int nsfwStatus) {
        this.nsfwStatus = nsfwStatus;
    }

    public void setVcId(String vcId) {
        this.vcId = vcId;
    }
}
