package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * One type a virtual character can have, as the server lists them: its name, its value (the role type, as text) and
 * a line describing it.
 */
public class CreateSelectTypeEntity extends BaseEntity {
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("desc")
    private String desc;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
