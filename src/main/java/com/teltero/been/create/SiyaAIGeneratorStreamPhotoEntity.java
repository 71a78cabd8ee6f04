/*
 * Carries an AI image URL with a numeric gender and a free-text customizeGender. The fields are
 * public, so they can be read or written directly as well as through the accessors.
 */
package com.teltero.been.create;

public class SiyaAIGeneratorStreamPhotoEntity {
    public String aiImageUrl;
    public String customizeGender;
    /**
     * A primitive int, so an instance whose gender was never set reads 0 rather than null.
     */
    public int gender;

    public String getAiImageUrl() {
        return aiImageUrl;
    }

    public String getCustomizeGender() {
        return customizeGender;
    }

    public int getGender() {
        return gender;
    }

    public void setAiImageUrl(String aiImageUrl) {
        this.aiImageUrl = aiImageUrl;
    }

    public void setCustomizeGender(String customizeGender) {
        this.customizeGender = customizeGender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
