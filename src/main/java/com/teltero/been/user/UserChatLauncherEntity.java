/*
 * Holds two strings, chatLanguage and languageShow, bound by Gson to JSON keys of the same names,
 * alongside whatever BaseEntity declares.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class UserChatLauncherEntity extends BaseEntity {
    /**
     * The annotation pins the JSON key, so renaming the field does not change which key is read.
     */
    @SerializedName(value = "chatLanguage")
    private String chatLanguage;
    @SerializedName(value = "languageShow")
    private String languageShow;

    public String getChatLanguage() {
        return chatLanguage;
    }

    public String getLanguageShow() {
        return languageShow;
    }

    public void setChatLanguage(String chatLanguage) {
        this.chatLanguage = chatLanguage;
    }

    public void setLanguageShow(String languageShow) {
        this.languageShow = languageShow;
    }
}
