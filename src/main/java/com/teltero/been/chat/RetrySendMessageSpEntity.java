package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The last socket message sent, kept so it can be sent again: its event name and JSON payload.
 */
public class RetrySendMessageSpEntity {
    @SerializedName("event")
    private String event;
    @SerializedName("data")
    private String data;

    public RetrySendMessageSpEntity(String event, String data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public String getData() {
        return data;
    }
}
