/*
 * Groups three tag lists of one element type T from a single response: character-setting,
 * recommended and special tags.
 */
package com.teltero.been.create;

import java.util.List;

/**
 * Create Siya Tag Response
 * @param <T>
 */
public class CreateVirtualAllTagResponse<T> {
    private List<T> characterSettingsTagList;
    private List<T> recommendTagList;
    private List<T> specialTagList;

    public List<T> getCharacterSettingsTagList() {
        return characterSettingsTagList;
    }

    public List<T> getRecommendTagList() {
        return recommendTagList;
    }

    public List<T> getSpecialTagList() {
        return specialTagList;
    }

    public void setCharacterSettingsTagList(List<T> characterSettingsTagList) {
        this.characterSettingsTagList = characterSettingsTagList;
    }

    public void setRecommendTagList(List<T> recommendTagList) {
        this.recommendTagList = recommendTagList;
    }

    public void setSpecialTagList(List<T> specialTagList) {
        this.specialTagList = specialTagList;
    }

}
