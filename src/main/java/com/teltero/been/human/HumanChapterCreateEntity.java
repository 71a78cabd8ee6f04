/*
 * Holds a chapter's full details as Gson reads them from the annotated keys. Three getters repair
 * missing data lazily: availableType falls back to 0, isBornChapter to false, and instantReplies
 * to three blank strings. Each default is written back into the field, so later calls, and any
 * later serialization, see it. The other getters return the raw field, which stays null when its
 * key was absent.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;

/**
 * 章节详情数据类&创建一对一聊天
 */
public class HumanChapterCreateEntity extends BaseEntity {

    // 标题
    @SerializedName(value = "title")
    private String title;
    // 角色id
    @SerializedName(value = "virtualCharacterId")
    private String virtualCharacterId;
    // 创作数量
    @SerializedName(value = "totalSupply")
    private Integer totalSupply;
    // 价格
    @SerializedName(value = "price")
    private String price;
    // 预估级别
    @SerializedName(value = "level")
    private String level;
    // 简介
    @SerializedName(value = "overview")
    private String overview;
    // 背景图
    @SerializedName(value = "backgroundImg")
    private String backgroundImg;
    // 封面图
    @SerializedName(value = "coverImg")
    private String coverImg;
    // 故事
    @SerializedName(value = "story")
    private String story;
    // 声音
    @SerializedName(value = "greetingVoiceUrl")
    private String greetingVoiceUrl;
    // 欢迎语
    @SerializedName(value = "greeting")
    private String greeting;
    // 用户快捷回复
    @SerializedName(value = "instantReplies")
    private ArrayList<String> instantReplies;
    // 语音时长
    @SerializedName(value = "greetingVoiceDuration")
    private Long greetingVoiceDuration;
    // 章节类型
    @SerializedName(value = "availableType")
    private Integer availableType;
    // 章节id
    @SerializedName(value = "chapterId")
    private String chapterId;
    // 是否可以删除
    @SerializedName(value = "isCanDelete")
    private Boolean isCanDelete;
    // 是否是初始章节
    @SerializedName(value = "isBornChapter")
    private Boolean isBornChapter;

    /**
     * Replaces null with 0 and stores it, so a response without availableType gives 0 here. After
     * setAvailableType(null) the field is null again until the next read.
     */
    public Integer getAvailableType() {
        if (availableType == null) {
            availableType = 0;
        }
        return availableType;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    /**
     * Same lazy pattern as getAvailableType, with false as the default. The field name keeps the
     * isBornChapter JSON key, while the accessor pair drops the is prefix.
     */
    public Boolean getBornChapter() {
        if (isBornChapter == null) {
            isBornChapter = false;
        }
        return isBornChapter;
    }

    /**
     * No default here: when isCanDelete is absent this returns null, and unboxing it into a
     * boolean throws NullPointerException.
     */
    public Boolean getCanDelete() {
        return isCanDelete;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGreeting() {
        return greeting;
    }

    /**
     * Long here, while the list row type holds the same key as Integer, so moving a value between
     * them needs an explicit conversion.
     */
    public Long getGreetingVoiceDuration() {
        return greetingVoiceDuration;
    }

    public String getGreetingVoiceUrl() {
        return greetingVoiceUrl;
    }

    /**
     * When the field is null, builds a mutable list of three empty strings and keeps it. The same
     * instance then comes back on every later call, so edits through it change this entity. For
     * example, a response without instantReplies yields size 3, all "". An empty list from the
     * server is returned as is, not padded.
     */
    public ArrayList<String> getInstantReplies() {
        if (instantReplies == null) {
            instantReplies = new ArrayList<>();
            instantReplies.add("");
            instantReplies.add("");
            instantReplies.add("");
        }
        return instantReplies;
    }

    public String getLevel() {
        return level;
    }

    public String getOverview() {
        return overview;
    }

    /**
     * Price stays the String received, so any arithmetic needs parsing first.
     */
    public String getPrice() {
        return price;
    }

    public String getStory() {
        return story;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalSupply() {
        return totalSupply;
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

    public void setCanDelete(Boolean canDelete) {
        isCanDelete = canDelete;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public void setGreetingVoiceDuration(Long greetingVoiceDuration) {
        this.greetingVoiceDuration = greetingVoiceDuration;
    }

    public void setGreetingVoiceUrl(String greetingVoiceUrl) {
        this.greetingVoiceUrl = greetingVoiceUrl;
    }

    /**
     * Passing null makes the next getInstantReplies call rebuild the three-blank default.
     */
    public void setInstantReplies(ArrayList<String> instantReplies) {
        this.instantReplies = instantReplies;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSupply(Integer totalSupply) {
        this.totalSupply = totalSupply;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
