/*
 * Maps one chat message as Gson reads it from the server: ids, sender, type codes, text, image and
 * voice URLs, audio duration, deducted points and a ChatPostsDTO extra-data object. The fields are
 * public and also have accessors that only read and write them, except getBizType. getBizType
 * replaces a missing bizType with 0 and stores that 0 back in the field, so after the first call
 * the field is no longer null.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatHttpEntity {


    /**
     * 音频时长.
     */
    @SerializedName("audioDuration")
    public Integer audioDuration;
    /**
     * 消息发送者头像.
     */
    @SerializedName("avatarUrl")
    public String avatarUrl;
    /**
     * 业务类型
     */
    @SerializedName("bizType")
    public Integer bizType;
    /**
     * 业务扩展字段，不同消息类型使用
     */
    @SerializedName("extraData")
    public ChatPostsDTO extraData;
    /**
     * id and msgId come from separate keys into separate fields, and nothing here links them.
     */
    @SerializedName("id")
    public String id;
    /**
     * 图片地址.
     */
    @SerializedName("imageUrls")
    public ArrayList<String> imageUrls;
    /**
     * 是否为取词响应
     */
    @SerializedName("isTalkAbout")
    public Boolean isTalkAbout;
    /**
     * 消息内容
     */
    @SerializedName("message")
    public String message;
    /**
     * 消息类型
     */
    @SerializedName("messageType")
    public Integer messageType;
    /**
     * 消息标识
     */
    @SerializedName("msgId")
    public String msgId;
    /**
     * 扣点
     */
    @SerializedName("pointsDeducted")
    public Integer pointsDeducted;
    /**
     * 消息发送者类型
     */
    @SerializedName("senderType")
    public Integer senderType;
    /**
     * 发送时间
     */
    @SerializedName("sendingTime")
    public String sendingTime;
    /**
     * 语音地址.
     */
    @SerializedName("voiceUrl")
    public String voiceUrl;

    public Integer getAudioDuration() {
        return audioDuration;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * For example, JSON without bizType leaves the field null; the first call sets it to 0 and
     * returns 0, and later calls return that stored 0. Because this getter writes the field,
     * serializing the object afterward emits bizType 0 where it was left out before.
     */
    public Integer getBizType() {
        // 为null时默认为0
        if (bizType == null) {
            bizType = 0;
        }
        return bizType;
    }

    public ChatPostsDTO getExtraData() {
        return extraData;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the list itself, not a copy; it is null when imageUrls was absent.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getMsgId() {
        return msgId;
    }

    public Integer getPointsDeducted() {
        return pointsDeducted;
    }

    public Integer getSenderType() {
        return senderType;
    }

    /**
     * The sending time stays a raw string, so any parsing or ordering by time is left to the
     * caller.
     */
    public String getSendingTime() {
        return sendingTime;
    }

    /**
     * getTalkAbout and setTalkAbout use the isTalkAbout field; as a Boolean it is null when the
     * key is absent.
     */
    public Boolean getTalkAbout() {
        return isTalkAbout;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setAudioDuration(Integer audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Accepts null, and the next getBizType call turns a null back into 0.
     */
    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setExtraData(ChatPostsDTO extraData) {
        this.extraData = extraData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPointsDeducted(Integer pointsDeducted) {
        this.pointsDeducted = pointsDeducted;
    }

    public void setSenderType(Integer senderType) {
        this.senderType = senderType;
    }

    public void setSendingTime(String sendingTime) {
        this.sendingTime = sendingTime;
    }

    public void setTalkAbout(Boolean talkAbout) {
        isTalkAbout = talkAbout;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
