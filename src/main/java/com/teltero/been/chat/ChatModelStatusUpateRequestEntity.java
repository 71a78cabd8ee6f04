/*
 * Carries only the chatModelId to apply, stored and returned unchanged.
 */
package com.teltero.been.chat;

public class ChatModelStatusUpateRequestEntity {

    private String chatModelId;
    public String getChatModelId() {
        return chatModelId;
    }
    public void setChatModelId(String chatModelId) {
        this.chatModelId = chatModelId;
    }
}
