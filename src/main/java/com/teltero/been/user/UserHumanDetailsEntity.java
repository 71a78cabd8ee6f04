/*
 * Holds the detail record for one character profile as it arrives in JSON. Gson's SerializedName
 * binds each field to a JSON key, so a Java name and its wire key can differ. Nested static
 * classes model the sub-objects: chapter pricing and thresholds, tags, statistics, voice settings,
 * intimacy levels and training progress, and IntimacyDTO in turn nests CurrentIntimacyDTO and a
 * list of IntimacyDetailsDTO. Gson fills the private fields directly, so setters run only when
 * application code calls them. Apart from getHasFollowed, which turns a null into false, every
 * accessor reads or writes its field unchanged, and a key missing from the JSON leaves its
 * reference-typed field null.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;
import com.teltero.been.create.IntroMentionItem;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.been.dynamic.LevelConfig;
import com.teltero.been.human.HumanPostEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field here is a reference type, so numbers and flags can be null. A caller that unboxes
 * one, as in an if on getMine(), must check for null first or it gets a NullPointerException.
 * Nothing in this class checks ranges or formats, and values are kept exactly as parsed.
 */
public class UserHumanDetailsEntity extends BaseEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("introMentions")
    private List<IntroMentionItem> introMentions;
    @SerializedName("virtualCharacterId")
    private String virtualCharacterId;
    @SerializedName("statistics")
    private StatisticsDTO statistics;
    @SerializedName("siyaId")
    private String siyaId;
    @SerializedName("role")
    private String role;
    @SerializedName("respondSettingId")
    private String respondSettingId;
    /**
     * The accessors for this flag are getJoinSkolaPlain and setJoinSkolaPlain, without the "is"
     * prefix, while the JSON key still has it.
     */
    @SerializedName("isJoinSkolaPlain")
    private Boolean isJoinSkolaPlain;
    @SerializedName("isKolCertification")
    private Boolean isKolCertification;
    /**
     * Null when the key is absent from the JSON. getHasFollowed replaces that null with false on
     * its first read.
     */
    @SerializedName("hasFollowed")
    private Boolean hasFollowed;
    @SerializedName("greeting")
    private String greeting;
    /**
     * Kept as the raw Integer from the payload. No mapping from numbers to genders is defined
     * here, and customizeGender is a separate string that this class does not reconcile with it.
     */
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("faceidUrl")
    private String faceidUrl;
    @SerializedName("customizeGender")
    private String customizeGender;
    @SerializedName("backgroundImgUrl")
    private String backgroundImgUrl;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("aiImageUrl")
    private String aiImageUrl;
    @SerializedName("overview")
    private String overview;
    @SerializedName("intro")
    private String intro;
    @SerializedName("roleType")
    private String roleType;
    /**
     * Holds role entries as a list next to the single role and roleType strings. The three are
     * stored independently, and nothing here keeps them in agreement.
     */
    @SerializedName("roleList")
    private List<RoleTypeEntity> roleList;
    @SerializedName("responseMode")
    private Integer responseMode;
    /**
     * Declared as the concrete ArrayList, so setTag accepts only an ArrayList. The accessors are
     * named getTag and setTag, while the JSON key is "tags".
     */
    @SerializedName("tags")
    private ArrayList<UserHumanDetailsEntityTags> tags;
    @SerializedName("trainingProgram")
    private TrainingProgram trainingProgram;
    @SerializedName("bodyPortraitUrl")
    private String bodyPortraitUrl;
    @SerializedName("chapter")
    private ChapterDTO chapter;
    @SerializedName("intimacy")
    private IntimacyDTO intimacy;
    @SerializedName("voice")
    private VoiceDTO voice;
    @SerializedName("visibility")
    private Integer visibility;
    /**
     * A separate value from StatisticsDTO.chatCount. Each is read from its own JSON key, and
     * neither is derived from the other.
     */
    @SerializedName("chatCount")
    private Integer chatCount;
    @SerializedName("greetingVoiceUrl")
    private String greetingVoiceUrl;
    @SerializedName("isMine")
    private Boolean isMine;
    /**
     * This id is an Integer while ownedOwnerId is a String. They come from different keys and are
     * not converted into each other here.
     */
    @SerializedName("ownedUserId")
    private Integer ownedUserId;
    @SerializedName("ownedOwnerId")
    private String ownedOwnerId;
    @SerializedName("ownerNickname")
    private String ownerNickname;
    @SerializedName("chatBackgroundImgUrl")
    private String chatBackgroundImgUrl;
    /**
     * Stored alongside chatBackgroundImgUrl. This class does not choose between the two, so
     * deciding which background to use is left to the caller.
     */
    @SerializedName("customizeChatBackgroundImgUrl")
    private String customizeChatBackgroundImgUrl;
    @SerializedName("chatModelId")
    private String chatModelId;
    @SerializedName("chatModelName")
    private String chatModelName;
    /**
     * showHotChat and hotChatRolePoints sit at this level, while IntimacyDTO carries its own
     * isAllowHotChat and isEnableHotChat. These flags are read from different keys and are not
     * combined here.
     */
    @SerializedName("showHotChat")
    private Boolean showHotChat;
    @SerializedName("hotChatRolePoints")
    private Integer hotChatRolePoints;

    /**
     * Public and without SerializedName, so Gson by default maps it under the key
     * "humanPostEntity". Code can also assign it directly without going through
     * setHumanPostEntity.
     */
    public HumanPostEntity humanPostEntity;

    public String getAiImageUrl() {
        return aiImageUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getBodyPortraitUrl() {
        return bodyPortraitUrl;
    }

    public ChapterDTO getChapter() {
        return chapter;
    }

    public String getChatBackgroundImgUrl() {
        return chatBackgroundImgUrl;
    }

    public Integer getChatCount() {
        return chatCount;
    }

    public String getChatModelId() {
        return chatModelId;
    }

    public String getChatModelName() {
        return chatModelName;
    }

    public String getCustomizeChatBackgroundImgUrl() {
        return customizeChatBackgroundImgUrl;
    }

    public String getCustomizeGender() {
        return customizeGender;
    }

    public String getFaceidUrl() {
        return faceidUrl;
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

    /**
     * Normalises null to false and writes that back into the field, so reading has a side effect.
     * Example: JSON without "hasFollowed" leaves the field null, and the first call sets it to
     * false and returns false. Under Gson's default settings, which skip null fields, a later
     * serialisation then writes "hasFollowed": false instead of omitting the key. With
     * "hasFollowed": true the value is returned unchanged.
     */
    public Boolean getHasFollowed() {
        if (hasFollowed == null) hasFollowed = false;
        return hasFollowed;
    }

    public Integer getHotChatRolePoints() {
        return hotChatRolePoints;
    }

    public HumanPostEntity getHumanPostEntity() {
        return humanPostEntity;
    }

    public IntimacyDTO getIntimacy() {
        return intimacy;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returns the list reference held by the entity, which is null when the JSON had no
     * "introMentions" key.
     */
    public List<IntroMentionItem> getIntroMentions() {
        return introMentions;
    }

    /**
     * Returns the raw Boolean, which is null when the key was absent. Unlike getHasFollowed, it
     * applies no default.
     */
    public Boolean getJoinSkolaPlain() {
        return isJoinSkolaPlain;
    }

    public Boolean getKolCertification() {
        return isKolCertification;
    }

    /**
     * Follows the same null rule as getJoinSkolaPlain: a missing "isMine" key yields null, not
     * false.
     */
    public Boolean getMine() {
        return isMine;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getOwnedOwnerId() {
        return ownedOwnerId;
    }

    public Integer getOwnedUserId() {
        return ownedUserId;
    }

    public String getOwnerNickname() {
        return ownerNickname;
    }

    public String getRespondSettingId() {
        return respondSettingId;
    }

    public Integer getResponseMode() {
        return responseMode;
    }

    public String getRole() {
        return role;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it alter this
     * entity.
     */
    public List<RoleTypeEntity> getRoleList() {
        return roleList;
    }

    public String getRoleType() {
        return roleType;
    }

    public Boolean getShowHotChat() {
        return showHotChat;
    }

    public String getSiyaId() {
        return siyaId;
    }

    public StatisticsDTO getStatistics() {
        return statistics;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this entity.
     */
    public ArrayList<UserHumanDetailsEntityTags> getTag() {
        return tags;
    }

    public TrainingProgram getTrainingProgram() {
        return trainingProgram;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public VoiceDTO getVoice() {
        return voice;
    }

    public void setAiImageUrl(String aiImageUrl) {
        this.aiImageUrl = aiImageUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setBodyPortraitUrl(String bodyPortraitUrl) {
        this.bodyPortraitUrl = bodyPortraitUrl;
    }

    public void setChapter(ChapterDTO chapter) {
        this.chapter = chapter;
    }

    public void setChatBackgroundImgUrl(String chatBackgroundImgUrl) {
        this.chatBackgroundImgUrl = chatBackgroundImgUrl;
    }

    public void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    public void setChatModelId(String chatModelId) {
        this.chatModelId = chatModelId;
    }

    public void setChatModelName(String chatModelName) {
        this.chatModelName = chatModelName;
    }

    public void setCustomizeChatBackgroundImgUrl(String customizeChatBackgroundImgUrl) {
        this.customizeChatBackgroundImgUrl = customizeChatBackgroundImgUrl;
    }

    public void setCustomizeGender(String customizeGender) {
        this.customizeGender = customizeGender;
    }

    public void setFaceidUrl(String faceidUrl) {
        this.faceidUrl = faceidUrl;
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

    /**
     * Accepts null. The next getHasFollowed call turns it back into false.
     */
    public void setHasFollowed(Boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public void setHotChatRolePoints(Integer hotChatRolePoints) {
        this.hotChatRolePoints = hotChatRolePoints;
    }

    /**
     * Writes the public field humanPostEntity, which code can also assign directly, so this setter
     * is not the only way the field changes.
     */
    public void setHumanPostEntity(HumanPostEntity humanPostEntity) {
        this.humanPostEntity = humanPostEntity;
    }

    public void setIntimacy(IntimacyDTO intimacy) {
        this.intimacy = intimacy;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIntroMentions(List<IntroMentionItem> introMentions) {
        this.introMentions = introMentions;
    }

    /**
     * Writes the field isJoinSkolaPlain, whose JSON key is "isJoinSkolaPlain". Passing null brings
     * back the same state as a missing key.
     */
    public void setJoinSkolaPlain(Boolean joinSkolaPlain) {
        isJoinSkolaPlain = joinSkolaPlain;
    }

    public void setKolCertification(Boolean kolCertification) {
        isKolCertification = kolCertification;
    }

    public void setMine(Boolean mine) {
        isMine = mine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setOwnedOwnerId(String ownedOwnerId) {
        this.ownedOwnerId = ownedOwnerId;
    }

    public void setOwnedUserId(Integer ownedUserId) {
        this.ownedUserId = ownedUserId;
    }

    public void setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public void setRespondSettingId(String respondSettingId) {
        this.respondSettingId = respondSettingId;
    }

    public void setResponseMode(Integer responseMode) {
        this.responseMode = responseMode;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleList(List<RoleTypeEntity> roleList) {
        this.roleList = roleList;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setShowHotChat(Boolean showHotChat) {
        this.showHotChat = showHotChat;
    }

    public void setSiyaId(String siyaId) {
        this.siyaId = siyaId;
    }

    public void setStatistics(StatisticsDTO statistics) {
        this.statistics = statistics;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list are seen through
     * getTag.
     */
    public void setTag(ArrayList<UserHumanDetailsEntityTags> tag) {
        this.tags = tag;
    }

    public void setTrainingProgram(TrainingProgram trainingProgram) {
        this.trainingProgram = trainingProgram;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public void setVoice(VoiceDTO voice) {
        this.voice = voice;
    }

    /**
     * Chapter settings: price bounds, follow and subscription thresholds with their limit
     * messages, and per-level configuration. All values are stored as received, and nothing here
     * compares minPrice with maxPrice.
     */
    public static class ChapterDTO {
        @SerializedName("canModifyAvailableType")
        private Boolean canModifyAvailableType;
        @SerializedName("followCountLimitMsg")
        private String followCountLimitMsg;
        /**
         * Paired with followCountLimitMsg, just as subCountThreshold is paired with
         * subCountLimitMsg. This class only stores each threshold and its text and does not
         * compare them with the counts in StatisticsDTO.
         */
        @SerializedName("followCountThreshold")
        private Integer followCountThreshold;
        /**
         * Each LevelConfig entry is taken as is from the JSON array and keeps the array's order.
         */
        @SerializedName("levelConfig")
        private List<LevelConfig> levelConfig;
        @SerializedName("maxPrice")
        private Integer maxPrice;
        @SerializedName("minPrice")
        private Integer minPrice;
        @SerializedName("subCountLimitMsg")
        private String subCountLimitMsg;
        @SerializedName("subCountThreshold")
        private Integer subCountThreshold;

        public Boolean getCanModifyAvailableType() {
            return canModifyAvailableType;
        }

        public String getFollowCountLimitMsg() {
            return followCountLimitMsg;
        }

        public Integer getFollowCountThreshold() {
            return followCountThreshold;
        }

        public List<LevelConfig> getLevelConfig() {
            return levelConfig;
        }

        public Integer getMaxPrice() {
            return maxPrice;
        }

        public Integer getMinPrice() {
            return minPrice;
        }

        public String getSubCountLimitMsg() {
            return subCountLimitMsg;
        }

        public Integer getSubCountThreshold() {
            return subCountThreshold;
        }

        public void setCanModifyAvailableType(Boolean canModifyAvailableType) {
            this.canModifyAvailableType = canModifyAvailableType;
        }

        public void setFollowCountLimitMsg(String followCountLimitMsg) {
            this.followCountLimitMsg = followCountLimitMsg;
        }

        public void setFollowCountThreshold(Integer followCountThreshold) {
            this.followCountThreshold = followCountThreshold;
        }

        public void setLevelConfig(List<LevelConfig> levelConfig) {
            this.levelConfig = levelConfig;
        }

        public void setMaxPrice(Integer maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMinPrice(Integer minPrice) {
            this.minPrice = minPrice;
        }

        public void setSubCountLimitMsg(String subCountLimitMsg) {
            this.subCountLimitMsg = subCountLimitMsg;
        }

        public void setSubCountThreshold(Integer subCountThreshold) {
            this.subCountThreshold = subCountThreshold;
        }
    }

    /**
     * One element of the tags list: a pair of strings, a type and a value, both stored verbatim.
     */
    public static class UserHumanDetailsEntityTags {
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Counters for the character. chatCount, daysOfBirth, followCount, likeCount and subsCount are
     * Integers, while messageCount and popularity are Strings. Those two are kept as text, so any
     * numeric parsing is up to the caller.
     */
    public static class StatisticsDTO {
        @SerializedName("chatCount")
        private Integer chatCount;
        @SerializedName("daysOfBirth")
        private Integer daysOfBirth;
        @SerializedName("followCount")
        private Integer followCount;
        @SerializedName("likeCount")
        private Integer likeCount;
        /**
         * A String, unlike most of the other counts. Whatever text arrives, such as "1200", is
         * stored verbatim without parsing.
         */
        @SerializedName("messageCount")
        private String messageCount;
        @SerializedName("popularity")
        private String popularity;
        @SerializedName("subsCount")
        private Integer subsCount;

        public Integer getChatCount() {
            return chatCount;
        }

        public Integer getDaysOfBirth() {
            return daysOfBirth;
        }

        public Integer getFollowCount() {
            return followCount;
        }

        public Integer getLikeCount() {
            return likeCount;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public String getPopularity() {
            return popularity;
        }

        public Integer getSubsCount() {
            return subsCount;
        }

        public void setChatCount(Integer chatCount) {
            this.chatCount = chatCount;
        }

        public void setDaysOfBirth(Integer daysOfBirth) {
            this.daysOfBirth = daysOfBirth;
        }

        public void setFollowCount(Integer followCount) {
            this.followCount = followCount;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setSubsCount(Integer subsCount) {
            this.subsCount = subsCount;
        }
    }

    /**
     * Voice and interaction-language settings. interactiveLanguageName sits next to
     * interactiveLanguage, and both are stored without any lookup or check that they match.
     */
    public static class VoiceDTO {
        @SerializedName("interactiveLanguage")
        private String interactiveLanguage;
        @SerializedName("interactiveLanguageName")
        private String interactiveLanguageName;
        @SerializedName("service")
        private String service;
        /**
         * The Java name differs from the JSON key: Gson reads and writes this field under
         * "voiceCloneId". Renaming the field or its accessors leaves the wire format unchanged,
         * while changing the annotation does change it.
         */
        @SerializedName("voiceCloneId")
        private Integer vitsVoiceId;
        @SerializedName("voiceId")
        private String voiceId;
        @SerializedName("voiceNftUid")
        private String voiceNftUid;

        public String getInteractiveLanguage() {
            return interactiveLanguage;
        }

        public String getInteractiveLanguageName() {
            return interactiveLanguageName;
        }

        public String getService() {
            return service;
        }

        /**
         * Returns the value that arrived under the JSON key "voiceCloneId".
         */
        public Integer getVitsVoiceId() {
            return vitsVoiceId;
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

        /**
         * Whatever is set here is serialised by Gson under "voiceCloneId", not under a key named
         * after the field.
         */
        public void setVitsVoiceId(Integer vitsVoiceId) {
            this.vitsVoiceId = vitsVoiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public void setVoiceNftUid(String voiceNftUid) {
            this.voiceNftUid = voiceNftUid;
        }
    }

    /**
     * Holds the current intimacy level: its id, level name, description, numeric level value,
     * image and an isAllowHotChat flag, all stored as parsed.
     */
    public static class CurrentIntimacyDTO {
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("intimacyId")
        private String intimacyId;
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;
        @SerializedName("levelDesc")
        private String levelDesc;
        @SerializedName("levelName")
        private String levelName;
        @SerializedName("levelValue")
        private Integer levelValue;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntimacyId() {
            return intimacyId;
        }

        /**
         * This accessor is named getIsAllowHotChat here and in IntimacyDetailsDTO, but
         * getAllowHotChat in IntimacyDTO. The three are separate fields read from separate JSON
         * objects.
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

    /**
     * One entry of IntimacyDTO.intimacyDetails. It describes a level with its activation flag, its
     * activation time as a string, a completeValue, and a selection flag held only in memory
     * unless serialised.
     */
    public static class IntimacyDetailsDTO {
        @SerializedName("activateTime")
        private String activateTime;
        @SerializedName("completeValue")
        private Integer completeValue;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("intimacyId")
        private String intimacyId;
        @SerializedName("isActivate")
        private Boolean isActivate;
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;
        /**
         * A primitive with no annotation, so it defaults to false. Gson by default still maps it
         * under the key "isSelected", and when that key is absent the value stays false.
         */
        private boolean isSelected;
        @SerializedName("levelDesc")
        private String levelDesc;
        @SerializedName("levelName")
        private String levelName;
        @SerializedName("levelValue")
        private Integer levelValue;

        /**
         * Returns the Boolean isActivate, which can be null when the key was absent.
         */
        public Boolean getActivate() {
            return isActivate;
        }

        /**
         * activateTime is kept as a String, and no date parsing happens here.
         */
        public String getActivateTime() {
            return activateTime;
        }

        public Integer getCompleteValue() {
            return completeValue;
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
         * Uses the "is" form because the field is a primitive boolean, so it never returns null.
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

        public void setCompleteValue(Integer completeValue) {
            this.completeValue = completeValue;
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

    /**
     * Intimacy state: the current level, the list of all level details, a score, and the allow,
     * enable and locked flags. Nothing here links intimacyScore to the levels or keeps
     * currentIntimacy in step with any entry of intimacyDetails.
     */
    public static class IntimacyDTO {
        @SerializedName("currentIntimacy")
        private CurrentIntimacyDTO currentIntimacy;
        /**
         * getIntimacyDetails returns this list by reference, so calling setSelected on an element
         * changes the object held here.
         */
        @SerializedName("intimacyDetails")
        private List<IntimacyDetailsDTO> intimacyDetails;
        @SerializedName("intimacyScore")
        private Integer intimacyScore;
        /**
         * isAllowHotChat and isEnableHotChat come from two distinct keys. This class derives
         * neither one from the other, nor from the per-level flags.
         */
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;
        @SerializedName("isEnableHotChat")
        private Boolean isEnableHotChat;
        @SerializedName("isLocked")
        private Boolean isLocked;

        public Boolean getAllowHotChat() {
            return isAllowHotChat;
        }

        public CurrentIntimacyDTO getCurrentIntimacy() {
            return currentIntimacy;
        }

        public Boolean getEnableHotChat() {
            return isEnableHotChat;
        }

        public List<IntimacyDetailsDTO> getIntimacyDetails() {
            return intimacyDetails;
        }

        public Integer getIntimacyScore() {
            return intimacyScore;
        }

        /**
         * Returns the raw Boolean, which is null when "isLocked" is missing.
         */
        public Boolean getLocked() {
            return isLocked;
        }

        public void setAllowHotChat(Boolean allowHotChat) {
            isAllowHotChat = allowHotChat;
        }

        public void setCurrentIntimacy(CurrentIntimacyDTO currentIntimacy) {
            this.currentIntimacy = currentIntimacy;
        }

        public void setEnableHotChat(Boolean enableHotChat) {
            isEnableHotChat = enableHotChat;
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
     * Holds progress counters as two Integers. Example: {"completedCount": 3, "total": 5} gives
     * getCompletedCount() 3 and getTotal() 5. Any ratio or percentage must be computed by the
     * caller, which must also handle a null or zero total.
     */
    public static class TrainingProgram {
        @SerializedName("completedCount")
        private Integer completedCount;
        @SerializedName("total")
        private Integer total;

        public Integer getCompletedCount() {
            return completedCount;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCompletedCount(Integer completedCount) {
            this.completedCount = completedCount;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }
}
