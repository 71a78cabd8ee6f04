/*
 * Gson bean of three fields that are set before serialising: the message id, the character id and
 * the chapter id, each under a JSON key equal to its field name.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Socket request that opens a chat session with a character (and chapter).
 */
public class CreateSessionMessageEntity {
    @SerializedName("msgId")
    private String msgId;

    /**
     * The id is a boxed Long, so it stays null until set, and Gson's default settings leave a null
     * field out of the JSON they write.
     */
    @SerializedName("virtualCharacterId")
    private Long virtualCharacterId;

    /**
     * A null chapterId is likewise omitted from the written JSON under Gson's default settings.
     */
    @SerializedName("chapterId")
    private String chapterId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
