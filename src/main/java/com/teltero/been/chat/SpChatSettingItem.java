package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * One person's on/off chat setting, stored as JSON in the preferences.
 */
public class SpChatSettingItem {
    @SerializedName("userId")
    private String userId;
    @SerializedName("status")
    private boolean status;

    public SpChatSettingItem(String userId, boolean status) {
        this.userId = userId;
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isStatus() {
        return status;
    }
}
