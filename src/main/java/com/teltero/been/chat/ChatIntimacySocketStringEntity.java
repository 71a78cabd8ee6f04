/*
 * Holds a dataType with an unparsed String payload. It is the counterpart of
 * ChatIntimacySocketJsonEntity, whose data is already a ChatIntimacyEntity.
 */
package com.teltero.been.chat;

public class ChatIntimacySocketStringEntity {
    private String data;
    private Integer dataType;

    public String getData() {
        return data;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }
}
