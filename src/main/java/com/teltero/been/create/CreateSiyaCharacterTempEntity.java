/*
 * Holds one shared, in-progress draft of a character being created: basic profile, character
 * settings, voice, greeting, tags, a post, chosen images, instant replies and the selected body,
 * face and voice entries. createSiyaInstance lazily builds the single instance, and callers read
 * and change that same object across steps until destoryCharacterEntity clears it without
 * discarding it. Several getters create empty objects or fill placeholder entries on first read,
 * so their callers never get null. The nested classes are plain data holders, and
 * CreateSiyaCharacterTags maps its fields to JSON keys through Gson annotations.
 */
package com.teltero.been.create;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateSiyaCharacterTempEntity {
    /**
     * The one shared instance; it stays null until the first createSiyaInstance call and returns
     * to null only through setCreateSiyaCharacterEntity(null).
     */
    private static CreateSiyaCharacterTempEntity createSiyaCharacterEntity = null;

    /**
     * Synchronized on the class, so two threads that both find the field null cannot each build
     * and publish a separate instance.
     */
    public synchronized static CreateSiyaCharacterTempEntity createSiyaInstance() {
        if (null == createSiyaCharacterEntity) {
            createSiyaCharacterEntity = new CreateSiyaCharacterTempEntity();
        }

        return createSiyaCharacterEntity;
    }

    /**
     * Resets the draft in place by calling setters on the singleton, not on this, so the shared
     * object is cleared even if this is another instance. Fields set to null here are rebuilt on
     * the next read by getBasic, getCharacter, getPost and getInstantReplies. getVoice, getTag,
     * getGreeting and getSelectBodyStyle return null until they are set again.
     */
    public void destoryCharacterEntity(){
        createSiyaInstance().setBasic(null);
        createSiyaInstance().setCharacter(null);
        createSiyaInstance().setVoice(null);
        createSiyaInstance().setGreeting(null);
        createSiyaInstance().setGreetingVoiceUrl(null);
        createSiyaInstance().setGreetingVoiceDuration(null);
        createSiyaInstance().setOverview(null);
        createSiyaInstance().setTag(null);
        // Reset to an empty string rather than null, so getAiImageUrl and getFaceidUrl return ""
        // after a reset.
        createSiyaInstance().setAiImageUrl(new String());
        createSiyaInstance().setFaceidUrl(new String());
        createSiyaInstance().setInstantReplies(null);
        createSiyaInstance().setPost(null);
        createSiyaInstance().setBodyDescribe("");
        createSiyaInstance().setBodyStyle(null);
        createSiyaInstance().setSelectVoiceIndexEntity(null);
    }

    private BasicDTO basic = null;
    private CharacterDTO character = null;
    private VoiceDTO voice = null;
    /** 问候语 */
    private String greeting = null;
    /** 问候语语音URL */
    private String greetingVoiceUrl = null;

    /**
     * Paired with greetingVoiceUrl; setGreetingVoiceUrl turns an empty value here into null.
     */
    private String greetingVoiceDuration = null;

    /** 简介 */
    private String overview = null;
    /** 标签 */
    private ArrayList<CreateSiyaCharacterTags> tags = null;
    /** 选择的照片 */
    private String aiImageUrl = new String();

    /** 上传的头像URL */
    private String faceidUrl = new String();

    /**
     * Starts empty; the first getInstantReplies call fills it with three empty strings.
     */
    private ArrayList<String> instantReplies = new ArrayList<>();

    /**
     * Created eagerly here, and getPost creates a new one again if it was set to null.
     */
    private CreateSiyaPost post = new CreateSiyaPost();

    /**
     * Package-private, like selectBodyStyle and selectFaceStyle, so classes in this package can
     * read or write it directly without the accessors.
     */
    String bodyDescribe = "";

    public String getBodyDescribe() {
        return bodyDescribe;
    }

    public void setBodyDescribe(String bodyDescribe) {
        this.bodyDescribe = bodyDescribe;
    }

    /**
     * Starts as an empty ListDTO, but setBodyStyle(null) leaves it null because the getter does
     * not recreate it.
     */
    CreateSiyaBodyStyleEntity.ListDTO selectBodyStyle = new CreateSiyaBodyStyleEntity.ListDTO();

    public CreateSiyaBodyStyleEntity.ListDTO getSelectBodyStyle() {
        return selectBodyStyle;
    }

    public void setBodyStyle(CreateSiyaBodyStyleEntity.ListDTO entity) {
        selectBodyStyle = entity;
    }

    CreateSiyaFaceStyleEntity.ListDTO selectFaceStyle = new CreateSiyaFaceStyleEntity.ListDTO();

    public CreateSiyaFaceStyleEntity.ListDTO getSelectFaceStyle() {
        return selectFaceStyle;
    }

    public void setFaceStyle(CreateSiyaFaceStyleEntity.ListDTO entity) {
        selectFaceStyle = entity;
    }

    /**
     * Null until a voice entry is chosen; destoryCharacterEntity sets it back to null.
     */
    private CreateVoiceLauncherEntity.ValuesDTO selectVoiceIndexEntity = null;

    /**
     * Creates an empty BasicDTO on first read or after a reset, so callers can set fields on the
     * result without checking for null.
     */
    public BasicDTO getBasic() {
        if(basic == null)
            basic = new BasicDTO();
        return basic;
    }

    public void setAiImageUrl(String aiImageUrl) {
        this.aiImageUrl = aiImageUrl;
    }

    /**
     * Returns this so that setters can be chained on the same draft.
     */
    public CreateSiyaCharacterTempEntity setBasic(BasicDTO basic) {
        this.basic = basic;
        return this;
    }

    public CharacterDTO getCharacter() {
        if (character == null)
            character = new CharacterDTO();
        return character;
    }

    public CreateSiyaCharacterTempEntity setCharacter(CharacterDTO character) {
        this.character = character;
        return this;
    }

    /**
     * Returns the static singleton, which is not necessarily the object this method is called on.
     */
    public CreateSiyaCharacterTempEntity getCreateSiyaCharacterEntity() {
        return createSiyaCharacterEntity;
    }

    /**
     * Replaces the static singleton for every caller; with null, the next createSiyaInstance call
     * builds a new, empty draft.
     */
    public void setCreateSiyaCharacterEntity(CreateSiyaCharacterTempEntity createSiyaCharacterEntity) {
        CreateSiyaCharacterTempEntity.createSiyaCharacterEntity = createSiyaCharacterEntity;
    }

    public String getAiImageUrl() {
        return aiImageUrl;
    }

    public String getFaceidUrl() {
        return faceidUrl;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getGreetingVoiceDuration() {
        return greetingVoiceDuration;
    }

    public String getGreetingVoiceUrl() {
        return greetingVoiceUrl;
    }

    /**
     * Side effect on read: a null or empty list is replaced by three empty strings. Callers get at
     * least three slots, and a caller that stores an empty list sees three blanks on the next
     * read.
     */
    public ArrayList<String> getInstantReplies() {
        if(instantReplies == null)
            instantReplies = new ArrayList<>();
        if(instantReplies.size() == 0){
            instantReplies.add("");
            instantReplies.add("");
            instantReplies.add("");
        }
        return instantReplies;
    }

    public String getOverview() {
        return overview;
    }

    public CreateSiyaPost getPost() {
        if (post == null)
            post = new CreateSiyaPost();
        return post;
    }

    public CreateVoiceLauncherEntity.ValuesDTO getSelectVoiceIndexEntity() {
        return selectVoiceIndexEntity;
    }

    /**
     * Can return null, because unlike getBasic this getter creates no default list.
     */
    public ArrayList<CreateSiyaCharacterTags> getTag() {
        return tags;
    }

    public VoiceDTO getVoice() {
        return voice;
    }

    public void setFaceidUrl(String faceidUrl) {
        this.faceidUrl = faceidUrl;
    }

    public CreateSiyaCharacterTempEntity setGreeting(String greeting) {
        this.greeting = greeting;
        return this;
    }

    public void setGreetingVoiceDuration(String greetingVoiceDuration) {
        this.greetingVoiceDuration = greetingVoiceDuration;
    }

    /**
     * A null or empty greetingVoiceDuration is stored as null before the URL is saved, and a
     * non-empty duration is kept. For example, a duration of "" becomes null, while "5" stays "5".
     */
    public CreateSiyaCharacterTempEntity setGreetingVoiceUrl(String greetingVoiceUrl) {
        if(TextUtils.isEmpty(greetingVoiceDuration)){
            setGreetingVoiceDuration(null);
        }
        this.greetingVoiceUrl = greetingVoiceUrl;
        return this;
    }

    /**
     * Null is allowed here; getInstantReplies rebuilds the list on the next read.
     */
    public void setInstantReplies(ArrayList<String> instantReplies) {
        this.instantReplies = instantReplies;
    }

    public CreateSiyaCharacterTempEntity setOverview(String overview) {
        this.overview = overview;
        return this;
    }

    public CreateSiyaCharacterTempEntity setPost(CreateSiyaPost post) {
        this.post = post;
        return this;
    }

    public void setSelectVoiceIndexEntity(CreateVoiceLauncherEntity.ValuesDTO selectVoiceIndexEntity) {
        this.selectVoiceIndexEntity = selectVoiceIndexEntity;
    }

    public CreateSiyaCharacterTempEntity setTag(ArrayList<CreateSiyaCharacterTags> tag) {
        this.tags = tag;
        return this;
    }

    public void setVoice(VoiceDTO voice) {
        this.voice = voice;
    }

    @Override
    public String toString() {
        // Shows only basic, character, greeting, greetingVoiceUrl, overview, tags and post; voice,
        // image URLs, replies and the selections are left out.
        return "CreateSiyaCharacterEntity{" +
                "basic=" + basic +
                ", character=" + character +
                ", greeting='" + greeting + '\'' +
                ", greetingVoiceUrl='" + greetingVoiceUrl + '\'' +
                ", overview='" + overview + '\'' +
                ", tag='" + tags + '\'' +
                ", post='" + post + '\'' +
                '}';
    }


    /**
     * Profile part of the draft; every field starts null except gender.
     */
    public static class BasicDTO {
        /** 头像Url */
        private String avatarUrl = null;

        private String backgroundImgUrl = null;

        private String coverImg = null;
        /**
         * Defaults to 0, so a new BasicDTO has a gender value even when none was chosen.
         */
        private Integer gender = 0;
        private String customizeGender = null;
        private String siyaId = null;
        private String name = null;

        /** 聊天模型Code */
        private String chatModel = null;

        /** 聊天模型id */
        private String chatModelId = null;

        private String visibility = null;
        private String birthday = null;
        private String occupation = null;
        private String intro = null;

        /**
         * Boxed Boolean, so it has three states: null (unset), true and false.
         */
        private Boolean isShowOwner = null;

        /**
         * Null until setIntroMentions is called; there is no lazy creation.
         */
        private List<IntroMentionItem> introMentions;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBackgroundImgUrl() {
            return backgroundImgUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getChatModel() {
            return chatModel;
        }

        public String getChatModelId() {
            return chatModelId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getCustomizeGender() {
            return customizeGender;
        }

        public Integer getGender() {
            return gender;
        }

        public String getIntro() {
            return intro;
        }

        public List<IntroMentionItem> getIntroMentions() {
            return introMentions;
        }

        public String getName() {
            return name;
        }

        public String getOccupation() {
            return occupation;
        }

        /**
         * Getter and setter are named without the "is" prefix and read or write the isShowOwner
         * field.
         */
        public Boolean getShowOwner() {
            return isShowOwner;
        }

        public String getSiyaId() {
            return siyaId;
        }

        public String getVisibility() {
            return visibility;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBackgroundImgUrl(String backgroundImgUrl) {
            this.backgroundImgUrl = backgroundImgUrl;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setChatModel(String chatModel) {
            this.chatModel = chatModel;
        }

        public void setChatModelId(String chatModelId) {
            this.chatModelId = chatModelId;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setCustomizeGender(String customizeGender) {
            this.customizeGender = customizeGender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIntroMentions(List<IntroMentionItem> introMentions) {
            this.introMentions = introMentions;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setShowOwner(Boolean showOwner) {
            isShowOwner = showOwner;
        }

        public void setSiyaId(String siyaId) {
            this.siyaId = siyaId;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        @Override
        public String toString() {
            // Shows only a subset of the fields; the image URLs, chat model, visibility and
            // mentions are left out.
            return "BasicDTO{" +
                    "avatarUrl='" + avatarUrl + '\'' +
                    ", gender=" + gender +
                    ", siyaId='" + siyaId + '\'' +
                    ", name='" + name + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", occupation='" + occupation + '\'' +
                    ", intro='" + intro + '\'' +
                    '}';
        }

    }

    /**
     * Personality and dialogue part of the draft, with a default temperature and lazy or
     * placeholder-filling list getters.
     */
    public static class CharacterDTO {
        /**
         * Starts as an empty list, but setRoleList can store null and getRoleList returns the
         * stored value as it is.
         */
        private ArrayList<RoleTypeEntity>  roleList = new ArrayList<>();

        private String roleName;
        private String roleDesc;
        private Integer roleType;
        /** 角色Id */
        private String typeId = null;
        /** 内容描述 */
        private String rolePropertyDesc = null;
        private String characterSetting = null;
        private String characterSettingExtra = null;

        /**
         * Boxed Integer, so null means not chosen, and it is not the same as any sign value.
         */
        private Integer sunSign = null;
        private Integer moonSign = null;
        private Integer ascendant = null;
        private String mbti = null;

        private  ArrayList<CreateSiyaLauncherEntity> languageStyles  = null;

        /**
         * Stored as a string with the default "60"; position defaults to an empty string, not
         * null.
         */
        private String temperature = "60";
        private String position = "";

        /** 对话样式 */
        private ArrayList<CreateDialogueEntity> dialogueSample = new ArrayList<>();

        public Integer getAscendant() {
            return ascendant;
        }

        public String getCharacterSetting() {
            return characterSetting;
        }

        public String getCharacterSettingExtra() {
            return characterSettingExtra;
        }

        /**
         * Side effect on read: an empty or null list gets one new CreateDialogueEntity, so callers
         * always receive at least one entry.
         */
        public ArrayList<CreateDialogueEntity> getDialogueSample() {
            if(dialogueSample == null)
                dialogueSample = new ArrayList<>();
            if(dialogueSample.size() == 0)
                dialogueSample.add(new CreateDialogueEntity());
            return dialogueSample;
        }

        /**
         * Same list as getDialogueSample but without the placeholder entry, so an empty sample
         * stays empty.
         */
        public ArrayList<CreateDialogueEntity> getDialogueSampleHTTP() {
            if(dialogueSample == null)
                dialogueSample = new ArrayList<>();

            return dialogueSample;
        }

        /**
         * Creates an empty list on the first read and keeps it, so later additions go into the
         * stored list.
         */
        public ArrayList<CreateSiyaLauncherEntity> getLanguageStyle() {
            if(languageStyles == null)
                languageStyles = new ArrayList<>();
            return languageStyles;
        }

        public String getMbti() {
            return mbti;
        }

        public Integer getMoonSign() {
            return moonSign;
        }

        public String getPosition() {
            return position;
        }

        public String getRoleDesc() {
            return roleDesc;
        }

        public ArrayList<RoleTypeEntity> getRoleList() {
            return roleList;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRolePropertyDesc() {
            return rolePropertyDesc;
        }

        public Integer getRoleType() {
            return roleType;
        }

        public Integer getSunSign() {
            return sunSign;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTypeId() {
            return typeId;
        }

        /**
         * Returns a new list holding only the entries whose input and reply are both non-empty,
         * and leaves the stored list unchanged. For example, the entries (hi, hello), ("", ok) and
         * (yo, null) give a list with only (hi, hello).
         */
        public ArrayList<CreateDialogueEntity> resetDialogueSample() {
            if(dialogueSample == null)
                dialogueSample = new ArrayList<>();
            // The local list shadows the field; the loop below reads the field through
            // this.dialogueSample.
            ArrayList<CreateDialogueEntity> dialogueSample = new ArrayList<>();
            for (CreateDialogueEntity dialogue :
                    this.dialogueSample) {
                // TextUtils.isEmpty is true for null or zero length, so both null and "" drop an
                // entry.
                if(!TextUtils.isEmpty(dialogue.getInput()) && !TextUtils.isEmpty(dialogue.getReply()))
                    dialogueSample.add(dialogue);
            }

            return dialogueSample;
        }

        /**
         * Filters like resetDialogueSample but also replaces the stored list with the result. If
         * no entry survives, the next getDialogueSample call adds a blank entry again.
         */
        public ArrayList<CreateDialogueEntity> resetInDialogueSample() {
            if(dialogueSample == null)
                dialogueSample = new ArrayList<>();
            ArrayList<CreateDialogueEntity> dialogueSample = new ArrayList<>();
            for (CreateDialogueEntity dialogue :
                    this.dialogueSample) {
                if(!TextUtils.isEmpty(dialogue.getInput()) && !TextUtils.isEmpty(dialogue.getReply()))
                    dialogueSample.add(dialogue);
            }
            // Replacing the field here is what sets this apart from resetDialogueSample.
            this.dialogueSample = dialogueSample;
            return dialogueSample;
        }

        public void setAscendant(Integer ascendant) {
            this.ascendant = ascendant;
        }

        public void setCharacterSetting(String characterSetting) {
            this.characterSetting = characterSetting;
        }

        public void setCharacterSettingExtra(String characterSettingExtra) {
            this.characterSettingExtra = characterSettingExtra;
        }

        /**
         * Null is allowed; both dialogue getters create an empty list on the next read.
         */
        public void setDialogueSample(ArrayList<CreateDialogueEntity> dialogueSample) {
            this.dialogueSample = dialogueSample;
        }

        public void setLanguageStyle(ArrayList<CreateSiyaLauncherEntity> languageStyle) {
            this.languageStyles = languageStyle;
        }

        public void setMbti(String mbti) {
            this.mbti = mbti;
        }

        public void setMoonSign(Integer moonSign) {
            this.moonSign = moonSign;
        }


        public void setPosition(String position) {
            this.position = position;
        }

        public void setRoleDesc(String roleDesc) {
            this.roleDesc = roleDesc;
        }

        public void setRoleList(ArrayList<RoleTypeEntity> roleList) {
            this.roleList = roleList;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRolePropertyDesc(String rolePropertyDesc) {
            this.rolePropertyDesc = rolePropertyDesc;
        }

        public void setRoleType(Integer roleType) {
            this.roleType = roleType;
        }

        public void setSunSign(Integer sunSign) {
            this.sunSign = sunSign;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        @Override
        public String toString() {
            return "CharacterDTO{" +
                    "roleType=" + roleList +
                    ", typeId=" + typeId +
                    ", rolePropertyDesc='" + rolePropertyDesc + '\'' +
                    ", characterSetting='" + characterSetting + '\'' +
                    ", characterSettingExtra='" + characterSettingExtra + '\'' +
                    ", sunSign=" + sunSign +
                    ", moonSign=" + moonSign +
                    ", ascendant=" + ascendant +
                    ", mbti='" + mbti + '\'' +
                    ", languageStyles=" + languageStyles +
                    ", temperature='" + temperature + '\'' +
                    ", position='" + position + '\'' +
                    ", dialogueSample=" + dialogueSample +
                    '}';
        }



    }

    /**
     * Voice part of the draft. Several accessor pairs map to fields with other names, so check the
     * field each method uses before you change one.
     */
    public static class VoiceDTO {
        private boolean isClearVoice;
        /** 语音ID */
        private String voiceCloneId = null;
        /** nft id */
        private String voiceNftUid = null;
        /** 支持的语言 */
        private String interactiveLanguage = null;

        private String interactiveLanguageName = null;

        private String voiceId = null;

        private String service = null;

        private String voiceName = null;

        private Integer enable = null;

        public Integer getEnable() {
            return enable;
        }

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
         * Reads voiceCloneId, the same field as getVoiceCloneId.
         */
        public String getVitsVoiceId() {
            return voiceCloneId;
        }

        public String getVoiceCloneId() {
            return voiceCloneId;
        }

        /**
         * Returns voiceNftUid, not the voiceId field; use getVoiceIdReal for voiceId.
         */
        public String getVoiceId() {
            return this.voiceNftUid;
        }

        /**
         * The only getter that reads the voiceId field.
         */
        public String getVoiceIdReal() {
            return this.voiceId;
        }

        public String getVoiceName() {
            return voiceName;
        }

        public String getVoiceNftUid() {
            return voiceNftUid;
        }

        public boolean isClearVoice() {
            return isClearVoice;
        }

        public void setClearVoice(boolean clearVoice) {
            isClearVoice = clearVoice;
        }

        public void setEnable(Integer enable) {
            this.enable = enable;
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
         * Writes voiceCloneId, so it overwrites the value set by setVoiceCloneId.
         */
        public void setVitsVoiceId(String vitsVoiceId) {
            this.voiceCloneId = vitsVoiceId;
        }

        public void setVoiceCloneId(String voiceCloneId) {
            this.voiceCloneId = voiceCloneId;
        }

        /**
         * Writes voiceNftUid, the same field as setVoiceNftUid; setVoiceIdReal writes the voiceId
         * field.
         */
        public void setVoiceId(String voiceId) {
            this.voiceNftUid = voiceId;
        }

        public void setVoiceIdReal(String voiceId) {
            this.voiceId = voiceId;
        }

        public void setVoiceName(String voiceName) {
            this.voiceName = voiceName;
        }

        public void setVoiceNftUid(String voiceNftUid) {
            this.voiceNftUid = voiceNftUid;
        }

    }

    /**
     * Post part of the draft: text, media URLs and their type, and visibility.
     */
    public static class CreateSiyaPost {
        private String content = null;
        private ArrayList<String> multimediaUrls = null;

        private Integer multimediaType = null;

        /**
         * Defaults to 0; the accessors take and return a primitive int.
         */
        private Integer visibility = 0;

        public String getContent() {
            return content;
        }

        public Integer getMultimediaType() {
            return multimediaType;
        }

        public ArrayList<String> getMultimediaUrls() {
            return multimediaUrls;
        }

        public int getVisibility() {
            return visibility;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMultimediaType(Integer multimediaType) {
            this.multimediaType = multimediaType;
        }

        public void setMultimediaUrls(ArrayList<String> multimediaUrls) {
            this.multimediaUrls = multimediaUrls;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }

    public static class CreateSiyaCharacterTags{
        @SerializedName(value = "displayText")
        private String displayText;
        @SerializedName(value = "type")
        private String type;
        @SerializedName(value = "value")
        private String value;

        public String getDisplayText() {
            return displayText;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
