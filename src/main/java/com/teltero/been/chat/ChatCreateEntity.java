/*
 * Maps a chat session response: a session id, a NewSessionDTO with list-entry details, a
 * VirtualCharacter with display and reply settings, and a new-session flag. VirtualCharacter nests
 * an IntimacyDTO, which holds the current level as a CurrentIntimacyDTO and the full level list as
 * IntimacyDetailsDTO items. Gson fills each field from the key in its @SerializedName, and every
 * accessor only reads or writes one field. IntimacyDetailsDTO also has an isSelected flag with no
 * annotation, so Gson reads it from a key matching the field name, and it starts false when that
 * key is absent.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * sessionId here and sessionInfo.sessionId are separate fields, each filled only from its own key,
 * so nothing in this class keeps the two equal.
 */
public class ChatCreateEntity extends BaseEntity {

    /**
     * 会话id
     */
    @SerializedName("sessionId")
    private Long sessionId;
    /**
     * Holds the nested session details, or null when the JSON has no sessionInfo object.
     */
    @SerializedName("sessionInfo")
    private NewSessionDTO sessionInfo;
    /**
     * Holds the character settings for this session; the intimacy data sits two levels below it.
     */
    @SerializedName("virtualCharacter")
    private VirtualCharacter virtualCharacter;
    /**
     * A Boolean wrapper that is null when the key is absent, so callers must check for null before
     * unboxing it.
     */
    @SerializedName("isNewSession")
    private Boolean isNewSession;

    public Long getSessionId() {
        return sessionId;
    }

    public NewSessionDTO getSessionInfo() {
        return sessionInfo;
    }

    public VirtualCharacter getVirtualCharacter() {
        return virtualCharacter;
    }

    /**
     * Named isNewSession while its setter is setNewSession; both use the isNewSession field, and
     * the result may be null.
     */
    public Boolean isNewSession() {
        return isNewSession;
    }

    public void setNewSession(Boolean newSession) {
        isNewSession = newSession;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionInfo(NewSessionDTO sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setVirtualCharacter(VirtualCharacter virtualCharacter) {
        this.virtualCharacter = virtualCharacter;
    }

    /**
     * lastSendingTime and lastMessage are typed Object, so Gson keeps whatever JSON type arrives:
     * a string as String, a number as Double, a nested object as a map, or null.
     */
    public static class NewSessionDTO {
        /**
         * 会话id
         */
        @SerializedName("sessionId")
        private Long sessionId;
        /**
         * 虚拟人物头像地址
         */
        @SerializedName("avatarUrl")
        private String avatarUrl;
        /**
         * 虚拟人物昵称
         */
        @SerializedName("name")
        private String name;
        /**
         * 半身像地址
         */
        @SerializedName("bodyPortraitUrl")
        private String bodyPortraitUrl;
        /**
         * 最后一条消息创建时间
         */
        @SerializedName("lastSendingTime")
        private Object lastSendingTime;
        /**
         * 最后一条消息内容
         */
        @SerializedName("lastMessage")
        private Object lastMessage;
        /**
         * 虚拟角色id
         */
        @SerializedName("virtualCharacterId")
        private Long virtualCharacterId;
        /**
         * 是否开启自然化聊天
         */
        @SerializedName("enableNaturalChat")
        private Boolean enableNaturalChat;
        /** 允许热聊. */
        @SerializedName("enableHotChat")
        private Boolean enableHotChat;
        /** 置顶. */
        @SerializedName("isPin")
        private Boolean isPin;

        /**
         * Uses Integer, unlike the Long ids beside it, so Gson rejects a userId above 2147483647
         * instead of storing it.
         */
        @SerializedName("userId")
        private Integer userId;
        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBodyPortraitUrl() {
            return bodyPortraitUrl;
        }

        public Boolean getEnableNaturalChat() {
            return enableNaturalChat;
        }

        /**
         * Returns the raw Object that Gson produced, so check its runtime type before casting; for
         * example, a JSON number 5 comes back as the Double 5.0.
         */
        public Object getLastMessage() {
            return lastMessage;
        }

        /**
         * Follows the same Object rule as getLastMessage: a string timestamp arrives as a String
         * and a numeric one as a Double.
         */
        public Object getLastSendingTime() {
            return lastSendingTime;
        }

        public String getName() {
            return name;
        }

        public Long getSessionId() {
            return sessionId;
        }

        public Integer getUserId() {
            return userId;
        }

        /**
         * A Long here, while BaseChapter holds a virtual character id as a String, so comparing
         * the two needs a conversion first.
         */
        public Long getVirtualCharacterId() {
            return virtualCharacterId;
        }

        /**
         * Unlike the get-prefixed getters above, this and isPin use an is prefix on a Boolean
         * wrapper, and either may return null.
         */
        public Boolean isEnableHotChat() {
            return enableHotChat;
        }

        public Boolean isPin() {
            return isPin;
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

        public void setLastMessage(Object lastMessage) {
            this.lastMessage = lastMessage;
        }

        public void setLastSendingTime(Object lastSendingTime) {
            this.lastSendingTime = lastSendingTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPin(Boolean pin) {
            isPin = pin;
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

    /**
     * showHotChat here, IntimacyDTO.isAllowHotChat, CurrentIntimacyDTO.isAllowHotChat and
     * NewSessionDTO.enableHotChat are four distinct fields read from their own keys; no code here
     * derives one from another.
     */
    public static class VirtualCharacter {
        /**
         * 是否显示热聊.
         */
        @SerializedName("showHotChat")
        private Boolean showHotChat;
        /**
         * 聊天背景图 http 地址
         */
        @SerializedName("chatBackgroundImgUrl")
        private String chatBackgroundImgUrl;
        /**
         * 回复模式
         */
        @SerializedName("responseMode")
        private Integer responseMode;

        /**
         * 用户自定义聊天背景图
         */
        @SerializedName("customizeChatBackgroundImgUrl")
        private String customizeChatBackgroundImgUrl;

        /**
         * 角色类型
         */
        @SerializedName("roleType")
        private String roleType;

        /**
         * 亲密度.
         */
        @SerializedName("intimacy")
        private IntimacyDTO intimacy;

        /**
         * Returns only the user-customized background URL; chatBackgroundImgUrl is stored in its
         * own field.
         */
        public String getCustomizeChatBackgroundImgUrl() {
            return customizeChatBackgroundImgUrl;
        }

        public IntimacyDTO getIntimacy() {
            return intimacy;
        }

        /**
         * Returns the reply mode number as received, or null when the key is absent.
         */
        public Integer getResponseMode() {
            return responseMode;
        }

        public String getRoleType() {
            return roleType;
        }

        public Boolean getShowHotChat() {
            return showHotChat;
        }

        public void setCustomizeChatBackgroundImgUrl(String customizeChatBackgroundImgUrl) {
            this.customizeChatBackgroundImgUrl = customizeChatBackgroundImgUrl;
        }

        public void setIntimacy(IntimacyDTO intimacy) {
            this.intimacy = intimacy;
        }

        public void setResponseMode(Integer responseMode) {
            this.responseMode = responseMode;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setShowHotChat(Boolean showHotChat) {
            this.showHotChat = showHotChat;
        }
    }

    /**
     * The current level and the level list use different classes, so finding the list entry for
     * the current level means comparing a field such as intimacyId.
     */
    public static class IntimacyDTO {
        /**
         * 是否允许热聊.
         */
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;
        /**
         * 当前亲密度等级
         */
        @SerializedName("currentIntimacy")
        private CurrentIntimacyDTO currentIntimacy;
        /**
         * 亲密度详情
         */
        @SerializedName("intimacyDetails")
        private List<IntimacyDetailsDTO> intimacyDetails;
        /**
         * 亲密度值
         */
        @SerializedName("intimacyScore")
        private Integer intimacyScore;
        /**
         * 是否锁定
         */
        @SerializedName("isLocked")
        private Boolean isLocked;

        /**
         * Its accessors drop the is prefix (getAllowHotChat and setAllowHotChat), while
         * CurrentIntimacyDTO uses getIsAllowHotChat for a field with the same key.
         */
        public Boolean getAllowHotChat() {
            return isAllowHotChat;
        }

        public CurrentIntimacyDTO getCurrentIntimacy() {
            return currentIntimacy;
        }

        /**
         * Returns the list reference itself: null when the key is absent, empty when the JSON
         * array is empty, so callers must handle both cases.
         */
        public List<IntimacyDetailsDTO> getIntimacyDetails() {
            return intimacyDetails;
        }

        /**
         * Returns the score as an Integer, null when the key is absent, so check it before
         * unboxing for arithmetic.
         */
        public Integer getIntimacyScore() {
            return intimacyScore;
        }

        public Boolean getLocked() {
            return isLocked;
        }

        public void setAllowHotChat(Boolean allowHotChat) {
            isAllowHotChat = allowHotChat;
        }

        public void setCurrentIntimacy(CurrentIntimacyDTO currentIntimacy) {
            this.currentIntimacy = currentIntimacy;
        }

        public void setIntimacyDetails(List<IntimacyDetailsDTO> intimacyDetails) {
            this.intimacyDetails = intimacyDetails;
        }

        public void setIntimacyScore(Integer intimacyScore) {
            this.intimacyScore = intimacyScore;
        }

        public void setLocked(Boolean locked) {
            isLocked = locked;
        }
    }

    /**
     * Has the same six mapped fields as IntimacyDetailsDTO, without the activation and selection
     * fields; the two classes share no parent, so code handling both must read each one
     * separately.
     */
    public static class CurrentIntimacyDTO {
        /**
         * 亲密度id
         */
        @SerializedName("intimacyId")
        private String intimacyId;
        /**
         * 亲密度等级名称
         */
        @SerializedName("levelName")
        private String levelName;
        /**
         * 亲密度等级值
         */
        @SerializedName("levelValue")
        private Integer levelValue;
        /**
         * 等级描述
         */
        @SerializedName("levelDesc")
        private String levelDesc;
        /**
         * 等级图标地址
         */
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * 是否允许热聊
         */
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntimacyId() {
            return intimacyId;
        }

        public Boolean getIsAllowHotChat() {
            return isAllowHotChat;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public String getLevelName() {
            return levelName;
        }

        /**
         * Returns an Integer, so compare levels with equals or after unboxing; == on two Integer
         * objects compares identity, which for example can differ for two 200 values outside the
         * cached -128 to 127 range.
         */
        public Integer getLevelValue() {
            return levelValue;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIntimacyId(String intimacyId) {
            this.intimacyId = intimacyId;
        }

        public void setIsAllowHotChat(Boolean isAllowHotChat) {
            this.isAllowHotChat = isAllowHotChat;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelValue(Integer levelValue) {
            this.levelValue = levelValue;
        }
    }

    /**
     * One entry in the level list: the same level fields as CurrentIntimacyDTO plus an activation
     * flag and time, and a selection flag.
     */
    public static class IntimacyDetailsDTO {
        /**
         * 亲密度id
         */
        @SerializedName("intimacyId")
        private String intimacyId;
        /**
         * 亲密度等级名称
         */
        @SerializedName("levelName")
        private String levelName;
        /**
         * 亲密度等级值
         */
        @SerializedName("levelValue")
        private Integer levelValue;
        /**
         * 等级描述
         */
        @SerializedName("levelDesc")
        private String levelDesc;
        /**
         * 等级图标地址
         */
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * 是否允许热聊
         */
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;
        /**
         * 是否激活
         */
        @SerializedName("isActivate")
        private Boolean isActivate;
        /**
         * 激活时间
         */
        @SerializedName("activateTime")
        private String activateTime;
        private boolean isSelected;

        /**
         * getActivate and setActivate read and write isActivate; as a Boolean it is null when the
         * key is absent.
         */
        public Boolean getActivate() {
            return isActivate;
        }

        /**
         * The activation time stays the raw String received, so any date parsing is left to the
         * caller.
         */
        public String getActivateTime() {
            return activateTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntimacyId() {
            return intimacyId;
        }

        public Boolean getIsAllowHotChat() {
            return isAllowHotChat;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public String getLevelName() {
            return levelName;
        }

        public Integer getLevelValue() {
            return levelValue;
        }

        /**
         * A primitive boolean, so it is false for a new object; setSelected changes only this
         * entry, and nothing here clears the flag on the other entries in the list.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setActivate(Boolean activate) {
            isActivate = activate;
        }

        public void setActivateTime(String activateTime) {
            this.activateTime = activateTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIntimacyId(String intimacyId) {
            this.intimacyId = intimacyId;
        }

        public void setIsAllowHotChat(Boolean isAllowHotChat) {
            this.isAllowHotChat = isAllowHotChat;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelValue(Integer levelValue) {
            this.levelValue = levelValue;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }
    }
}
