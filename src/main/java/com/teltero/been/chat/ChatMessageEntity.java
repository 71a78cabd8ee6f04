/*
 * Models one chat message on top of BaseChatMessage, holding text, image links, voice data, a
 * sending timestamp, session, user and character ids, and several flags. Voice data appears twice:
 * as the flat audioDuration and voiceUrl fields and again inside the nested VoiceMessage. Nothing
 * here copies between the two, so each is set and read on its own. All methods only store or
 * return values.
 */
package com.teltero.been.chat;

import java.util.ArrayList;

public class ChatMessageEntity extends BaseChatMessage {
    private Integer audioDuration;
    private Integer bizType;
    private String chapterId;
    private ArrayList<String> imageUrls;
    private String message;
    private String postNftUid;
    /**
     * messageType is a primitive int, so it reads 0 until set, and a stored type of 0 cannot be
     * told apart from an unset one.
     */
    private int messageType;
    /**
     * sendingTimestamp is boxed and may be null; the class fixes no unit for it.
     */
    private Long sendingTimestamp;
    private Long sessionId;
    private Long userId;
    private Long virtualCharacterId;
    private VoiceMessage voiceMessage;
    private String voiceUrl;
    /**
     * isBornChapter has no initializer, so it is null until set, and callers must check it before
     * unboxing.
     */
    private Boolean isBornChapter;
    /**
     * isTalkAbout and isGreeting start as false. The setters take a Boolean and can still store
     * null, after which the getters return null.
     */
    private Boolean isTalkAbout = false;
    private Boolean isGreeting = false;

    public Integer getAudioDuration() {
        return audioDuration;
    }

    public Integer getBizType() {
        return bizType;
    }

    /**
     * The Boolean getters drop the "is" prefix that their fields carry.
     */
    public Boolean getBornChapter() {
        return isBornChapter;
    }

    public String getChapterId() {
        return chapterId;
    }

    public Boolean getGreeting() {
        return isGreeting;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getPostNftUid() {
        return postNftUid;
    }

    public Long getSendingTimestamp() {
        return sendingTimestamp;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public Boolean getTalkAbout() {
        return isTalkAbout;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public VoiceMessage getVoiceMessage() {
        return voiceMessage;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setAudioDuration(Integer audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setBornChapter(Boolean bornChapter) {
        isBornChapter = bornChapter;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setGreeting(Boolean greeting) {
        isGreeting = greeting;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPostNftUid(String postNftUid) {
        this.postNftUid = postNftUid;
    }

    public void setSendingTimestamp(Long sendingTimestamp) {
        this.sendingTimestamp = sendingTimestamp;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTalkAbout(Boolean talkAbout) {
        isTalkAbout = talkAbout;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public void setVoiceMessage(VoiceMessage voiceMessage) {
        this.voiceMessage = voiceMessage;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * Nested voice payload holding transcript text, a duration and a link.
     */
    public static class VoiceMessage {
        private String text;
        /**
         * The duration starts at 0 rather than null, so a VoiceMessage whose duration was never
         * set reports 0.
         */
        private Integer audioDuration = 0;
        private String voiceUrl;

        public String getText() {
            return text;
        }

        /**
         * getVoiceTime and setVoiceTime read and write the field audioDuration; the accessor name
         * differs from the field name.
         */
        public Integer getVoiceTime() {
            return audioDuration;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setVoiceTime(Integer voiceTime) {
            this.audioDuration = voiceTime;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
