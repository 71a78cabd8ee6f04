package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Message sent over the socket, read back for the character it is for.
 */
public class SocketSendVcidEntity {
    @SerializedName("virtualCharacterId")
    private long virtualCharacterId;

    @SerializedName("sessionId")
    private String sessionId;

    public long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setVirtualCharacterId(long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
