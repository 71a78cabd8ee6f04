/*
 * Holds a list of code/language pairs and a voice map typed as Object, both bound by Gson from
 * JSON keys, together with whatever BaseEntity provides.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class CreateChatLauncherEntity extends BaseEntity {

    /**
     * Declared as Object, so its runtime type follows whatever JSON value Gson finds there; for
     * example, a JSON object becomes a map. Callers must check the type or cast it before use.
     */
    @SerializedName("voiceMap")
    private Object voiceMap;
    @SerializedName("languageList")
    private List<LanguageListDTO> languageList;


    public List<LanguageListDTO> getLanguageList() {
        return languageList;
    }

    public Object getVoiceMap() {
        return voiceMap;
    }

    public void setLanguageList(List<LanguageListDTO> languageList) {
        this.languageList = languageList;
    }

    public void setVoiceMap(Object voiceMap) {
        this.voiceMap = voiceMap;
    }

    public static class LanguageListDTO {

        @SerializedName("code")
        private String code;
        @SerializedName("language")
        private String language;

        public String getCode() {
            return code;
        }

        public String getLanguage() {
            return language;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }
}
