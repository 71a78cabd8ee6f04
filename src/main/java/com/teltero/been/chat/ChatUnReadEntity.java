/*
 * Gson bean pairing a user id with a count; the SerializedName keys match the upper-case field
 * names, so the JSON reads USER_ID and UN_READ_ITEM.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Count of unread messages of one user, cached as JSON.
 */
public class ChatUnReadEntity {
    @SerializedName("USER_ID")
    private String USER_ID;

    /**
     * A primitive int, so a missing key reads back as 0 rather than null.
     */
    @SerializedName("UN_READ_ITEM")
    private int UN_READ_ITEM;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public int getUN_READ_ITEM() {
        return UN_READ_ITEM;
    }

    public void setUN_READ_ITEM(int UN_READ_ITEM) {
        this.UN_READ_ITEM = UN_READ_ITEM;
    }
}
