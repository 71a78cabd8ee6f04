/*
 * Models one page of chapters: rows holds the entries and total the count from the server. Gson
 * fills both from the annotated keys with no defaults, so either is null when its key is missing.
 * Each row is a RowsDTO whose accessors mostly return the raw field. Only getHasFollowed
 * substitutes a value, and isOwned, being primitive, cannot be null.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多章节数据类
 */
public class HumanChapterListEntity extends BaseEntity {

    /**
     * May be null rather than empty when the response has no rows key, so a null check must come
     * before iterating.
     */
    @SerializedName(value = "rows")
    private List<RowsDTO> rows;
    /**
     * Read as its own number, and nothing here ties it to rows.size().
     */
    @SerializedName(value = "total")
    private Integer total;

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
     * Static nested class, so it can be constructed without an enclosing HumanChapterListEntity.
     * It does not extend BaseEntity, and it shares most keys with HumanChapterCreateEntity but
     * none of that class's lazy defaults.
     */
    public static class RowsDTO {

        @SerializedName(value = "availableType")
        private Integer availableType;
        @SerializedName(value = "hasFollowed")
        private Boolean hasFollowed;
        @SerializedName(value = "chapterType")
        private Integer chapterType;
        /**
         * Primitive boolean, so an absent isOwned key gives false. Its accessors are getIsOwned
         * and setIsOwned.
         */
        @SerializedName(value = "isOwned")
        private boolean isOwned;
        @SerializedName(value = "isBornChapter")
        private Boolean isBornChapter;
        @SerializedName(value = "chapterId")
        private String chapterId;
        @SerializedName(value = "virtualCharacterId")
        private String virtualCharacterId;
        @SerializedName(value = "overview")
        private String overview;
        @SerializedName(value = "title")
        private String title;
        @SerializedName(value = "backgroundImg")
        private String backgroundImg;
        @SerializedName(value = "coverImg")
        private String coverImg;
        @SerializedName(value = "chatCount")
        private String chatCount;
        @SerializedName(value = "greetingVoiceUrl")
        private String greetingVoiceUrl;
        @SerializedName(value = "greeting")
        private String greeting;
        /**
         * Integer here versus Long in HumanChapterCreateEntity for the same greetingVoiceDuration
         * key.
         */
        @SerializedName(value = "greetingVoiceDuration")
        private Integer greetingVoiceDuration;
        @SerializedName(value = "instantReplies")
        private ArrayList<String> instantReplies;

        /**
         * Returns null when availableType is absent, whereas
         * HumanChapterCreateEntity.getAvailableType turns that into 0.
         */
        public Integer getAvailableType() {
            return availableType;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        /**
         * No false fallback here, so this returns null when isBornChapter is missing.
         */
        public Boolean getBornChapter() {
            return isBornChapter;
        }

        public String getChapterId() {
            return chapterId;
        }

        public Integer getChapterType() {
            return chapterType;
        }

        /**
         * chatCount is kept as the String received, so numeric comparisons need parsing first.
         */
        public String getChatCount() {
            return chatCount;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getGreeting() {
            return greeting;
        }

        public Integer getGreetingVoiceDuration() {
            return greetingVoiceDuration;
        }

        public String getGreetingVoiceUrl() {
            return greetingVoiceUrl;
        }

        /**
         * Replaces a null hasFollowed with false and stores it. For example, the row
         * {"chapterId":"a"} gives false here and from getIsOwned, and null from getBornChapter and
         * getAvailableType.
         */
        public Boolean getHasFollowed() {
            if (hasFollowed == null) {
                hasFollowed = false;
            }
            return hasFollowed;
        }

        /**
         * Unlike the chapter detail type, this returns null when instantReplies is absent instead
         * of three blanks.
         */
        public ArrayList<String> getInstantReplies() {
            return instantReplies;
        }

        public boolean getIsOwned() {
            return isOwned;
        }

        public String getOverview() {
            return overview;
        }

        public String getTitle() {
            return title;
        }

        public String getVirtualCharacterId() {
            return virtualCharacterId;
        }

        public void setAvailableType(Integer availableType) {
            this.availableType = availableType;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setBornChapter(Boolean bornChapter) {
            isBornChapter = bornChapter;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterType(Integer chapterType) {
            this.chapterType = chapterType;
        }

        public void setChatCount(String chatCount) {
            this.chatCount = chatCount;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setGreeting(String greeting) {
            this.greeting = greeting;
        }

        public void setGreetingVoiceDuration(Integer greetingVoiceDuration) {
            this.greetingVoiceDuration = greetingVoiceDuration;
        }

        public void setGreetingVoiceUrl(String greetingVoiceUrl) {
            this.greetingVoiceUrl = greetingVoiceUrl;
        }

        /**
         * Setting null clears the field, but getHasFollowed still reports false and writes false
         * back.
         */
        public void setHasFollowed(Boolean hasFollowed) {
            this.hasFollowed = hasFollowed;
        }

        public void setInstantReplies(ArrayList<String> instantReplies) {
            this.instantReplies = instantReplies;
        }

        public void setIsOwned(boolean isOwned) {
            this.isOwned = isOwned;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVirtualCharacterId(String virtualCharacterId) {
            this.virtualCharacterId = virtualCharacterId;
        }
    }
}
