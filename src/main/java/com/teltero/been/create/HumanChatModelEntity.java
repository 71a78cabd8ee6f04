/*
 * Describes one chat model as Gson reads it: an id and a display name, both strings, on top of
 * what BaseEntity adds. Both stay null when their keys are absent.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * ChatModel 单个实体
 */

public class HumanChatModelEntity extends BaseEntity {
    @SerializedName("chatModelId")
    private String chatModelId;
    @SerializedName("chatModelName")
    private String chatModelName;

    public String getChatModelId() {
        return chatModelId;
    }

    public String getChatModelName() {
        return chatModelName;
    }

    public void setChatModelId(String chatModelId) {
        this.chatModelId = chatModelId;
    }

    public void setChatModelName(String chatModelName) {
        this.chatModelName = chatModelName;
    }
}
