/*
 * Gson-mapped profile of a character: its creator id, counters, like and ownership flags, one
 * newest post and a list of posts. The nested NewestPostDTO and PostsDTO hold the same four fields
 * but are distinct classes, so a post from the list cannot be stored as newestPost without
 * copying. Everything is filled by @SerializedName keys, and no field is derived or validated, so
 * absent keys leave nulls.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoBean {

    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("bodyPortraitUrl")
    private String bodyPortraitUrl;
    /**
     * chatNum and likeNum are boxed Integers, so they are null when absent, and unboxing them for
     * arithmetic would throw NullPointerException.
     */
    @SerializedName("chatNum")
    private Integer chatNum;
    @SerializedName("creatorOwnerId")
    private String creatorOwnerId;
    @SerializedName("customizeGender")
    private String customizeGender;
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("greeting")
    private String greeting;
    @SerializedName("greetingVoiceUrl")
    private String greetingVoiceUrl;
    /**
     * The fields keep the "is" prefix, but the accessors are getLike/setLike and getMine/setMine.
     * The annotations keep the JSON keys "isLike" and "isMine" bound whatever the accessors are
     * called.
     */
    @SerializedName("isLike")
    private Boolean isLike;
    @SerializedName("isMine")
    private Boolean isMine;
    /**
     * setLike does not touch likeNum, so a caller that flips the like flag must update the count
     * itself to keep the two consistent.
     */
    @SerializedName("likeNum")
    private Integer likeNum;
    @SerializedName("name")
    private String name;
    @SerializedName("newestPost")
    private NewestPostDTO newestPost;
    @SerializedName("overview")
    private String overview;
    /**
     * Null rather than empty when the key is absent, so check for null before iterating.
     */
    @SerializedName("posts")
    private List<PostsDTO> posts;
    @SerializedName("siyaId")
    private String siyaId;
    /**
     * Here tag is a single String, unlike the tag lists in HumanSearchEntity and
     * HumanTagForHumanEntity.
     */
    @SerializedName("tag")
    private String tag;
    @SerializedName("virtualCharacterId")
    private String virtualCharacterId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBodyPortraitUrl() {
        return bodyPortraitUrl;
    }

    public Integer getChatNum() {
        return chatNum;
    }

    public String getCreatorOwnerId() {
        return creatorOwnerId;
    }

    public String getCustomizeGender() {
        return customizeGender;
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

    public Boolean getLike() {
        return isLike;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public Boolean getMine() {
        return isMine;
    }

    public String getName() {
        return name;
    }

    public NewestPostDTO getNewestPost() {
        return newestPost;
    }

    public String getOverview() {
        return overview;
    }

    /**
     * Returns the live list, so changes by the caller affect this bean.
     */
    public List<PostsDTO> getPosts() {
        return posts;
    }

    public String getSiyaId() {
        return siyaId;
    }

    public String getTag() {
        return tag;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBodyPortraitUrl(String bodyPortraitUrl) {
        this.bodyPortraitUrl = bodyPortraitUrl;
    }

    public void setChatNum(Integer chatNum) {
        this.chatNum = chatNum;
    }

    public void setCreatorOwnerId(String creatorOwnerId) {
        this.creatorOwnerId = creatorOwnerId;
    }

    public void setCustomizeGender(String customizeGender) {
        this.customizeGender = customizeGender;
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

    public void setLike(Boolean like) {
        isLike = like;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public void setMine(Boolean mine) {
        isMine = mine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewestPost(NewestPostDTO newestPost) {
        this.newestPost = newestPost;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setPosts(List<PostsDTO> posts) {
        this.posts = posts;
    }

    public void setSiyaId(String siyaId) {
        this.siyaId = siyaId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    /**
     * The single newest post, with its content, id, image URL list and post time.
     */
    public static class NewestPostDTO {
        @SerializedName("content")
        private String content;
        @SerializedName("id")
        private String id;
        @SerializedName("imgUrls")
        private List<String> imgUrls;
        /**
         * postTime is kept as raw text with no parsing, so sorting or formatting by time needs the
         * caller to parse it, and that parse can fail.
         */
        @SerializedName("postTime")
        private String postTime;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getPostTime() {
            return postTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }
    }

    /**
     * One entry of posts. It has the same shape as NewestPostDTO but is a separate class, so
     * moving data between them means copying each field.
     */
    public static class PostsDTO {
        @SerializedName("content")
        private String content;
        @SerializedName("id")
        private String id;
        @SerializedName("imgUrls")
        private List<String> imgUrls;
        @SerializedName("postTime")
        private String postTime;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored image URL list, which is null when the key is absent.
         */
        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getPostTime() {
            return postTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }
    }
}
