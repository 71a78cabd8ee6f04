/*
 * Holds a user's profile data as a plain bean. Gson binds each field from the JSON key named in
 * its @SerializedName. Every getter returns the stored value unchanged except getGender, which
 * converts the stored gender text to a number. Two static nested classes carry the homepage
 * statistics object and the list of virtual human entries. Boxed Integer, object and list fields
 * stay null when their key is absent, while the two boolean fields fall back to false.
 */
package com.teltero.been.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEquityEntity;

import java.util.List;

/**
 * 用户信息，个人中心数据
 */
public class UserInfoEntity extends BaseEntity {
    /**
     * affectiveState : 情绪
     * age : 年龄
     * areaCode : 区号
     * balanceStr : 余额
     * customizeGender : 自定义性别
     * gender : 性别
     * nickname : 昵称
     * occupation : 职业
     * ownerId : 用户ID
     * photo : 头像地址
     * registerType : 登录类型
     * username : 用户名称
     * vipLevel : VIP等级
     */

    @SerializedName("affectiveState")
    private String affectiveState;
    @SerializedName("age")
    private String age;
    @SerializedName("areaCode")
    private String areaCode;
    @SerializedName("balanceIncStr")
    private String balanceIncStr;
    /**
     * Boxed, so a response without this key leaves it null; comparing it to an int literal with ==
     * unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("balanceInsufficient")
    private Integer balanceInsufficient;
    @SerializedName("balanceStr")
    private String balanceStr;
    /**
     * Primitive, so a missing key reads as false, and isCanModifyOwnerId cannot tell an absent key
     * from an explicit false.
     */
    @SerializedName("canModifyOwnerId")
    private boolean canModifyOwnerId;
    @SerializedName("chatLanguage")
    private String chatLanguage;
    @SerializedName("chatLanguageName")
    private String chatLanguageName;
    @SerializedName("creditBalanceStr")
    private String creditBalanceStr;
    @SerializedName("customizeGender")
    private String customizeGender;
    /**
     * Kept as the raw JSON string and written in string form by setGender; getGender is the only
     * place it becomes a number, so the getter and setter use different types.
     */
    @SerializedName("gender")
    private String gender;
    /**
     * Primitive like canModifyOwnerId, so an absent key yields false.
     */
    @SerializedName("hasNewNotification")
    private boolean hasNewNotification;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("ownerId")
    private String ownerId;
    @SerializedName("photo")
    private String photo;
    @SerializedName("pointsBalance")
    private String pointsBalance;
    @SerializedName("pointsBalanceStr")
    private String pointsBalanceStr;
    @SerializedName("registerType")
    private Integer registerType;
    /**
     * Nested statistics object; null when the key is absent, so callers need a null check before
     * reading its counts.
     */
    @SerializedName("siyaHomepageStaticsVo")
    private SiyaHomepageStaticsVoDTO siyaHomepageStaticsVo;
    /**
     * Null rather than empty when the key is absent, while an empty JSON array gives an empty
     * list; callers should handle both cases.
     */
    @SerializedName("siyaHomepageVirtualHumanVoList")
    private List<SiyaHomepageVirtualHumanVoListDTO> siyaHomepageVirtualHumanVoList;
    @SerializedName("username")
    private String username;
    @SerializedName("vipLevel")
    private Integer vipLevel;
    @SerializedName("vipLevelName")
    private String vipLevelName;
    @SerializedName("vipMemoryDays")
    private Integer vipMemoryDays;
    @SerializedName("vipPermissions")
    private List<SubscriptionDotPackageEquityEntity> vipPermissions;

    public String getAffectiveState() {
        return affectiveState;
    }

    public String getAge() {
        return age;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBalanceIncStr() {
        return balanceIncStr;
    }

    public Integer getBalanceInsufficient() {
        return balanceInsufficient;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getChatLanguage() {
        return chatLanguage;
    }

    public String getChatLanguageName() {
        return chatLanguageName;
    }

    public String getCreditBalanceStr() {
        return creditBalanceStr;
    }

    public String getCustomizeGender() {
        return customizeGender;
    }

    /**
     * @return gender 解析为数字，为空或无法解析时返回 null
     */
    public Integer getGender() {
        // Starts as null so that every path without a successful parse (empty input or a caught
        // exception) returns null.
        Integer sex = null;
        try {
            // TextUtils.isEmpty is true for both null and the empty string, so neither reaches
            // parseInt; for example gender "2" passes the check and becomes 2.
            if (!TextUtils.isEmpty(gender)) {
                // parseInt accepts only an optional sign followed by decimal digits, so text such
                // as "1.0", " 1" or letters throws NumberFormatException, which the empty catch
                // swallows, leaving sex null.
                sex = Integer.parseInt(gender);
            }
        } catch (Exception ignored) {
        }
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPointsBalance() {
        return pointsBalance;
    }

    public String getPointsBalanceStr() {
        return pointsBalanceStr;
    }

    public Integer getRegisterType() {
        return registerType;
    }

    public SiyaHomepageStaticsVoDTO getSiyaHomepageStaticsVo() {
        return siyaHomepageStaticsVo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen through
     * this entity.
     */
    public List<SiyaHomepageVirtualHumanVoListDTO> getSiyaHomepageVirtualHumanVoList() {
        return siyaHomepageVirtualHumanVoList;
    }

    public String getUsername() {
        return username;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public Integer getVipMemoryDays() {
        return vipMemoryDays;
    }

    /**
     * Like the list getter above, returns the stored reference, which may be null.
     */
    public List<SubscriptionDotPackageEquityEntity> getVipPermissions() {
        return vipPermissions;
    }

    public boolean isCanModifyOwnerId() {
        return canModifyOwnerId;
    }

    public boolean isHasNewNotification() {
        return hasNewNotification;
    }

    public void setAffectiveState(String affectiveState) {
        this.affectiveState = affectiveState;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBalanceIncStr(String balanceIncStr) {
        this.balanceIncStr = balanceIncStr;
    }

    public void setBalanceInsufficient(Integer balanceInsufficient) {
        this.balanceInsufficient = balanceInsufficient;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setCanModifyOwnerId(boolean canModifyOwnerId) {
        this.canModifyOwnerId = canModifyOwnerId;
    }

    public void setChatLanguage(String chatLanguage) {
        this.chatLanguage = chatLanguage;
    }

    public void setChatLanguageName(String chatLanguageName) {
        this.chatLanguageName = chatLanguageName;
    }

    public void setCreditBalanceStr(String creditBalanceStr) {
        this.creditBalanceStr = creditBalanceStr;
    }

    public void setCustomizeGender(String customizeGender) {
        this.customizeGender = customizeGender;
    }

    /**
     * Takes the string form; for getGender to return a number afterwards, the value must be plain
     * decimal digits within int range, e.g. "1", while "" gives null.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasNewNotification(boolean hasNewNotification) {
        this.hasNewNotification = hasNewNotification;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPointsBalance(String pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public void setPointsBalanceStr(String pointsBalanceStr) {
        this.pointsBalanceStr = pointsBalanceStr;
    }

    public void setRegisterType(Integer registerType) {
        this.registerType = registerType;
    }

    public void setSiyaHomepageStaticsVo(SiyaHomepageStaticsVoDTO siyaHomepageStaticsVo) {
        this.siyaHomepageStaticsVo = siyaHomepageStaticsVo;
    }

    public void setSiyaHomepageVirtualHumanVoList(List<SiyaHomepageVirtualHumanVoListDTO> siyaHomepageVirtualHumanVoList) {
        this.siyaHomepageVirtualHumanVoList = siyaHomepageVirtualHumanVoList;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public void setVipMemoryDays(Integer vipMemoryDays) {
        this.vipMemoryDays = vipMemoryDays;
    }

    /**
     * Stores the passed list reference as is, so later changes the caller makes to that list are
     * seen here.
     */
    public void setVipPermissions(List<SubscriptionDotPackageEquityEntity> vipPermissions) {
        this.vipPermissions = vipPermissions;
    }

    /**
     * Static nested so Gson can create it without an enclosing UserInfoEntity instance; its three
     * counts are boxed and stay null when missing, so unboxing them for arithmetic needs a null
     * check first.
     */
    public static class SiyaHomepageStaticsVoDTO {
        /**
         * creations : 创作数
         * looked : 被查看数
         * registerDays : 注册天数
         */

        @SerializedName("creations")
        private Integer creations;
        @SerializedName("looked")
        private Integer looked;
        @SerializedName("registerDays")
        private Integer registerDays;

        /**
         * Returns null, not 0, when creations was absent.
         */
        public Integer getCreations() {
            return creations;
        }

        public Integer getLooked() {
            return looked;
        }

        public Integer getRegisterDays() {
            return registerDays;
        }

        public void setCreations(Integer creations) {
            this.creations = creations;
        }

        public void setLooked(Integer looked) {
            this.looked = looked;
        }

        public void setRegisterDays(Integer registerDays) {
            this.registerDays = registerDays;
        }
    }

    /**
     * One element of the virtual human list; its nickname and photo are read per element and are
     * separate from the outer profile's fields of the same names.
     */
    public static class SiyaHomepageVirtualHumanVoListDTO {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
