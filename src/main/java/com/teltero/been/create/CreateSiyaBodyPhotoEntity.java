/*
 * Carries the promptId and syncId strings of a response, bound by Gson to matching JSON keys,
 * together with the fields of BaseEntity. Each field stays null when its key is absent.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class CreateSiyaBodyPhotoEntity extends BaseEntity {

    @SerializedName("promptId")
    private String promptId;
    @SerializedName("syncId")
    private String syncId;

    public String getPromptId() {
        return promptId;
    }

    public String getSyncId() {
        return syncId;
    }

    public void setPromptId(String promptId) {
        this.promptId = promptId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }
}
