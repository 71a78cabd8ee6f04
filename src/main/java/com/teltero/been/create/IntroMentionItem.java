/*
 * Gson bean of two strings, userId and userName, read and written through getters and setters
 * under the same JSON keys.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * A user mentioned in a character's introduction, by id and name.
 */
public class IntroMentionItem extends BaseEntity {
    /**
     * The id is kept as a string, not a number, so it stays exactly as the JSON gives it.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
