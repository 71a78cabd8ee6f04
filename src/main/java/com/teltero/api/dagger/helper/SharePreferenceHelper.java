/*
 * Thin instance wrapper over the static SPHelper store, so that persisted values can be reached
 * through an injected object. Every save method forwards its arguments unchanged, and every getter
 * returns exactly what SPHelper gives back, with no parsing, defaults or caching here. Any JSON or
 * other encoding of the strings is the callers' business. Values written through this class and
 * values read through SPHelper directly are the same stored data.
 */
package com.teltero.api.dagger.helper;

import com.teltero.api.utils.SPHelper;
import com.teltero.been.human.HumanChapterListEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The scope annotation alone does not enforce a single instance. DaggerAppComponent wraps the
 * factory in DoubleCheck, and that is what keeps one.
 */
@Singleton
public class SharePreferenceHelper {
    /**
     * Package-private, so code in other packages obtains instances through injection or
     * SharePreferenceHelper_Factory.
     */
    @Inject
    SharePreferenceHelper() {
    }

    public void init() {

    }

    public void setFirstOpen() {
        SPHelper.setFirstOpen();
    }

    /**
     * getAutoVoice takes no argument, so this class offers no way to read a value back by the key
     * passed here.
     */
    public void setAutoVoice(String key) {
        SPHelper.setAutoVoice(key);
    }

    public void setMerchantConfig(boolean merchantConfig) {
        SPHelper.saveMerchantConfig(merchantConfig);
    }

    public void saveFirstTreasureOpen(boolean merchantConfig) {
        SPHelper.saveFirstTreasureOpen(merchantConfig);
    }

    public void setNotFirstOpen() {
        SPHelper.setNotFirstOpen();
    }

    public void saveAttentionUserDataList(String data) {
        SPHelper.saveAttentionUserDataList(data);
    }

    public void saveCollectUserDataList(String data) {
        SPHelper.saveCollectUserDataList(data);
    }

    public void saveAttentionMomentList(String data) {
        SPHelper.saveAttentionMomentList(data);
    }

    public void savePostHumanList(String json) {
        SPHelper.savePostHumanList(json);
    }

    public void saveUnRead(String data) {
        SPHelper.saveUnRead(data);
    }

    public void saveLastMessage(String data) {
        SPHelper.saveLastMessage(data);
    }

    public void saveSessionList(String json) {
        SPHelper.saveSessionList(json);
    }

    /**
     * Saves a typed row list under a caller-chosen table name, while getChapterList returns a
     * String for a name. This class does no conversion between the two.
     */
    public void saveChapterList(String chapterTable, List<HumanChapterListEntity.RowsDTO> rows) {
        SPHelper.saveChapterList(chapterTable, rows);
    }

    public void saveHumeTagList(String json) {
        SPHelper.saveHumeTagList(json);
    }

    public void saveUserDataList(String data) {
        SPHelper.saveUserDataList(data);
    }

    public void saveUserData(String data) {
        SPHelper.saveUserData(data);
    }

    public void saveFirebaseToken(String token) {
        SPHelper.saveFirebaseToken(token);
    }

    public void saveAppLanguage(String language) {
        SPHelper.saveAppLanguage(language);
    }

    public void saveFirstHumanList(String data){
        SPHelper.saveFirstHumanList(data);
    }
    public void saveFirstChapterTryOverview(boolean firstChapterTryOverview){
        SPHelper.saveFirstChapterTryOverview(firstChapterTryOverview);
    }

    public void saveSessionFollowList(String data){
        SPHelper.saveSessionFollowList(data);
    }

    public void saveUserLoginData(String data) {
        SPHelper.saveUserLoginData(data);
    }

    public void saveCodeToken(String loginCodeToken) {
        SPHelper.saveCodeToken(loginCodeToken);
    }

    /**
     * Erases whatever SPHelper.clear erases. Nothing here limits it to the value that saveUserData
     * wrote.
     */
    public void clearUserData() {
        SPHelper.clear();
    }

    public void saveFaceStyle(String json) {
        SPHelper.saveFaceStyle(json);
    }

    public void saveBodyStyle(String json) {
        SPHelper.saveBodyStyle(json);
    }

    public void saveSquareMomentList(String data) {
        SPHelper.saveSquareMomentList(data);
    }

    public void saveUnOrderData(String data) {
        SPHelper.saveUnOrderData(data);
    }

    public String getAttentionUserDataList() {
        String attentionUserDataList = SPHelper.getAttentionUserDataList();
        return attentionUserDataList;
    }

    public String getCollectUserDataList() {
        String collectUserDataList = SPHelper.getCollectUserDataList();
        return collectUserDataList;
    }

    public String getAttentionMomentList() {
        String getAttentionMomentList = SPHelper.getAttentionMomentList();
        return getAttentionMomentList;
    }

    public String getSquareMomentList() {
        String getSquareMomentList = SPHelper.getSquareMomentList();
        return getSquareMomentList;
    }

    public String getPostHumanList() {
        String postList = SPHelper.getPostHumanList();
        return postList;
    }

    public String getUnRead() {
        String unRead = SPHelper.getUnRead();
        return unRead;
    }

    public String getLastMessage() {
        String lastMessage = SPHelper.getLastMessage();
        return lastMessage;
    }

    public String getSessionFollowList() {
        String getFollowSessionList = SPHelper.getSessionFollowList();
        return getFollowSessionList;
    }

    public String getSessionList() {
        String sessionList = SPHelper.getSessionList();
        return sessionList;
    }

    public String getUserDataList() {
        String userDataList = SPHelper.getUserDataList();
        return userDataList;
    }

    public String getUserData() {
        String getUserData = SPHelper.getUserData();
        return getUserData;
    }

    public String getChapterList(String chapterTable) {
        String chapterList = SPHelper.getChapterList(chapterTable);
        return chapterList;
    }

    public String getHumeTagList() {
        String humeTag = SPHelper.getHumeTagList();
        return humeTag;
    }

    public String getAppLanguage() {
        String language = SPHelper.getAppLanguage();
        return language;
    }

    public String getFirstHumanList() {
        String data = SPHelper.getFirstHumanList();
        return data;
    }

    /**
     * Returns a primitive boolean, unlike isFirstTreasureOpen below.
     */
    public boolean isFirstChapterTryOverview() {
        boolean firstChapterTryOverview = SPHelper.isFirstChapterTryOverview();
        return firstChapterTryOverview;
    }

    /**
     * Boxed result. If it is ever null, using it as a boolean at the call site throws
     * NullPointerException.
     */
    public Boolean isFirstTreasureOpen() {
        Boolean firstOpen = SPHelper.isFirstTreasureOpen();
        return firstOpen;
    }

    public String getFirebaseToken() {
        String token = SPHelper.getFirebaseToken();
        return token;
    }

    public String getUserLoginData() {
        String data = SPHelper.getUserLoginData();
        return data;
    }

    public String getCodeToken() {
        String loginCodeToken = SPHelper.getCodeToken();
        return loginCodeToken;
    }

    public String getFaceStyle() {
        String face = SPHelper.getFaceStyle();
        return face;
    }

    public String getBodyStyle() {
        String body = SPHelper.getBodyStyle();
        return body;
    }

    public boolean isFirstOpen() {
        boolean firstOpen = SPHelper.isFirstOpen();
        return firstOpen;
    }

    public boolean isMerchantConfig() {
        boolean flag = SPHelper.isMerchantConfig();
        return flag;
    }

    public String getAutoVoice() {
        String autoVoice = SPHelper.getAutoVoice();
        return autoVoice;
    }

    public String getUnOrderData() {
        String data = SPHelper.getUnOrderData();
        return data;
    }

    public void saveGravityData(String data) {
        SPHelper.saveGravityData(data);
    }

    public void saveGravityMaskData(String data) {
        SPHelper.saveGravityMaskData(data);
    }

    public String getGravityData() {
        String data = SPHelper.getGravityData();
        return data;
    }

    public String getGravityMaskData() {
        String data = SPHelper.getGravityMaskData();
        return data;
    }

    public void saveLauncherImg(String data) {
        SPHelper.saveLauncherImg(data);
    }

    /**
     * Takes an int, while getLauncherKeepTime returns long, so the stored value is read back
     * widened.
     */
    public void saveLauncherKeepTime(int time) {
        SPHelper.saveLauncherKeepTime(time);
    }

    public void saveLauncherUpdate(String data) {
        SPHelper.saveLauncherUpdate(data);
    }

    public String getLauncherImg() {
        String data = SPHelper.getLauncherImg();
        return data;
    }
    public long getLauncherKeepTime() {
        return SPHelper.getLauncherKeepTime();
    }

}
