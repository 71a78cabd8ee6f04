/*
 * A mutable chat message record: its text, an int type code, a message id, a send timestamp, and
 * session, user and virtual character ids. It also holds voice data and a load-top flag. Each
 * field has a plain getter and setter, and no value is validated. Unset Long fields read as null
 * and messageType reads as 0. Only getLoadTop substitutes a value for null.
 */
package com.teltero.been.event;

import com.teltero.been.chat.ChatMessageEntity;

public class EventSocketLastMessage {

    private String message;//消息体
    private int messageType;//消息体类型
    /**
     * Unlike the other fields this one is public, so code can change it directly as well as
     * through setMsgId.
     */
    public String msgId;//消息唯一标识
    private Long sendingTimestamp;//当前发送时间戳
    private Long sessionId;//会话id
    private Long userId;//用户id
    private Long virtualCharacterId;//虚拟人物id
    /**
     * Typed as ChatMessageEntity.VoiceMessage, not the nested VoiceMessage below, so an instance
     * of the nested class cannot be stored here.
     */
    private ChatMessageEntity.VoiceMessage voiceMessage;//音频消息
    /**
     * Stored independently of voiceMessage; setting one does not update the other.
     */
    private String voiceUrl; //语音url
    /**
     * A boxed Boolean starting at false, which setLoadTop can still set to null.
     */
    Boolean isLoadTop = false;

    /**
     * Maps a null flag to false. For example, after setLoadTop(null) this returns false, not null,
     * so callers may unbox the result.
     */
    public Boolean getLoadTop() {
        if(isLoadTop==null){
            return false;
        }
        return isLoadTop;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMsgId() {
        return msgId;
    }

    public Long getSendingTimestamp() {
        return sendingTimestamp;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public ChatMessageEntity.VoiceMessage getVoiceMessage() {
        return voiceMessage;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setLoadTop(Boolean loadTop) {
        isLoadTop = loadTop;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSendingTimestamp(Long sendingTimestamp) {
        this.sendingTimestamp = sendingTimestamp;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public void setVoiceMessage(ChatMessageEntity.VoiceMessage voiceMessage) {
        this.voiceMessage = voiceMessage;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * Holds a voice message's text, duration and URL; the duration starts at 0 and the other two
     * start at null.
     */
    public static class VoiceMessage {
        private String text;
        private Integer audioDuration = 0;
        private String voiceUrl;

        public String getText() {
            return text;
        }

        /**
         * The accessor is named for voice time but reads the audioDuration field, and its setter
         * writes that same field.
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

        /**
         * Accepts null, which replaces the default 0, so getVoiceTime can then return null.
         */
        public void setVoiceTime(Integer audioDuration) {
            this.audioDuration = audioDuration;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
