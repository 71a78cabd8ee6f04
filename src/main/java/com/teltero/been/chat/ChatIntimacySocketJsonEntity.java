/*
 * Pairs an integer dataType with a payload that is already a ChatIntimacyEntity object.
 * ChatIntimacySocketStringEntity carries the same dataType but leaves the payload as a raw String.
 */
package com.teltero.been.chat;

public class ChatIntimacySocketJsonEntity {
    private ChatIntimacyEntity data;
    private Integer dataType;

    public ChatIntimacyEntity getData() {
        return data;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setData(ChatIntimacyEntity data) {
        this.data = data;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }
}
