package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Acknowledgement of a socket message: the server's id of the message.
 */
public class SocketSendAckEntity {
    @SerializedName("msgId")
    private String msgId;

    @SerializedName("code")
    private String code;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
