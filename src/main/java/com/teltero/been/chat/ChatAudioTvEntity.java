/*
 * Carries one text string and its matching voice URL, which Gson fills from the text and voiceUrl
 * keys; both can also be set through the public fields or the accessors.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

public class ChatAudioTvEntity {
    /**
     * 对话中虚拟人的文本.
     */
    @SerializedName("text")
    public String text;
    /**
     * 文本对应的语音url.
     **/
    @SerializedName("voiceUrl")
    public String voiceUrl;

    public String getText() {
        return text;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
