/*
 * Holds one banner entry: Gson reads the cover image, jump type and link, title, content and id
 * from the annotated keys. resourceImg has no annotation, so under Gson's default naming policy it
 * is filled only if the JSON uses that exact field name. Otherwise it stays null until
 * setResourceImg is called.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * 首页-banner数据类
 */
public class BannerEntity extends BaseEntity {

    @SerializedName("coverImg")
    private String coverImg;
    /**
     * Primitive int, so a banner without jumpType reads as 0 rather than null.
     */
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpLink")
    private String jumpLink;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("id")
    private String id;

    //图片ID
    private Integer resourceImg;

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public int getJumpType() {
        return jumpType;
    }

    public Integer getResourceImg() {
        return resourceImg;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setResourceImg(Integer resourceImg) {
        this.resourceImg = resourceImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
