/*
 * Keeps one shared, mutable set of draft data for a character being created: basic profile fields,
 * personality and dialogue settings, voice choice, greeting, tags, an optional post and chosen
 * body and face styles. Callers reach the shared instance through createSiyaInstance() and fill it
 * in with setters; many of the setters return the instance so calls can be chained. Several
 * getters build an empty nested object or a padded list on first read, so screens can write into
 * them without null checks. destoryCharacterEntity puts the shared instance back to an empty
 * draft, and those lazy getters then rebuild the nested objects on their next read.
 */
package com.teltero.been.create;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as a process-wide holder: one static instance carries all draft state between callers, and
 * the nested static classes are the parts it is built from.
 */
public class CreateSiyaCharacterEntity {

    /**
     * Stays null until the first createSiyaInstance() call, and is set back only through
     * setCreateSiyaCharacterEntity.
     */
    private static CreateSiyaCharacterEntity createSiyaCharacterEntity;

    /**
     * Builds the instance lazily under the class lock, so concurrent first calls all get the same
     * object; later calls just return it.
     */
    public static synchronized CreateSiyaCharacterEntity createSiyaInstance() {
        if (createSiyaCharacterEntity == null) {
            createSiyaCharacterEntity = new CreateSiyaCharacterEntity();
        }
        return createSiyaCharacterEntity;
    }

    /**
     * Resets the shared instance returned by createSiyaInstance(), not the receiver, so calling it
     * on any reference clears the one shared draft.
     */
    public void destoryCharacterEntity() {
        // Nulling basic, character and post is enough to clear them, because getBasic,
        // getCharacter and getPost hand out fresh empty objects on the next read.
        createSiyaInstance().setBasic(null);
        createSiyaInstance().setCharacter(null);
        createSiyaInstance().setVoice(null);
        createSiyaInstance().setGreeting(null);
        // setGreetingVoiceUrl also nulls an empty duration, so after this line and the next, both
        // greeting voice fields are null.
        createSiyaInstance().setGreetingVoiceUrl(null);
        createSiyaInstance().setGreetingVoiceDuration(null);
        createSiyaInstance().setOverview(null);
        createSiyaInstance().setTag(null);
        createSiyaInstance().setJoinSkolaPlain(null);
        // The two image URLs are reset to empty strings rather than null, which matches their
        // field initializers, so callers reading them after a reset get "" instead of null.
        createSiyaInstance().setAiImageUrl(new String());
        createSiyaInstance().setFaceidUrl(new String());
        createSiyaInstance().setInstantReplies(null);
        createSiyaInstance().setPost(null);
        createSiyaInstance().setBodyDescribe("");
        createSiyaInstance().setBodyStyle(null);
        // The face style is reset to a new empty ListDTO, while the body style above is reset to
        // null. A body style read after reset can therefore be null even though its field starts
        // non-null.
        createSiyaInstance().setFaceStyle(new CreateSiyaFaceStyleEntity.ListDTO());
        createSiyaInstance().setSelectVoiceIndexEntity(null);
    }

    /**
     * These references start null; only basic and character are filled in on first read by their
     * getters.
     */
    private BasicDTO basic = null;
    private CharacterDTO character = null;
    private VoiceDTO voice = null;
    private String greeting = null;
    private String greetingVoiceUrl = null;
    private String greetingVoiceDuration = null;

    private String overview = null;
    /**
     * Has no lazy getter, so getTag returns null until setTag is called.
     */
    private ArrayList<CreateSiyaCharacterTags> tags = null;
    /**
     * A boxed Boolean, so null (never chosen) is kept apart from an explicit false.
     */
    private Boolean isJoinSkolaPlain = null;
    private String aiImageUrl = new String();
    private String faceidUrl = new String();

    /**
     * Starts empty; getInstantReplies pads it to three blank entries on first read.
     */
    private ArrayList<String> instantReplies = new ArrayList<>();
    private CreateSiyaPost post = new CreateSiyaPost();


    /**
     * These three have package access, unlike the private fields, so classes in this package can
     * read or write them directly and skip the setters.
     */
    String bodyDescribe = "";
    CreateSiyaBodyStyleEntity.ListDTO selectBodyStyle = new CreateSiyaBodyStyleEntity.ListDTO();
    CreateSiyaFaceStyleEntity.ListDTO selectFaceStyle = new CreateSiyaFaceStyleEntity.ListDTO();
    /**
     * Stays null until a voice entry is chosen; the reset puts it back to null.
     */
    private CreateVoiceLauncherEntity.ValuesDTO selectVoiceIndexEntity = null;


    public String getAiImageUrl() {
        return aiImageUrl;
    }

    /**
     * Returns the same BasicDTO on every call until basic is set again, so edits made to the
     * returned object go straight into the draft.
     */
    public BasicDTO getBasic() {
        if (basic == null) {
            basic = new BasicDTO();
        }
        return basic;
    }

    public String getBodyDescribe() {
        return bodyDescribe;
    }

    public CharacterDTO getCharacter() {
        if (character == null) {
            character = new CharacterDTO();
        }
        return character;
    }

    /**
     * Reads the static shared field, not this object, so on a separate instance it returns the
     * singleton rather than the receiver.
     */
    public CreateSiyaCharacterEntity getCreateSiyaCharacterEntity() {
        return createSiyaCharacterEntity;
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
     * Returns the stored list itself, so callers that edit the returned entries are editing the
     * draft.
     */
    public ArrayList<String> getInstantReplies() {
        if (instantReplies == null) {
            instantReplies = new ArrayList<>();
        }
        // Pads an empty list to three blank replies. Example: after setInstantReplies(new
        // ArrayList<>()), this getter returns ["", "", ""]. A list that already holds one entry is
        // returned unchanged, with no padding up to three.
        if (instantReplies.size() == 0) {
            instantReplies.add("");
            instantReplies.add("");
            instantReplies.add("");
        }
        return instantReplies;
    }

    public Boolean getJoinSkolaPlain() {
        return isJoinSkolaPlain;
    }

    public String getOverview() {
        return overview;
    }

    /**
     * Like getBasic, this recreates the post after a reset or a setPost(null), so the result is
     * never null.
     */
    public CreateSiyaPost getPost() {
        if (post == null) {
            post = new CreateSiyaPost();
        }
        return post;
    }

    public CreateSiyaBodyStyleEntity.ListDTO getSelectBodyStyle() {
        return selectBodyStyle;
    }

    public CreateSiyaFaceStyleEntity.ListDTO getSelectFaceStyle() {
        return selectFaceStyle;
    }

    public CreateVoiceLauncherEntity.ValuesDTO getSelectVoiceIndexEntity() {
        return selectVoiceIndexEntity;
    }

    /**
     * Can return null, since tags has no initializer and no lazy creation.
     */
    public ArrayList<CreateSiyaCharacterTags> getTag() {
        return tags;
    }

    /**
     * Can return null; unlike basic and character, voice is not created on read.
     */
    public VoiceDTO getVoice() {
        return voice;
    }

    public void setAiImageUrl(String aiImageUrl) {
        this.aiImageUrl = aiImageUrl;
    }

    /**
     * Returns this so setters can be chained; passing null makes the next getBasic() create a new
     * empty BasicDTO.
     */
    public CreateSiyaCharacterEntity setBasic(BasicDTO basic) {
        this.basic = basic;
        return this;
    }

    public void setBodyDescribe(String bodyDescribe) {
        this.bodyDescribe = bodyDescribe;
    }

    public void setBodyStyle(CreateSiyaBodyStyleEntity.ListDTO selectBodyStyle) {
        this.selectBodyStyle = selectBodyStyle;
    }

    public CreateSiyaCharacterEntity setCharacter(CharacterDTO character) {
        this.character = character;
        return this;
    }

    /**
     * Assigns the static field through this, so it replaces the instance that createSiyaInstance()
     * hands to every caller.
     */
    public void setCreateSiyaCharacterEntity(CreateSiyaCharacterEntity createSiyaCharacterEntity) {
        this.createSiyaCharacterEntity = createSiyaCharacterEntity;
    }

    public void setFaceStyle(CreateSiyaFaceStyleEntity.ListDTO mBean) {
        this.selectFaceStyle = mBean;
    }

    public void setFaceidUrl(String faceidUrl) {
        this.faceidUrl = faceidUrl;
    }

    public CreateSiyaCharacterEntity setGreeting(String greeting) {
        this.greeting = greeting;
        return this;
    }

    public void setGreetingVoiceDuration(String greetingVoiceDuration) {
        this.greetingVoiceDuration = greetingVoiceDuration;
    }

    public CreateSiyaCharacterEntity setGreetingVoiceUrl(String greetingVoiceUrl) {
        // Checks the duration already stored, not the new URL. If the duration is null or empty it
        // is set to null, and a non-empty duration is left as it is.
        if (TextUtils.isEmpty(this.greetingVoiceDuration)){
            setGreetingVoiceDuration(null);
        }
        this.greetingVoiceUrl = greetingVoiceUrl;
        return this;
    }

    /**
     * Accepts null; getInstantReplies replaces a null list with a fresh one holding three blanks.
     */
    public void setInstantReplies(ArrayList<String> instantReplies) {
        this.instantReplies = instantReplies;
    }

    public void setJoinSkolaPlain(Boolean joinSkolaPlain) {
        isJoinSkolaPlain = joinSkolaPlain;
    }

    public CreateSiyaCharacterEntity setOverview(String overview) {
        this.overview = overview;
        return this;
    }

    public CreateSiyaCharacterEntity setPost(CreateSiyaPost post) {
        this.post = post;
        return this;
    }

    public void setSelectVoiceIndexEntity(CreateVoiceLauncherEntity.ValuesDTO selectVoiceIndexEntity) {
        this.selectVoiceIndexEntity = selectVoiceIndexEntity;
    }

    public CreateSiyaCharacterEntity setTag(ArrayList<CreateSiyaCharacterTags> tag) {
        this.tags = tag;
        return this;
    }

    public void setVoice(VoiceDTO voice) {
        this.voice = voice;
    }


    /**
     * Lists only basic, character, greeting, greeting voice URL, overview, tags and post. Voice,
     * image URLs and style selections do not appear in the text.
     */
    @Override
    public String toString() {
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


    public static class CreateSiyaCharacterTags {

        @SerializedName("displayText")
        private String displayText;
        @SerializedName("type")
        private String type;
        @SerializedName("value")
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


    /**
     * The chosen voice and interaction language. Several accessor pairs share fields, as noted on
     * each, so setting one name can change what another getter returns.
     */
    public static class VoiceDTO {

        private String interactiveLanguage = null;
        private String interactiveLanguageName = null;


        private String service = null;
        private String voiceId = null;
        private String voiceCloneId = null;
        private String voiceNftUid = null;
        private String voiceName = null;
        private Integer enable = null;
        /**
         * A primitive boolean, so it defaults to false and, unlike the boxed fields above, can't
         * be null.
         */
        private boolean isClearVoice;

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
         * Reads and writes the same field as getVoiceCloneId/setVoiceCloneId, so both names see
         * the same value.
         */
        public String getVitsVoiceId() {
            return voiceCloneId;
        }

        public String getVoiceCloneId() {
            return voiceCloneId;
        }

        /**
         * Returns voiceNftUid, not the voiceId field, so it always equals getVoiceNftUid();
         * setVoiceId writes that same field.
         */
        public String getVoiceId() {
            return voiceNftUid;
        }


        /**
         * The voiceId field is reached only through getVoiceIdReal and setVoiceIdReal.
         */
        public String getVoiceIdReal() {
            return voiceId;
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
         * Writes voiceCloneId, so it overwrites any value set through setVoiceCloneId, and the
         * other way round.
         */
        public void setVitsVoiceId(String vitsVoiceId) {
            this.voiceCloneId = vitsVoiceId;
        }

        public void setVoiceCloneId(String voiceCloneId) {
            this.voiceCloneId = voiceCloneId;
        }

        /**
         * Writes voiceNftUid. Example: setVoiceId("a") followed by setVoiceNftUid("b") leaves
         * getVoiceId() returning "b", while getVoiceIdReal() is still null.
         */
        public void setVoiceId(String voiceId) {
            this.voiceNftUid = voiceId;
        }

        public void setVoiceIdReal(String voiceIdReals) {
            this.voiceId = voiceIdReals;
        }

        public void setVoiceName(String voiceName) {
            this.voiceName = voiceName;
        }

        public void setVoiceNftUid(String voiceNftUid) {
            this.voiceNftUid = voiceNftUid;
        }
    }

    /**
     * Personality and dialogue settings. dialogueSample has padded, unpadded and filtered
     * accessors, so which one a caller uses decides whether blank samples appear.
     */
    public static class CharacterDTO {

        /**
         * Boxed, so an unset role type reads as null, while roleList starts as an empty list.
         */
        private Integer roleType;
        private ArrayList<RoleTypeEntity> roleList = new ArrayList<>();

        private String roleName;
        private String roleDesc;


        private String typeId = null;
        private String rolePropertyDesc = null;
        private String characterSetting = null;
        private String characterSettingExtra = null;
        /**
         * Boxed Integers, so null marks a sign that was not chosen.
         */
        private Integer sunSign = null;
        private Integer moonSign = null;
        private Integer ascendant = null;

        private String mbti = null;
        private ArrayList<CreateSiyaLauncherEntity> languageStyles = null;
        /**
         * Kept as a string that defaults to "60", and position defaults to "", so both are
         * non-null until a setter passes null.
         */
        private String temperature = "60";
        private String position = "";
        /**
         * Starts empty; getDialogueSample pads it with one blank entry when read, while
         * getDialogueSampleHTTP does not.
         */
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
         * Ensures at least one entry by adding a blank CreateDialogueEntity to an empty list. That
         * blank is stored in the field, so it stays after the call and shows up in later reads.
         */
        public ArrayList<CreateDialogueEntity> getDialogueSample() {

            if (dialogueSample == null) {
                dialogueSample = new ArrayList<>();
            }
            if (dialogueSample.size() == 0) {
                dialogueSample.add(new CreateDialogueEntity());
            }
            return dialogueSample;
        }

        /**
         * Returns the list without padding, so an empty sample list stays empty; null is replaced
         * by an empty list that is stored.
         */
        public ArrayList<CreateDialogueEntity> getDialogueSampleHTTP() {

            if (dialogueSample == null) {
                dialogueSample = new ArrayList<>();
            }
            return dialogueSample;
        }

        /**
         * Replaces null with an empty list that is stored, so later additions to the returned list
         * go into the draft.
         */
        public ArrayList<CreateSiyaLauncherEntity> getLanguageStyle() {

            if (languageStyles == null) {
                languageStyles = new ArrayList<>();
            }

            return this.languageStyles;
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

        public ArrayList<RoleTypeEntity>  getRoleList() {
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


        //过滤出输入和回复都不为空的对话示例
        public ArrayList<CreateDialogueEntity> resetDialogueSample() {


            // Does not change dialogueSample; it builds a new list that skips any entry whose
            // input or reply is null or empty.
            if (dialogueSample == null) {
                dialogueSample = new ArrayList<>();
            }
            ArrayList<CreateDialogueEntity> list = new ArrayList<>();

            // Example: samples [("hi", "hello"), ("hey", "")] give a result of just [("hi",
            // "hello")]; blank padding added by getDialogueSample is dropped too.
            for (CreateDialogueEntity entity : dialogueSample) {
                if (TextUtils.isEmpty(entity.getInput()) || TextUtils.isEmpty(entity.getReply())) {
                    continue;
                } else {
                    list.add(entity);
                }
            }

            return list;
        }

        /**
         * Applies the same filter as resetDialogueSample, but also stores the filtered list back
         * into the field.
         */
        public ArrayList<CreateDialogueEntity> resetInDialogueSample() {
            if (dialogueSample == null) {
                dialogueSample = new ArrayList<>();
            }
            ArrayList<CreateDialogueEntity> list = new ArrayList<>();
            for (CreateDialogueEntity entity : dialogueSample) {
                if (TextUtils.isEmpty(entity.getInput()) || TextUtils.isEmpty(entity.getReply())) {
                    continue;
                } else {
                    list.add(entity);
                }
            }
            // After this, getDialogueSampleHTTP returns only complete pairs, while
            // getDialogueSample would pad the list again if the filter left it empty.
            this.dialogueSample = list;
            return list;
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
         * Accepts null; each dialogue accessor swaps null for an empty list on its next call.
         */
        public void setDialogueSample(ArrayList<CreateDialogueEntity> dialogueSample) {
            this.dialogueSample = dialogueSample;
        }

        public void setLanguageStyle(ArrayList<CreateSiyaLauncherEntity> languageStyleBeen) {
            this.languageStyles = languageStyleBeen;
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


        /**
         * Builds the debug text from the settings fields; roleName, roleDesc and the role type
         * value are not included.
         */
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
     * Profile fields of the character. Most start null, except gender, which starts at 0.
     */
    public static class BasicDTO {

        private String avatarUrl = null;
        private String backgroundImgUrl = null;
        private String coverImg = null;
        /**
         * Defaults to 0 instead of null, so a fresh BasicDTO reports gender 0 before any choice is
         * made.
         */
        private Integer gender = 0;
        /**
         * Set through setCustomizeGender, whose parameter is named gender but which writes only
         * this field.
         */
        private String customizeGender = null;
        private String siyaId = null;
        private String name = null;
        private String chatModel = null;
        private String chatModelId = null;
        private String visibility = null;
        private String birthday = null;
        private String occupation = null;
        private String intro = null;
        /**
         * No initializer, so getIntroMentions returns null until the list is set.
         */
        private List<IntroMentionItem> introMentions ;
        /**
         * A boxed Boolean, so null (not set) stays distinct from false.
         */
        private Boolean isShowOwner = null;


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

        public void setCustomizeGender(String gender) {
            this.customizeGender = gender;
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


        /**
         * Includes only avatar, gender, id, name, birthday, occupation and intro; the other
         * profile fields are left out of the text.
         */
        @Override
        public String toString() {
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
     * An optional post created along with the character; content, media URLs and media type start
     * null.
     */
    public static class CreateSiyaPost {
        private String content = null;
        private ArrayList<String> multimediaUrls = null;
        private Integer multimediaType = null;

        /**
         * Boxed, but it starts at 0 and setVisibility takes an int, so within this class it never
         * holds null when getVisibility unboxes it.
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

        /**
         * Unboxes the stored Integer into an int for callers.
         */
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

}
