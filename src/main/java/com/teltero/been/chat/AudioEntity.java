/*
 * Holds one audio clip: its local file path, the URL the service returned, its duration and an int
 * index, all as public fields with accessors. The duration accessors are named getAudioTime and
 * setAudioTime but read and write audioDuration.
 */
package com.teltero.been.chat;

public class AudioEntity {

    public String AudioFilePath;//语音文件地址
    public String AudioHttpUrl;//服务返回的音频url
    public Integer audioDuration;//音频时长
    public int natureIndex;

    public String getAudioFilePath() {
        return AudioFilePath;
    }

    public String getAudioHttpUrl() {
        return AudioHttpUrl;
    }

    /**
     * Returns the Integer duration as stored, or null if it was never set.
     */
    public Integer getAudioTime() {
        return audioDuration;
    }

    public int getNatureIndex() {
        return natureIndex;
    }

    public void setAudioFilePath(String audioFilePath) {
        AudioFilePath = audioFilePath;
    }

    public void setAudioHttpUrl(String audioHttpUrl) {
        AudioHttpUrl = audioHttpUrl;
    }

    public void setAudioTime(Integer audioTime) {
        this.audioDuration = audioTime;
    }

    public void setNatureIndex(int natureIndex) {
        this.natureIndex = natureIndex;
    }
}
