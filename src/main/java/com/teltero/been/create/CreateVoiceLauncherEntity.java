/*
 * Models a list of selectable voices as Gson reads it: a top-level values array whose entries each
 * wrap their voice data in a nameValuePairs object. Data goes from the outer list to ValuesDTO and
 * then to NameValuePairsDTO, where the voice fields live. Each entry also carries a selected flag
 * for the user's choice, which starts false.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class CreateVoiceLauncherEntity extends BaseEntity {
    @SerializedName("values")
    private List<ValuesDTO> values;
    public List<ValuesDTO> getValues() {
        return values;
    }

    public void setValues(List<ValuesDTO> values) {
        this.values = values;
    }

    public static class ValuesDTO {
        @SerializedName("nameValuePairs")
        private NameValuePairsDTO nameValuePairs;
        /**
         * Not annotated, so Gson reads and writes it under the key selected; it starts false on
         * each new entry, and nothing here keeps a single entry selected.
         */
        private boolean selected=false;

        public NameValuePairsDTO getNameValuePairs() {
            return nameValuePairs;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setNameValuePairs(NameValuePairsDTO nameValuePairs) {
            this.nameValuePairs = nameValuePairs;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class NameValuePairsDTO {
            /**
             * The Java name differs from the JSON key: the trialSentencesUrl value is read and
             * written through getAuditionUrl and setAuditionUrl.
             */
            @SerializedName("trialSentencesUrl")
            private String auditionUrl;
            /**
             * Integer flag read from JSON; null when the key is absent, so compare with equals or
             * check for null before unboxing.
             */
            @SerializedName("enable")
            private Integer enable;
            @SerializedName("gender")
            private Integer gender;
            @SerializedName("service")
            private String service;
            /**
             * The field keeps the JSON key's name but is exposed through getVitsVoiceId and
             * setVitsVoiceId, so no getter named after voiceCloneId exists.
             */
            @SerializedName("voiceCloneId")
            private Integer voiceCloneId;
            /**
             * String id, separate from the Integer voiceCloneId; the two are carried side by side
             * and nothing here links them.
             */
            @SerializedName("voiceId")
            private String voiceId;
            @SerializedName("voiceName")
            private String voiceName;
            @SerializedName("voiceNftUid")
            private String voiceNftUid;

            public String getAuditionUrl() {
                return auditionUrl;
            }

            public Integer getEnable() {
                return enable;
            }

            public Integer getGender() {
                return gender;
            }

            public String getService() {
                return service;
            }

            public Integer getVitsVoiceId() {
                return voiceCloneId;
            }

            public String getVoiceId() {
                return voiceId;
            }

            public String getVoiceName() {
                return voiceName;
            }

            public String getVoiceNftUid() {
                return voiceNftUid;
            }

            public void setAuditionUrl(String auditionUrl) {
                this.auditionUrl = auditionUrl;
            }

            public void setEnable(Integer enable) {
                this.enable = enable;
            }

            public void setGender(Integer gender) {
                this.gender = gender;
            }

            public void setService(String service) {
                this.service = service;
            }

            public void setVitsVoiceId(Integer vitsVoiceId) {
                this.voiceCloneId = vitsVoiceId;
            }

            public void setVoiceId(String voiceId) {
                this.voiceId = voiceId;
            }

            public void setVoiceName(String voiceName) {
                this.voiceName = voiceName;
            }

            public void setVoiceNftUid(String voiceNftUid) {
                this.voiceNftUid = voiceNftUid;
            }
        }
    }
}
