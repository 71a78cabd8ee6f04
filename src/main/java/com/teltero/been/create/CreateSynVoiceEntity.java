/*
 * Carries one synthesized voice result as Gson reads it: the audio URL and its duration, a boxed
 * Long that stays null when the JSON omits it.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;

/**
 * 创建Siya 音频链接和时间实体
 */

public class CreateSynVoiceEntity {
    @SerializedName("audioDuration")
    private Long audioDuration;
    @SerializedName("voiceUrl")
    private String voiceUrl;
    public Long getAudioDuration() {
        return audioDuration;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setAudioDuration(Long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
    public CreateSynVoiceEntity() {
        super();
    }
}
