/*
 * Holds one user notification: title, text, type and read state, plus a nested NotificationDataDTO
 * with the details attached to it. Gson fills each field from the key in its @SerializedName.
 * Object-typed fields take whatever JSON shape arrives: under Gson's default handling a string
 * becomes String, a number Double, an object a map and an array a list, so callers must check the
 * runtime type before casting. Integer fields are boxed and stay null when their key is absent.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * 用户消息数据
 */
public class UserNotificationDetailEntity extends BaseEntity {
    @SerializedName("iconUrl")
    private Object iconUrl;
    @SerializedName("jumpUrl")
    private Object jumpUrl;
    @SerializedName("notificationData")
    private NotificationDataDTO notificationData;
    @SerializedName("notificationId")
    private Integer notificationId;
    /**
     * Boxed, so switching on it or comparing it with == to an int unboxes it and throws
     * NullPointerException when the key was missing.
     */
    @SerializedName("notificationType")
    private Integer notificationType;
    /**
     * Boxed like notificationType; null-check it first, or call equals on a non-null Integer,
     * before testing its value.
     */
    @SerializedName("readStatus")
    private Integer readStatus;
    @SerializedName("text")
    private String text;
    @SerializedName("title")
    private String title;

    public Object getIconUrl() {
        return iconUrl;
    }

    public Object getJumpUrl() {
        return jumpUrl;
    }

    public NotificationDataDTO getNotificationData() {
        return notificationData;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setIconUrl(Object iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setJumpUrl(Object jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNotificationData(NotificationDataDTO notificationData) {
        this.notificationData = notificationData;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationType(Integer notificationType) {
        this.notificationType = notificationType;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested detail block; none of its fields is primitive, so any key the response leaves
     * out leaves that field null.
     */
    public static class NotificationDataDTO {
        @SerializedName("adjustmentTime")
        private String adjustmentTime;
        @SerializedName("avatarUrl")
        private Object avatarUrl;
        /**
         * currentSubPrice and newSubPrice are both boxed, so subtracting one from the other
         * unboxes both and throws NullPointerException if either is missing.
         */
        @SerializedName("currentSubPrice")
        private Integer currentSubPrice;
        @SerializedName("customizeGender")
        private String customizeGender;
        /**
         * adjustmentTime, expireTime, nextDeductionTime and operatingTime are all kept as strings;
         * this class parses none of them.
         */
        @SerializedName("expireTime")
        private String expireTime;
        /**
         * Bound as Integer here, unlike UserInfoEntity, where gender is a string parsed by its
         * getter; Gson reads a quoted "1" as 1, but non-numeric text makes deserialization throw.
         */
        @SerializedName("gender")
        private Integer gender;
        @SerializedName("name")
        private String name;
        @SerializedName("newSubPrice")
        private Integer newSubPrice;
        @SerializedName("nextDeductionTime")
        private String nextDeductionTime;
        @SerializedName("operatingStatus")
        private Integer operatingStatus;
        @SerializedName("operatingTime")
        private String operatingTime;
        @SerializedName("siyaId")
        private String siyaId;
        /**
         * Object-typed like avatarUrl; under Gson's default handling a numeric id arrives as
         * Double, so an id of 12 comes back as "12.0" when turned into text.
         */
        @SerializedName("virtualCharacterId")
        private Object virtualCharacterId;

        public String getAdjustmentTime() {
            return adjustmentTime;
        }

        public Object getAvatarUrl() {
            return avatarUrl;
        }

        public Integer getCurrentSubPrice() {
            return currentSubPrice;
        }

        public String getCustomizeGender() {
            return customizeGender;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public Integer getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public Integer getNewSubPrice() {
            return newSubPrice;
        }

        public String getNextDeductionTime() {
            return nextDeductionTime;
        }

        public Integer getOperatingStatus() {
            return operatingStatus;
        }

        public String getOperatingTime() {
            return operatingTime;
        }

        public String getSiyaId() {
            return siyaId;
        }

        /**
         * Returns the raw Object as bound, with no conversion, so the caller must check its
         * runtime type before use.
         */
        public Object getVirtualCharacterId() {
            return virtualCharacterId;
        }

        public void setAdjustmentTime(String adjustmentTime) {
            this.adjustmentTime = adjustmentTime;
        }

        public void setAvatarUrl(Object avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCurrentSubPrice(Integer currentSubPrice) {
            this.currentSubPrice = currentSubPrice;
        }

        public void setCustomizeGender(String customizeGender) {
            this.customizeGender = customizeGender;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewSubPrice(Integer newSubPrice) {
            this.newSubPrice = newSubPrice;
        }

        public void setNextDeductionTime(String nextDeductionTime) {
            this.nextDeductionTime = nextDeductionTime;
        }

        public void setOperatingStatus(Integer operatingStatus) {
            this.operatingStatus = operatingStatus;
        }

        public void setOperatingTime(String operatingTime) {
            this.operatingTime = operatingTime;
        }

        public void setSiyaId(String siyaId) {
            this.siyaId = siyaId;
        }

        public void setVirtualCharacterId(Object virtualCharacterId) {
            this.virtualCharacterId = virtualCharacterId;
        }
    }
}
