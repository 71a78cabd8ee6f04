/*
 * Holds the character data as one object: a title, free text, an optional virtual character id,
 * and two nested groups for basic identity data and character traits. Every field carries an
 * explicit @SerializedName equal to its Java name, so Gson maps the JSON keys through the
 * annotations and a Java field can be renamed without changing the JSON keys. All fields are boxed
 * or reference types, so keys missing from the JSON stay null rather than taking a default such as
 * 0.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;

/**
 * 创建siya 真正存储对象
 */

public class CreateSiyaTrueEntity {
    @SerializedName("basic")
    private BasicDTO basic;
    @SerializedName("character")
    private CharacterDTO character;
    @SerializedName("text")
    private String text;
    @SerializedName("title")
    private String title;
    /**
     * Boxed Long: null until set or read from JSON, so unboxing it to long without a check throws
     * NullPointerException.
     */
    @SerializedName("virtualCharacterId")
    private Long virtualCharacterId;
    public CreateSiyaTrueEntity() {
        super();
    }
    public BasicDTO getBasic() {
        return basic;
    }

    public CharacterDTO getCharacter() {
        return character;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setBasic(BasicDTO basic) {
        this.basic = basic;
    }

    public void setCharacter(CharacterDTO character) {
        this.character = character;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the given value as is, including null, which then serializes as an absent id.
     */
    public void setVirtualCharacterId(Long vitrualCharacterId) {
        this.virtualCharacterId = vitrualCharacterId;
    }

    /**
     * Identity data for the character: name, an id string, avatar and full-body image URLs, and
     * gender held twice, as an Integer code and as free-text customizeGender; nothing here keeps
     * the two consistent.
     */
    public static class BasicDTO {
        @SerializedName("avatarUrl")
        private String avatarUrl;
        @SerializedName("bodyPortraitUrl")
        private String bodyPortraitUrl;
        @SerializedName("customizeGender")
        private String customizeGender;
        /**
         * Integer rather than int, so an absent gender stays null and can be told apart from a
         * code of 0.
         */
        @SerializedName("gender")
        private Integer gender;
        @SerializedName("name")
        private String name;
        @SerializedName("siyaId")
        private String siyaId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBodyPortraitUrl() {
            return bodyPortraitUrl;
        }

        public String getCustomizeGender() {
            return customizeGender;
        }

        public Integer getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getSiyaId() {
            return siyaId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBodyPortraitUrl(String bodyPortraitUrl) {
            this.bodyPortraitUrl = bodyPortraitUrl;
        }

        public void setCustomizeGender(String customizeGender) {
            this.customizeGender = customizeGender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSiyaId(String siyaId) {
            this.siyaId = siyaId;
        }
    }

    /**
     * Personality settings for the character. The three sign fields and roleType are Integer
     * codes, while mbti, languageStyle, temperature and the text settings are strings; this class
     * checks neither codes nor string contents and only carries them.
     */
    public static class CharacterDTO {
        @SerializedName("ascendant")
        private Integer ascendant;
        @SerializedName("characterSetting")
        private String characterSetting;
        @SerializedName("languageStyle")
        private String languageStyle;
        @SerializedName("mbti")
        private String mbti;
        @SerializedName("moonSign")
        private Integer moonSign;
        @SerializedName("roleDesc")
        private String roleDesc;
        @SerializedName("roleType")
        private Integer roleType;
        @SerializedName("sunSign")
        private Integer sunSign;
        @SerializedName("temperature")
        private String temperature;

        public Integer getAscendant() {
            return ascendant;
        }

        public String getCharacterSetting() {
            return characterSetting;
        }

        public String getLanguageStyle() {
            return languageStyle;
        }

        public String getMbti() {
            return mbti;
        }

        public Integer getMoonSign() {
            return moonSign;
        }

        public String getRoleDesc() {
            return roleDesc;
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

        public void setAscendant(Integer ascendant) {
            this.ascendant = ascendant;
        }

        public void setCharacterSetting(String characterSetting) {
            this.characterSetting = characterSetting;
        }

        public void setLanguageStyle(String languageStyle) {
            this.languageStyle = languageStyle;
        }

        public void setMbti(String mbti) {
            this.mbti = mbti;
        }

        public void setMoonSign(Integer moonSign) {
            this.moonSign = moonSign;
        }

        public void setRoleDesc(String roleDesc) {
            this.roleDesc = roleDesc;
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
    }
}
