/*
 * Gson bean of a name and value pair, each read from a JSON key equal to its field name and
 * exposed through a getter and setter.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * One language style of a character, identified by its value.
 */
public class CreateSiyaLauncherEntity extends BaseEntity {
    /**
     * Both fields are strings and stay null when their key is missing from the JSON.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
