/*
 * Gson fills each notification from the answer; only readStatus has a setter, so the client can
 * flip the read flag on the held object without reloading the list.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * One notification of the list: title, text, time and whether it was read (0 unread, 1 read).
 */
public class UserNotificationEntity extends BaseEntity {
    @SerializedName("notificationId")
    private Integer notificationId;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("notificationTime")
    private String notificationTime;
    /**
     * Boxed: a missing key leaves null, which is neither 0 nor 1, so compare with equals rather
     * than unboxing.
     */
    @SerializedName("readStatus")
    private Integer readStatus;

    public Integer getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }
}
