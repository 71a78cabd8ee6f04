/*
 * Gson-mapped model of a search response: a total count plus rows, where each row describes one
 * character with its avatar, greeting, gender fields, tags and a nested voice setting. Gson fills
 * the fields through their @SerializedName keys, so the JSON key, not the Java field name, must
 * match what the server sends. Callers then read the values back through plain getters. Nothing is
 * validated or defaulted, so every field stays null when its key is absent from the JSON.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class HumanSearchEntity extends BaseEntity {
    /**
     * Nothing here ties total to rows.size(), so the two can differ, and either can be null when
     * the response omits it.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    @SerializedName("total")
    private Integer total;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
     * entity.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One search result. Numbers and text sit side by side: gender and followCount are Integers,
     * while customizeGender is free text held next to the numeric gender.
     */
    public static class RowsDTO {
        @SerializedName("avatarUrl")
        private String avatarUrl;
        @SerializedName("customizeGender")
        private String customizeGender;
        @SerializedName("followCount")
        private Integer followCount;
        @SerializedName("gender")
        private Integer gender;
        @SerializedName("greeting")
        private String greeting;
        @SerializedName("greetingVoiceUrl")
        private String greetingVoiceUrl;
        @SerializedName("name")
        private String name;
        @SerializedName("siyaId")
        private String siyaId;
        /**
         * The JSON key is "tags" but the accessors are getTag/setTag. Renaming either the field or
         * the accessors must keep this key, or Gson stops filling the list. The type is ArrayList
         * rather than List, so setTag only accepts an ArrayList.
         */
        @SerializedName("tags")
        private ArrayList<HumanSearchEntity.HumanSearchTags> tags;
        @SerializedName("virtualCharacterId")
        private String virtualCharacterId;
        @SerializedName("voice")
        private VoiceDTO voice;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCustomizeGender() {
            return customizeGender;
        }

        public Integer getFollowCount() {
            return followCount;
        }

        public Integer getGender() {
            return gender;
        }

        public String getGreeting() {
            return greeting;
        }

        public String getGreetingVoiceUrl() {
            return greetingVoiceUrl;
        }

        public String getName() {
            return name;
        }

        public String getSiyaId() {
            return siyaId;
        }

        /**
         * Hands out the live list, so edits by the caller change this row.
         */
        public ArrayList<HumanSearchTags> getTag() {
            return tags;
        }

        public String getVirtualCharacterId() {
            return virtualCharacterId;
        }

        public VoiceDTO getVoice() {
            return voice;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCustomizeGender(String customizeGender) {
            this.customizeGender = customizeGender;
        }

        public void setFollowCount(Integer followCount) {
            this.followCount = followCount;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setGreeting(String greeting) {
            this.greeting = greeting;
        }

        public void setGreetingVoiceUrl(String greetingVoiceUrl) {
            this.greetingVoiceUrl = greetingVoiceUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSiyaId(String siyaId) {
            this.siyaId = siyaId;
        }

        public void setTag(ArrayList<HumanSearchTags> tag) {
            this.tags = tag;
        }

        public void setVirtualCharacterId(String virtualCharacterId) {
            this.virtualCharacterId = virtualCharacterId;
        }

        public void setVoice(VoiceDTO voice) {
            this.voice = voice;
        }

        /**
         * Voice settings for one row. This type is separate from HumanTagForHumanEntity.VoiceDTO
         * despite the identical fields, so a value of one cannot be passed as the other without
         * copying each field.
         */
        public static class VoiceDTO {
            @SerializedName("interactiveLanguage")
            private String interactiveLanguage;
            @SerializedName("interactiveLanguageName")
            private String interactiveLanguageName;
            /**
             * The JSON key voiceCloneId is read into the field vitsVoiceId and is exposed only
             * through getVitsVoiceId/setVitsVoiceId. Searching the Java code for voiceCloneId
             * finds only this annotation.
             */
            @SerializedName("voiceCloneId")
            private Integer vitsVoiceId;
            @SerializedName("voiceNftUid")
            private String voiceNftUid;

            public String getInteractiveLanguage() {
                return interactiveLanguage;
            }

            public String getInteractiveLanguageName() {
                return interactiveLanguageName;
            }

            public Integer getVitsVoiceId() {
                return vitsVoiceId;
            }

            public String getVoiceNftUid() {
                return voiceNftUid;
            }

            public void setInteractiveLanguage(String interactiveLanguage) {
                this.interactiveLanguage = interactiveLanguage;
            }

            public void setInteractiveLanguageName(String interactiveLanguageName) {
                this.interactiveLanguageName = interactiveLanguageName;
            }

            public void setVitsVoiceId(Integer vitsVoiceId) {
                this.vitsVoiceId = vitsVoiceId;
            }

            public void setVoiceNftUid(String voiceNftUid) {
                this.voiceNftUid = voiceNftUid;
            }
        }
    }


    /**
     * Tag entry used by RowsDTO.tags, with its display text, type and value all kept as strings.
     */
    public static class HumanSearchTags {
        @SerializedName("displayText")
        private String displayText;
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;

        public String getDisplayText() {
            return displayText;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


}
