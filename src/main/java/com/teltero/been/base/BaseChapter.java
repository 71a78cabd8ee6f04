/*
 * Holds one chapter's data as Gson fills it from the JSON key named in each @SerializedName, read
 * and written through plain getters and setters with no checks or logic. Flags and counts use
 * wrapper types, so a key missing from the JSON leaves its field null rather than false or 0. The
 * born-chapter flag has two getter names and two setter names, and all four use the same
 * isBornChapter field.
 */
package com.teltero.been.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseChapter {

    /**
     *   章节下是否拥有.
     */
    @SerializedName("isOwned")
    private Boolean isOwned;

    /**
     * 聊天次数.
     **/
    @SerializedName("chatCount")
    private String chatCount;
    /**
     *   简介.
     */
    @SerializedName("overview")
    private String overview;
    /**
     *   是否出生章节.
     */
    @SerializedName("isBornChapter")
    private Boolean isBornChapter;

    /**
     * 供选话题.
     */
    @SerializedName("instantReplies")
    private ArrayList<String> instantReplies;
    /**
     * 开场白音频时长.
     */
    @SerializedName("greetingVoiceDuration")
    private Integer greetingVoiceDuration;
    /**
     * 虚拟人物id.
     */
    @SerializedName("virtualCharacterId")
    private String virtualCharacterId;
    /**
     * 开场白.
     */
    @SerializedName("greeting")
    private String greeting;
    /**
     * 开场白音频地址.
     */
    @SerializedName("greetingVoiceUrl")
    private String greetingVoiceUrl;
    /**
     * 背景图.
     */
    @SerializedName("backgroundImg")
    private String backgroundImg;
    /**
     *  标题.
     */
    @SerializedName("title")
    private String title;
    /**
     *  章节id.
     */
    @SerializedName("chapterId")
    private String chapterId;
    /** 可用类型. */
    @SerializedName("availableType")
    private String availableType;

    public String getAvailableType() {
        return availableType;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    /**
     * Reads the same field as getIsBornChapter, so either name gives the same value, including
     * null when the JSON had no isBornChapter key.
     */
    public Boolean getBornChapter() {
        return isBornChapter;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChatCount() {
        return chatCount;
    }

    public String getGreeting() {
        return greeting;
    }

    /**
     * Returns the Integer as stored, so auto-unboxing it to an int throws NullPointerException
     * when the JSON had no greetingVoiceDuration key.
     */
    public Integer getGreetingVoiceDuration() {
        return greetingVoiceDuration;
    }

    public String getGreetingVoiceUrl() {
        return greetingVoiceUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits to it change this chapter;
     * it is null when the key was absent.
     */
    public ArrayList<String> getInstantReplies() {
        return instantReplies;
    }

    public Boolean getIsBornChapter() {
        return isBornChapter;
    }

    public String getOverview() {
        return overview;
    }

    /**
     * Returns a Boolean that may be null, so writing if (getOwned()) throws NullPointerException
     * when the JSON had no isOwned key; check for null or compare with Boolean.TRUE.
     */
    public Boolean getOwned() {
        return isOwned;
    }

    public String getTitle() {
        return title;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setAvailableType(String availableType) {
        this.availableType = availableType;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    /**
     * Writes the same field as setIsBornChapter, so whichever of the two setters runs last decides
     * the value.
     */
    public void setBornChapter(Boolean bornChapter) {
        isBornChapter = bornChapter;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * The chat count is kept as text, so a caller must parse it before doing any arithmetic or
     * numeric comparison.
     */
    public void setChatCount(String chatCount) {
        this.chatCount = chatCount;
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
     * Stores the given list reference without copying it, so later changes the caller makes to
     * that list also show up in this chapter.
     */
    public void setInstantReplies(ArrayList<String> instantReplies) {
        this.instantReplies = instantReplies;
    }

    public void setIsBornChapter(Boolean isBornChapter) {
        this.isBornChapter = isBornChapter;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setOwned(Boolean owned) {
        isOwned = owned;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
