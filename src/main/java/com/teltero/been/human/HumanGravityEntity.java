/*
 * Carries the persona details a user gives a virtual character, such as alias, age, occupation and
 * shared history; Gson maps them between JSON and fields by each @SerializedName key. Most getters
 * return their field untouched. getEventTogether, getHowMeet and getMoreCustomize instead turn
 * null or empty into "", without changing the stored field. Age starts as "", so it is non-null
 * unless setAge(null) clears it.
 */
package com.teltero.been.human;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class HumanGravityEntity extends BaseEntity {

    /**
     * The ids use mixed types: id and virtualCharacterId are Long, userId is Integer. Comparing
     * userId with a Long needs an explicit conversion, because Integer.equals(Long) is always
     * false.
     */
    @SerializedName("id")
    private Long id;                            //角色id
    @SerializedName("alias")
    private String alias;                       //昵称
    /**
     * Kept as text, so no numeric range is enforced. Its initial "" survives when the JSON lacks
     * the key, so getAge returns "" rather than null in that case.
     */
    @SerializedName("age")
    private String age = "";                           //年龄
    @SerializedName("gender")
    private Integer gender;                     //性别(0:未知、1:男、2:女、3:其他)
    @SerializedName("customizeGender")
    private String customizeGender;             //自定义性别
    @SerializedName("occupation")
    private String occupation;                  //职业
    @SerializedName("usualHaunts")
    private String usualHaunts;                 //常驻地点
    @SerializedName("howMeet")
    private String howMeet;                     //如何相遇
    @SerializedName("eventTogether")
    private String eventTogether;               //一起经历过的事件
    @SerializedName("activityTogether")
    private String activityTogether;            //一起相伴的活动
    @SerializedName("commonGoal")
    private String commonGoal;                  //共同目标
    @SerializedName("moreMask")
    private String moreMask;                    //更多面具
    @SerializedName("moreCustomize")
    private String moreCustomize;               //更多定制
    @SerializedName("mostValued")
    private String mostValued;                  //最看重的事情
    @SerializedName("topicOrBelief")
    private String topicOrBelief;               //话题或信念
    @SerializedName("affectiveState")
    private String affectiveState;              //情感状态(未婚、恋爱中、已婚、离婚、丧偶、单身)
    @SerializedName("userId")
    private Integer userId;                     //用户id
    /**
     * A Long here, while HumanDiscoverChatEntity stores its virtualCharacterId as a String.
     */
    @SerializedName("virtualCharacterId")
    private Long virtualCharacterId;            //虚拟人物id

    public String getActivityTogether() {
        return activityTogether;
    }

    public String getAffectiveState() {
        return affectiveState;
    }

    public String getAge() {
        return age;
    }

    public String getAlias() {
        return alias;
    }

    public String getCommonGoal() {
        return commonGoal;
    }

    public String getCustomizeGender() {
        return customizeGender;
    }

    public String getEventTogether() {
        // TextUtils.isEmpty is true for both null and a zero-length string. Tracing three inputs:
        // null gives "", "" gives "", and " " is returned as " ", because whitespace is not
        // trimmed. The field itself stays null, so serializing this entity still omits it.
        if (TextUtils.isEmpty(eventTogether)) {
            return "";
        }
        return eventTogether;
    }

    public Integer getGender() {
        return gender;
    }

    public String getHowMeet() {
        // Same guard as getEventTogether: callers always get a non-null String, though the stored
        // value is left unchanged.
        if (TextUtils.isEmpty(howMeet)) {
            return "";
        }
        return howMeet;
    }

    public Long getId() {
        return id;
    }

    public String getMoreCustomize() {
        // Same null-or-empty guard as getEventTogether. The neighbouring getMoreMask has no guard
        // and can still return null.
        if (TextUtils.isEmpty(moreCustomize)) {
            return "";
        }
        return moreCustomize;
    }

    public String getMoreMask() {
        return moreMask;
    }

    public String getMostValued() {
        return mostValued;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getTopicOrBelief() {
        return topicOrBelief;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUsualHaunts() {
        return usualHaunts;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setActivityTogether(String activityTogether) {
        this.activityTogether = activityTogether;
    }

    public void setAffectiveState(String affectiveState) {
        this.affectiveState = affectiveState;
    }

    /**
     * Accepts null, after which getAge returns null, unlike the three guarded getters.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCommonGoal(String commonGoal) {
        this.commonGoal = commonGoal;
    }

    public void setCustomizeGender(String customizeGender) {
        this.customizeGender = customizeGender;
    }

    public void setEventTogether(String eventTogether) {
        this.eventTogether = eventTogether;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHowMeet(String howMeet) {
        this.howMeet = howMeet;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoreCustomize(String moreCustomize) {
        this.moreCustomize = moreCustomize;
    }

    public void setMoreMask(String moreMask) {
        this.moreMask = moreMask;
    }

    public void setMostValued(String mostValued) {
        this.mostValued = mostValued;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setTopicOrBelief(String topicOrBelief) {
        this.topicOrBelief = topicOrBelief;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsualHaunts(String usualHaunts) {
        this.usualHaunts = usualHaunts;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
