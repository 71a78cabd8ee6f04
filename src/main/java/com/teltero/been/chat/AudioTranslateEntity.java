/*
 * Holds recognized speech text, its translation and the language of the translated text as three
 * public String fields; the getters and setters read and write them directly with no checks, and
 * each stays null until set.
 */
package com.teltero.been.chat;

public class AudioTranslateEntity {

    public String AudioText;//语音内容
    public String AudioTranslateText;//语音翻译
    public String AudioTranslateLanguage;//语音转换后的语言

    public String getAudioText() {
        return AudioText;
    }

    public String getAudioTranslateLanguage() {
        return AudioTranslateLanguage;
    }

    public String getAudioTranslateText() {
        return AudioTranslateText;
    }

    public void setAudioText(String audioText) {
        this.AudioText = audioText;
    }

    public void setAudioTranslateLanguage(String audioTranslateLanguage) {
        this.AudioTranslateLanguage = audioTranslateLanguage;
    }

    public void setAudioTranslateText(String audioTranslateText) {
        this.AudioTranslateText = audioTranslateText;
    }
}
