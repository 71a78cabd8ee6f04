package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Head of an intimacy socket message: dataType says whether data is JSON (0) or text.
 */
public class ChatIntimacySocketBaseEntity {
    @SerializedName("dataType")
    private Integer dataType;

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }
}
