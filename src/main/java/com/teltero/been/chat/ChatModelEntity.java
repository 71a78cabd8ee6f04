/*
 * Describes one selectable chat model by id, name and description. All three are Strings taken and
 * returned unchanged, with no checks.
 */
package com.teltero.been.chat;

public class ChatModelEntity {
    /**
     * chatModelId is a String, as in ChatModelStatusEntity.ChatModelDTO and
     * ChatModelStatusUpateRequestEntity, so ids from these classes compare directly with equals.
     */
    private String chatModelId;
    private String chatModelName;
    private String description;

    public String getChatModelId() {
        return chatModelId;
    }

    public String getChatModelName() {
        return chatModelName;
    }

    public String getDescription() {
        return description;
    }

    public void setChatModelId(String chatModelId) {
        this.chatModelId = chatModelId;
    }

    public void setChatModelName(String chatModelName) {
        this.chatModelName = chatModelName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
