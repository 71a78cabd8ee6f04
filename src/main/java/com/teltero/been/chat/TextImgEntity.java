package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message of text with images, sent as JSON in the message field.
 */
public class TextImgEntity {
    @SerializedName("text")
    private String text;

    @SerializedName("imageUrls")
    private java.util.ArrayList<String> imageUrls;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public java.util.ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(java.util.ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
