/*
 * Gives the chat message classes that extend it one shared public msgId string.
 */
package com.teltero.been.chat;

public class BaseChatMessage {
    public String msgId;//消息标识

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
