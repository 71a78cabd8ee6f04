package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * Gson-mapped description of one tag: its id, name, font colour, a list of ball colours and a
 * permanent flag, exposed through plain getters and setters.
 */
public class HumanTagEntity extends BaseEntity {

    @SerializedName("ballColors")
    private List<String> ballColors;
    @SerializedName("fontColor")
    private String fontColor;
    @SerializedName("name")
    private String name;
    /**
     * This is a boxed Boolean, so it is null when the key is missing, and unboxing it straight
     * into a boolean would throw NullPointerException.
     */
    @SerializedName("permanent")
    private Boolean permanent;
    @SerializedName("tagId")
    private String tagId;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getBallColors() {
        return ballColors;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getName() {
        return name;
    }

    public Boolean getPermanent() {
        return permanent;
    }

    public String getTagId() {
        return tagId;
    }

    public void setBallColors(List<String> ballColors) {
        this.ballColors = ballColors;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermanent(Boolean permanent) {
        this.permanent = permanent;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
