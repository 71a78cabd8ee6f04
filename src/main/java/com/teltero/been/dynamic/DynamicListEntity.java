/*
 * Gson-mapped paged feed extending BaseEntity: a total and an ArrayList of RowsDTO, each row
 * describing one post. A row carries its sender, text, counts and chapter, plus media given twice:
 * as MultimediaDetails objects and as a plain list of multimediaUrls. Most fields map straight
 * from their JSON keys. isMine and isTalkThis start as false, and getHasFollowed turns a null into
 * false; every other getter can return null.
 */
package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseChapter;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class DynamicListEntity extends BaseEntity {
    @SerializedName("rows")
    private ArrayList<RowsDTO> rows;
    @SerializedName("total")
    private Integer total;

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

    public static class RowsDTO {
        @SerializedName("chapter")
        private BaseChapter chapter;
        /**
         * collectCount arrives as a String while likeCount is an Integer, so the two counts need
         * different handling before any arithmetic or comparison.
         */
        @SerializedName("collectCount")
        private String collectCount;
        @SerializedName("content")
        private String content;
        @SerializedName("hasFollowed")
        private Boolean hasFollowed;
        /**
         * isKolCertification and isLike have no default, so their getters return null when the key
         * is absent.
         */
        @SerializedName("isKolCertification")
        private Boolean isKolCertification;
        @SerializedName("isLike")
        private Boolean isLike;
        @SerializedName("likeCount")
        private Integer likeCount;
        /**
         * multimediaDetails and multimediaUrls are separate lists; nothing here keeps them the
         * same length or order, and either may be null.
         */
        @SerializedName("multimediaDetails")
        private List<MultimediaDetails> multimediaDetails;
        @SerializedName("multimediaType")
        private Integer multimediaType;
        @SerializedName("multimediaUrls")
        private List<String> multimediaUrls;
        @SerializedName("postId")
        private String postId;
        @SerializedName("postType")
        private String postType;
        @SerializedName("publishTime")
        private String publishTime;
        @SerializedName("senderAvatarUrl")
        private String senderAvatarUrl;
        @SerializedName("senderCustomizeGender")
        private String senderCustomizeGender;
        @SerializedName("senderGender")
        private String senderGender;
        @SerializedName("senderId")
        private String senderId;
        @SerializedName("senderNickname")
        private String senderNickname;
        @SerializedName("title")
        private String title;
        @SerializedName("visibility")
        private Integer visibility;

        /**
         * Initialized to false, and RowsDTO has only the implicit no-arg constructor, so Gson runs
         * this initializer. A row whose JSON lacks "isMine" therefore reads false rather than
         * null.
         */
        @SerializedName("isMine")
        private Boolean isMine = false;
        private Boolean isTalkThis = false;

        public BaseChapter getChapter() {
            return chapter;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public String getContent() {
            return content;
        }

        public Boolean getHasFollowed() {
            // Writes false into the field when it is null, so this getter never returns null; a
            // row with no "hasFollowed" key yields false, and so does every later read.
            if (hasFollowed == null){
                hasFollowed = false;
            }
            return hasFollowed;
        }

        public Boolean getKolCertification() {
            return isKolCertification;
        }

        /**
         * Returns the raw Boolean, so a missing "isLike" gives null, and using it directly in an
         * if statement throws NullPointerException on unboxing.
         */
        public Boolean getLike() {
            return isLike;
        }

        public Integer getLikeCount() {
            return likeCount;
        }

        public Boolean getMine() {
            return isMine;
        }

        public List<MultimediaDetails> getMultimediaDetails() {
            return multimediaDetails;
        }

        public Integer getMultimediaType() {
            return multimediaType;
        }

        public List<String> getMultimediaUrls() {
            return multimediaUrls;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostType() {
            return postType;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getSenderAvatarUrl() {
            return senderAvatarUrl;
        }

        public String getSenderCustomizeGender() {
            return senderCustomizeGender;
        }

        public String getSenderGender() {
            return senderGender;
        }

        /**
         * senderId and senderGender are both Strings in this row, whereas DynamicPostDetailsEntity
         * holds senderGender as an Integer.
         */
        public String getSenderId() {
            return senderId;
        }

        public String getSenderNickname() {
            return senderNickname;
        }

        public Boolean getTalkThis() {
            return isTalkThis;
        }

        public String getTitle() {
            return title;
        }

        public Integer getVisibility() {
            return visibility;
        }

        public void setChapter(BaseChapter chapter) {
            this.chapter = chapter;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHasFollowed(Boolean hasFollowed) {
            this.hasFollowed = hasFollowed;
        }

        public void setKolCertification(Boolean kolCertification) {
            isKolCertification = kolCertification;
        }

        public void setLike(Boolean like) {
            isLike = like;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }

        public void setMine(Boolean mine) {
            isMine = mine;
        }

        public void setMultimediaDetails(List<MultimediaDetails> multimediaDetails) {
            this.multimediaDetails = multimediaDetails;
        }

        public void setMultimediaType(Integer multimediaType) {
            this.multimediaType = multimediaType;
        }

        public void setMultimediaUrls(List<String> multimediaUrls) {
            this.multimediaUrls = multimediaUrls;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setSenderAvatarUrl(String senderAvatarUrl) {
            this.senderAvatarUrl = senderAvatarUrl;
        }

        public void setSenderCustomizeGender(String senderCustomizeGender) {
            this.senderCustomizeGender = senderCustomizeGender;
        }

        public void setSenderGender(String senderGender) {
            this.senderGender = senderGender;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setSenderNickname(String senderNickname) {
            this.senderNickname = senderNickname;
        }

        public void setTalkThis(Boolean talkThis) {
            isTalkThis = talkThis;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVisibility(Integer visibility) {
            this.visibility = visibility;
        }

        /**
         * One media item with a url, a frameUrl, and width and height as boxed Integers. A missing
         * dimension stays null, so computing an aspect ratio needs null and zero checks; for
         * example, width 1080 over height 1920 gives 0.5625.
         */
        public static class MultimediaDetails {
            @SerializedName("frameUrl")
            private String frameUrl;
            @SerializedName("height")
            private Integer height;
            @SerializedName("url")
            private String url;
            @SerializedName("width")
            private Integer width;

            public String getFrameUrl() {
                return frameUrl;
            }

            public Integer getHeight() {
                return height;
            }

            public String getUrl() {
                return url;
            }

            public Integer getWidth() {
                return width;
            }

            public void setFrameUrl(String frameUrl) {
                this.frameUrl = frameUrl;
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(Integer width) {
                this.width = width;
            }
        }
    }
}
