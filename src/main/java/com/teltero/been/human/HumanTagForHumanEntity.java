/*
 * Gson-mapped response holding a total and a list of character rows. Each row carries profile
 * fields, counters, two Boolean flags, a list of type/value tags and a voice setting. The shape
 * mirrors HumanSearchEntity, but every nested type here is its own class, so rows, voices and tags
 * from the two responses are not interchangeable and must be copied field by field to move between
 * them. Gson fills everything by @SerializedName keys, and missing keys leave fields null.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;

public class HumanTagForHumanEntity extends BaseEntity {
    /**
     * rows is declared as an ArrayList here, unlike the List in HumanSearchEntity, so setRows only
     * accepts an ArrayList. total is stored independently and is not checked against rows.size().
     */
    @SerializedName("rows")
    private ArrayList<RowsDTO> rows;
    @SerializedName("total")
    private Integer total;

    /**
     * Returns the live list, so caller edits are visible through this entity.
     */
    public ArrayList<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(ArrayList<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One character entry. The counters are mixed: followCount is an Integer, while chatCount,
     * messageCount and popularity are Strings. Those three need parsing before any arithmetic, and
     * parsing can fail on non-numeric text.
     */
    public static class RowsDTO {
        @SerializedName("avatarUrl")
        private String avatarUrl;
        @SerializedName("chatCount")
        private String chatCount;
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
        /**
         * The field and key keep the "is" prefix, but the accessors drop it
         * (getJoinSkolaPlain/setJoinSkolaPlain). The annotation keeps Gson bound to the key
         * whatever the accessors are called. As a boxed Boolean it is null when absent, so test it
         * with Boolean.TRUE.equals instead of unboxing.
         */
        @SerializedName("isJoinSkolaPlain")
        private Boolean isJoinSkolaPlain;
        @SerializedName("isKolCertification")
        private Boolean isKolCertification;
        @SerializedName("messageCount")
        private String messageCount;
        @SerializedName("name")
        private String name;
        @SerializedName("overview")
        private String overview;
        @SerializedName("popularity")
        private String popularity;
        @SerializedName("siyaId")
        private String siyaId;
        /**
         * The key is "tags" while the accessors are getTag/setTag. The items are HumanForTags,
         * which has no displayText field, so a displayText sent by the server is dropped here even
         * though HumanSearchEntity.HumanSearchTags keeps it.
         */
        @SerializedName("tags")
        private ArrayList<HumanTagForHumanEntity.HumanForTags> tags;
        @SerializedName("virtualCharacterId")
        private String virtualCharacterId;
        /**
         * Qualified reference to this class's own VoiceDTO, not the VoiceDTO nested in
         * HumanSearchEntity.RowsDTO.
         */
        @SerializedName("voice")
        private HumanTagForHumanEntity.VoiceDTO voice;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getChatCount() {
            return chatCount;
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

        public Boolean getJoinSkolaPlain() {
            return isJoinSkolaPlain;
        }

        public Boolean getKolCertification() {
            return isKolCertification;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public String getPopularity() {
            return popularity;
        }

        public String getSiyaId() {
            return siyaId;
        }

        /**
         * Returns the live tag list, not a copy.
         */
        public ArrayList<HumanForTags> getTag() {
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

        public void setChatCount(String chatCount) {
            this.chatCount = chatCount;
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

        public void setJoinSkolaPlain(Boolean joinSkolaPlain) {
            isJoinSkolaPlain = joinSkolaPlain;
        }

        public void setKolCertification(Boolean kolCertification) {
            isKolCertification = kolCertification;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setSiyaId(String siyaId) {
            this.siyaId = siyaId;
        }

        public void setTag(ArrayList<HumanForTags> tag) {
            this.tags = tag;
        }

        public void setVirtualCharacterId(String virtualCharacterId) {
            this.virtualCharacterId = virtualCharacterId;
        }

        public void setVoice(VoiceDTO voice) {
            this.voice = voice;
        }
    }

    /**
     * Declared at the outer level beside RowsDTO rather than inside it, so other code refers to it
     * as HumanTagForHumanEntity.VoiceDTO.
     */
    public static class VoiceDTO {
        @SerializedName("interactiveLanguage")
        private String interactiveLanguage;
        @SerializedName("interactiveLanguageName")
        private String interactiveLanguageName;
        /**
         * As in HumanSearchEntity, the JSON key voiceCloneId lands in the field vitsVoiceId and is
         * reached only through the VitsVoiceId accessors.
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

    /**
     * Minimal tag with only type and value, both as strings; other keys in a tag object are
     * ignored when Gson reads it.
     */
    public static class HumanForTags {
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
