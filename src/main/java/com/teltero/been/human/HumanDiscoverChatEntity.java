/*
 * Holds one virtual character's chat-screen profile, which Gson fills from JSON by matching each
 * field's @SerializedName key. Nested JSON objects become the three static classes below: tags,
 * voice settings and the current intimacy level. Nothing here validates or derives a value: each
 * getter and setter reads or writes its field directly, and no setter touches any other field.
 * Boxed Integer and Boolean fields stay null when their key is missing, so callers must null-check
 * before unboxing. The one fixed behaviour is getFragmentType, which reports 0 for every instance
 * whatever its fields hold.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ma.MultiTypeEntity;

/**
 * Extends MultiTypeEntity rather than the BaseEntity used by the other entities in this package;
 * getFragmentType at the bottom overrides a method from that parent.
 */
public class HumanDiscoverChatEntity extends MultiTypeEntity {

    /**
     * Both this URL and customizeChatBackgroundImgUrl are stored side by side, and no code here
     * picks one over the other. The choice of background is left to the caller, which must also
     * cope with either being null.
     */
    @SerializedName("chatBackgroundImgUrl")
    private String chatBackgroundImgUrl;                //聊天背景图片
    @SerializedName("customizeChatBackgroundImgUrl")
    private String customizeChatBackgroundImgUrl;       //自定义聊天背景图片
    @SerializedName("siyaId")
    private String siyaId;                              //【创建时生成，唯一】虚拟角色全局唯一ID
    /**
     * Kept as a String here, while HumanGravityEntity stores virtualCharacterId as a Long, so
     * matching the two needs a conversion.
     */
    @SerializedName("virtualCharacterId")
    private String virtualCharacterId;                  //【创建时生成，唯一】虚拟角色唯一
    @SerializedName("name")
    private String name;                                //名字
    /**
     * Boxed rather than int, so a missing key leaves null instead of silently becoming 0, which
     * already has its own meaning in the code list beside it.
     */
    @SerializedName("gender")
    private Integer gender;                             //性别(0:未知、1:男、2:女、3:其他)
    @SerializedName("customizeGender")
    private String customizeGender;                     //自定义性别
    @SerializedName("avatarUrl")
    private String avatarUrl;                           //AI生图返回的url路径
    @SerializedName("backgroundImgUrl")
    private String backgroundImgUrl;                    //profile的背景图片
    @SerializedName("roleType")
    private String roleType;                            //需要引导用户填充（例：Kooola是一个虚拟人）
    @SerializedName("role")
    private String role;                                //需要引导用户填充
    @SerializedName("overview")
    private String overview;                            //需要引导用户填充
    @SerializedName("greeting")
    private String greeting;                            //(问候语)
    @SerializedName("greetingVoiceUrl")
    private String greetingVoiceUrl;                    //问候语音url地址（声音url路径）
    /**
     * The getter returns this same list object, not a copy, so a caller that edits it changes this
     * entity.
     */
    @SerializedName("tags")
    private List<TagsDTO> tags;                         //需要引导用户填充
    @SerializedName("voice")
    private VoiceDTO voice;                             //设置为默认声音，让用户难以改变(输出)
    /**
     * Unlike HumanPostEntity.RowsDTO.getHasFollowed, this getter applies no default, so a missing
     * key reaches callers as null.
     */
    @SerializedName("hasFollowed")
    private Boolean hasFollowed;                        //标记是否关注当前用户（标记是否关注了该用户）
    @SerializedName("intimacyScore")
    private Integer intimacyScore;                      //亲密度的分数
    /**
     * Carries its own isAllowHotChat flag, separate from the top-level one below; the two are
     * parsed from different JSON keys and nothing here keeps them equal.
     */
    @SerializedName("currentIntimacy")
    private CurrentIntimacyDTO currentIntimacy;         //亲密度等级
    @SerializedName("isKolCertification")
    private Boolean isKolCertification;                 //是否KOL认证
    @SerializedName("sessionId")
    private String sessionId;                           //会话ID
    @SerializedName("enableHotChat")
    private Boolean enableHotChat;                      //是否激活了HOT模式
    @SerializedName("responseMode")
    private Integer responseMode;                       //响应模式(0:自定义模式，1:情绪模式)
    /**
     * The getter and setter drop the "is" prefix (getAllowHotChat / setAllowHotChat). Changing
     * this flag leaves currentIntimacy.isAllowHotChat as it was.
     */
    @SerializedName("isAllowHotChat")
    private Boolean isAllowHotChat;                     //是否可以进入HOT模式  条件：亲密度达到要求 并且 是KOL就允许开启HOT模式
    @SerializedName("showHotChat")
    private Boolean showHotChat;                        //是否展示HOT按钮
    /**
     * Declared as ArrayList rather than List, so setInstantReplies accepts only an ArrayList. Gson
     * builds an ArrayList when it parses this field.
     */
    @SerializedName("instantReplies")
    private ArrayList<String> instantReplies;           //快捷回复
    @SerializedName("chatCount")
    private Integer chatCount;                          //聊天次数
    @SerializedName("enableNaturalChat")
    private Boolean enableNaturalChat;                  //是否开启了Natural(交叉训练)
    private boolean chatMainStatus;                           //虚拟角色是否有创建人物聊天

    /**
     * May return null when the JSON lacked the key; unboxing it straight into a boolean would
     * throw a NullPointerException.
     */
    public Boolean getAllowHotChat() {
        return isAllowHotChat;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getChatBackgroundImgUrl() {
        return chatBackgroundImgUrl;
    }

    public Integer getChatCount() {
        return chatCount;
    }

    public CurrentIntimacyDTO getCurrentIntimacy() {
        return currentIntimacy;
    }

    public String getCustomizeChatBackgroundImgUrl() {
        return customizeChatBackgroundImgUrl;
    }

    public String getCustomizeGender() {
        return customizeGender;
    }

    public Boolean getEnableHotChat() {
        return enableHotChat;
    }

    public Boolean getEnableNaturalChat() {
        return enableNaturalChat;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getGreetingVoiceUrl() {
        return greetingVoiceUrl;
    }

    public Boolean getHasFollowed() {
        return hasFollowed;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes replies changes this
     * entity's state.
     */
    public ArrayList<String> getInstantReplies() {
        return instantReplies;
    }

    public Integer getIntimacyScore() {
        return intimacyScore;
    }

    /**
     * Named without the "is" of the field; it may return null, because no default is applied.
     */
    public Boolean getKolCertification() {
        return isKolCertification;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public Integer getResponseMode() {
        return responseMode;
    }

    public String getRole() {
        return role;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Boolean getShowHotChat() {
        return showHotChat;
    }

    public String getSiyaId() {
        return siyaId;
    }

    public List<TagsDTO> getTags() {
        return tags;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public VoiceDTO getVoice() {
        return voice;
    }

    /**
     * Backed by a primitive, so unlike the boxed getters this one never returns null.
     */
    public boolean isChatMainStatus() {
        return chatMainStatus;
    }

    /**
     * Writes only the top-level flag; the copy inside currentIntimacy must be set separately
     * through CurrentIntimacyDTO.setIsAllowHotChat.
     */
    public void setAllowHotChat(Boolean allowHotChat) {
        isAllowHotChat = allowHotChat;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setChatBackgroundImgUrl(String chatBackgroundImgUrl) {
        this.chatBackgroundImgUrl = chatBackgroundImgUrl;
    }

    public void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    public void setChatMainStatus(boolean chatMainStatus) {
        this.chatMainStatus = chatMainStatus;
    }

    public void setCurrentIntimacy(CurrentIntimacyDTO currentIntimacy) {
        this.currentIntimacy = currentIntimacy;
    }

    public void setCustomizeChatBackgroundImgUrl(String customizeChatBackgroundImgUrl) {
        this.customizeChatBackgroundImgUrl = customizeChatBackgroundImgUrl;
    }

    public void setCustomizeGender(String customizeGender) {
        this.customizeGender = customizeGender;
    }

    public void setEnableHotChat(Boolean enableHotChat) {
        this.enableHotChat = enableHotChat;
    }

    public void setEnableNaturalChat(Boolean enableNaturalChat) {
        this.enableNaturalChat = enableNaturalChat;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public void setGreetingVoiceUrl(String greetingVoiceUrl) {
        this.greetingVoiceUrl = greetingVoiceUrl;
    }

    public void setHasFollowed(Boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public void setInstantReplies(ArrayList<String> instantReplies) {
        this.instantReplies = instantReplies;
    }

    public void setIntimacyScore(Integer intimacyScore) {
        this.intimacyScore = intimacyScore;
    }

    public void setKolCertification(Boolean kolCertification) {
        isKolCertification = kolCertification;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setResponseMode(Integer responseMode) {
        this.responseMode = responseMode;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowHotChat(Boolean showHotChat) {
        this.showHotChat = showHotChat;
    }

    public void setSiyaId(String siyaId) {
        this.siyaId = siyaId;
    }

    public void setTags(List<TagsDTO> tags) {
        this.tags = tags;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public void setVoice(VoiceDTO voice) {
        this.voice = voice;
    }

    /**
     * Returns the constant 0 for every instance, independent of any field, so all of these
     * entities report the same fragment type.
     */
    @Override
    public int getFragmentType() {
        return 0;
    }

    /**
     * One tag is a numeric type code paired with free text. Nothing here checks that type falls
     * within the listed codes or that value suits it.
     */
    public static class TagsDTO {

        @SerializedName("type")
        private Integer type;          //(1:个人信息、2:职业信息、3:教育信息、4:兴趣爱好、5:沟通风格、6:性格)
        @SerializedName("value")
        private String value;          //对应type

        public Integer getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Voice settings nested under the "voice" key. voiceCloneId is an Integer while voiceId is a
     * String, so the two ids cannot be compared without conversion.
     */
    public static class VoiceDTO {

        @SerializedName("interactiveLanguage")
        private String interactiveLanguage;             //输出语言选择 (例：ZH)
        @SerializedName("interactiveLanguageName")
        private String interactiveLanguageName;         //输出语言名称  中文
        @SerializedName("service")
        private String service;                         //设置为默认服务，让用户难以改变(输出)  Amazon    Elevenslabs
        @SerializedName("voiceCloneId")
        private Integer voiceCloneId;                   //克隆的语音id
        @SerializedName("voiceId")
        private String voiceId;                         //语音id
        @SerializedName("voiceNftUid")
        private String voiceNftUid;                     //语音的nftuid

        public String getInteractiveLanguage() {
            return interactiveLanguage;
        }

        public String getInteractiveLanguageName() {
            return interactiveLanguageName;
        }

        public String getService() {
            return service;
        }

        public Integer getVoiceCloneId() {
            return voiceCloneId;
        }

        public String getVoiceId() {
            return voiceId;
        }

        public String getVoiceNftUid() {
            return voiceNftUid;
        }

        public void setInteractiveLanguage(String interactiveLanguage) {
            this.interactiveLanguage = interactiveLanguage;
        }

        public void setInteractiveLanguageName(String interactiveLanguageName) {
            this.interactiveLanguageName = interactiveLanguageName;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setVoiceCloneId(Integer voiceCloneId) {
            this.voiceCloneId = voiceCloneId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public void setVoiceNftUid(String voiceNftUid) {
            this.voiceNftUid = voiceNftUid;
        }
    }

    /**
     * Intimacy level nested under "currentIntimacy". Each field stays null when its key is
     * missing, including levelValue.
     */
    public static class CurrentIntimacyDTO {

        @SerializedName("imgUrl")
        private String imgUrl;                 //代表亲密度等级的背景图片
        @SerializedName("intimacyId")
        private String intimacyId;             //亲密度配置表ID
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;        //是否可以进入HOT模式  条件：亲密度达到要求 并且 是KOL就允许开启HOT模式
        @SerializedName("levelDesc")
        private String levelDesc;              //  关系等级描述
        @SerializedName("levelName")
        private String levelName;              //亲密度的等级名称
        @SerializedName("levelValue")
        private Integer levelValue;            // 亲密的等级数字

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntimacyId() {
            return intimacyId;
        }

        /**
         * Its accessor name keeps the "is" prefix (getIsAllowHotChat), unlike the outer entity's
         * getAllowHotChat, so a search for one name will not find the other.
         */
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
}
