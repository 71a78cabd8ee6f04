package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Chat colour style switch of one user with one character, stored as JSON in the preferences.
 */
public class ChatSettingStyleSPEntity {
    @SerializedName("userId")
    private String userId;
    @SerializedName("vcId")
    private String vcId;
    @SerializedName("colorStatus")
    private int colorStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVcId() {
        return vcId;
    }

    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    public int getColorStatus() {
        return colorStatus;
    }

    public void setColorStatus(int colorStatus) {
        this.colorStatus = colorStatus;
    }
}
