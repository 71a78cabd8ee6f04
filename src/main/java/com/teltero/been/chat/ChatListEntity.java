/*
 * Models one page of a chat list: a total count plus rows. Each row describes a session with a
 * character, covering avatar and portrait links, chat-mode flags, the last message, its sending
 * time and the pin state. Every @SerializedName repeats its field's name, so renaming a Java field
 * keeps the JSON key. The class extends BaseEntity and adds only these two fields.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class ChatListEntity extends BaseEntity {
    @SerializedName("total")
    private Integer total;
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One session row. The boxed Boolean flags may be null when their keys are absent, while isPin
     * is a primitive and can only be true or false.
     */
    public static class RowsDTO {
        @SerializedName("avatarUrl")
        private String avatarUrl;
        @SerializedName("bodyPortraitUrl")
        private String bodyPortraitUrl;
        /**
         * enableHotChat and enableNaturalChat are Boolean, so unboxing a missing value in an if
         * throws NullPointerException.
         */
        @SerializedName("enableHotChat")
        private Boolean enableHotChat;
        @SerializedName("enableNaturalChat")
        private Boolean enableNaturalChat;
        @SerializedName("isKolCertification")
        private Boolean isKolCertification;
        @SerializedName("lastMessage")
        private String lastMessage;
        /**
         * lastSendingTime is kept as an unparsed String, unlike the Long time in ChatLastMessage.
         */
        @SerializedName("lastSendingTime")
        private String lastSendingTime;
        @SerializedName("name")
        private String name;
        /**
         * Because isPin is a primitive, a missing key leaves it false; it is the only flag in the
         * row that cannot be null.
         */
        @SerializedName("isPin")
        private boolean isPin;
        @SerializedName("roleType")
        private String roleType;
        /**
         * sessionId and virtualCharacterId are Long and userId is Integer. Comparisons against
         * other entities must match these types: Long.valueOf(5).equals("5") is false.
         */
        @SerializedName("sessionId")
        private Long sessionId;
        @SerializedName("userId")
        private Integer userId;
        @SerializedName("virtualCharacterId")
        private Long virtualCharacterId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBodyPortraitUrl() {
            return bodyPortraitUrl;
        }

        public Boolean getEnableHotChat() {
            return enableHotChat;
        }

        public Boolean getEnableNaturalChat() {
            return enableNaturalChat;
        }

        /**
         * The getter drops the "is" prefix while the field keeps it; Gson reads the field, so the
         * key stays isKolCertification.
         */
        public Boolean getKolCertification() {
            return isKolCertification;
        }

        public String getLastMessage() {
            return lastMessage;
        }

        public String getLastSendingTime() {
            return lastSendingTime;
        }

        public String getName() {
            return name;
        }

        public boolean isPin() {
            return this.isPin;
        }

        public String getRoleType() {
            return roleType;
        }

        public Long getSessionId() {
            return sessionId;
        }

        public Integer getUserId() {
            return userId;
        }

        public Long getVirtualCharacterId() {
            return virtualCharacterId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBodyPortraitUrl(String bodyPortraitUrl) {
            this.bodyPortraitUrl = bodyPortraitUrl;
        }

        public void setEnableHotChat(Boolean enableHotChat) {
            this.enableHotChat = enableHotChat;
        }

        public void setEnableNaturalChat(Boolean enableNaturalChat) {
            this.enableNaturalChat = enableNaturalChat;
        }

        public void setKolCertification(Boolean kolCertification) {
            isKolCertification = kolCertification;
        }

        public void setLastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
        }

        public void setLastSendingTime(String lastSendingTime) {
            this.lastSendingTime = lastSendingTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPin(boolean pin) {
            isPin = pin;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setSessionId(Long sessionId) {
            this.sessionId = sessionId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setVirtualCharacterId(Long virtualCharacterId) {
            this.virtualCharacterId = virtualCharacterId;
        }
    }
}
