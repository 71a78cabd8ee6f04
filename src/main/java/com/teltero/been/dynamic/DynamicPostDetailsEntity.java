/*
 * Gson-mapped detail of a single post, extending BaseEntity. It holds the post's chapter, chat and
 * collect counts, follow and ownership flags, a memory status as both a code and display text, its
 * type, its publish time and the sender's gender. Some keys shared with DynamicListEntity.RowsDTO
 * use different types here: postId is a Long rather than a String, and senderGender an Integer
 * rather than a String. Values therefore need conversion when moved between the two. Unlike that
 * row, getHasFollowed and getMine here return null when their key is absent.
 */
package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseChapter;
import com.teltero.been.base.BaseEntity;

public class DynamicPostDetailsEntity extends BaseEntity {

    @SerializedName("chapter")
    private BaseChapter chapter;
    /**
     * chatCount is an Integer while collectCount is a String, so only chatCount can be used as a
     * number without parsing.
     */
    @SerializedName("chatCount")
    private Integer chatCount;
    @SerializedName("collectCount")
    private String collectCount;
    @SerializedName("hasFollowed")
    private Boolean hasFollowed;
    @SerializedName("isMine")
    private Boolean isMine;
    /**
     * memoryStatus and memoryStatusText are read from separate keys; nothing here derives one from
     * the other, so they reflect only what the response sent.
     */
    @SerializedName("memoryStatus")
    private Integer memoryStatus;
    @SerializedName("memoryStatusText")
    private String memoryStatusText;
    /**
     * A Long rather than a String, so unboxing a missing postId throws NullPointerException, and
     * Gson fails to parse a number too large for a long.
     */
    @SerializedName("postId")
    private Long postId;
    @SerializedName("postType")
    private String postType;
    @SerializedName("publishTime")
    private String publishTime;
    @SerializedName("senderCustomizeGender")
    private String senderCustomizeGender;
    @SerializedName("senderGender")
    private Integer senderGender;

    public BaseChapter getChapter() {
        return chapter;
    }

    public Integer getChatCount() {
        return chatCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public Boolean getHasFollowed() {
        // No default is applied here, unlike DynamicListEntity.RowsDTO.getHasFollowed, so this
        // returns null when "hasFollowed" was absent.
        return hasFollowed;
    }

    public Integer getMemoryStatus() {
        return memoryStatus;
    }

    public String getMemoryStatusText() {
        return memoryStatusText;
    }

    /**
     * Returns null when "isMine" was absent, because this field has no false initializer, unlike
     * the one in the list row.
     */
    public Boolean getMine() {
        return isMine;
    }

    public Long getPostId() {
        return postId;
    }

    public String getPostType() {
        return postType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSenderCustomizeGender() {
        return senderCustomizeGender;
    }

    public Integer getSenderGender() {
        return senderGender;
    }

    public void setChapter(BaseChapter chapter) {
        this.chapter = chapter;
    }

    public void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setHasFollowed(Boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public void setMemoryStatus(Integer memoryStatus) {
        this.memoryStatus = memoryStatus;
    }

    public void setMemoryStatusText(String memoryStatusText) {
        this.memoryStatusText = memoryStatusText;
    }

    public void setMine(Boolean mine) {
        isMine = mine;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSenderCustomizeGender(String senderCustomizeGender) {
        this.senderCustomizeGender = senderCustomizeGender;
    }

    public void setSenderGender(Integer senderGender) {
        this.senderGender = senderGender;
    }
}
