/*
 * Keeps one shared, lazily created holder for the images picked while creating a character. It
 * holds a map from string keys to CreateImgEntity records, a list of strings, the chosen image
 * type and an AI selection index. Callers reach it through createSiyaImgInstance, read or change
 * the live map and list directly, and empty the map with destoryCreateImgEntity. The static
 * instance can also be read without being created, or replaced, through the static and instance
 * getters and setters, so state stored on one instance is lost once another is installed.
 */
package com.teltero.been.create;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Create Siya 图片管理 / Create Siya cover image strategy
 */
public class CreateSiyaImgListEntity {
    /**
     * Null until createSiyaImgInstance first runs or a setter stores a value;
     * getCreateSiyaImgListEntity returns it as is, so it can return null.
     */
    private static CreateSiyaImgListEntity createSiyaImgListEntity;
    /**
     * AI Cover /AI 相关图片链接
     */
    public static final String CREATE_SIYA_IMG_AI_TYPE = "CREATE_SIYA_IMG_AI_TYPE";
    /**
     * AI 人物形象 / Characters imaging
     */
    public static final String CREATE_SIYA_IMG_BODY_AI_TYPE = "CREATE_SIYA_IMG_BODY_AI_TYPE";
    /**
     * AI人物形象 本地 / Characters imaging  Local pic
     */
    public static final String CREATE_SIYA_IMG_BODY_TYPE = "CREATE_SIYA_IMG_BODY_TYPE";
    /**
     * 人物形象本地 / Characters imaging  Local pic
     */
    public static final String CREATE_SIYA_IMG_BODY_CROP_TYPE = "CREATE_SIYA_IMG_BODY_CROP_TYPE";
    /**
     * 头像  本地图片 /AI Cover original pic
     */
    public static final String CREATE_SIYA_IMG_HEAD_TYPE = "CREATE_SIYA_IMG_HEAD_TYPE";
    /**
     * 头像本地 / Avatar Local pic
     */
    public static final String CREATE_SIYA_IMG_HEAD_CROP_TYPE = "CREATE_SIYA_IMG_HEAD_CROP_TYPE";
    /**
     * 本地上传封面 /First Cover original pic
     */
    public static final String CREATE_SIYA_IMG_UPLOAD_TYPE = "CREATE_SIYA_IMG_UPLOAD_TYPE";
    /**
     * Returned live by getHashMap, so entries that callers put are shared through the instance; it
     * is emptied by destoryCreateImgEntity or replaced by setHashMap.
     */
    HashMap<String,CreateImgEntity> hashMap = new HashMap<>();
    ArrayList<String> arrayList = new ArrayList<>();

    /**
     * Synchronized so two threads calling at the same time cannot each create an instance; later
     * calls return the stored one.
     */
    public static synchronized CreateSiyaImgListEntity createSiyaImgInstance(){
        if(createSiyaImgListEntity ==null){
            createSiyaImgListEntity =new CreateSiyaImgListEntity();
        }
        return createSiyaImgListEntity;
    }

    public static CreateSiyaImgListEntity getCreateSiyaImgListEntity() {
        return createSiyaImgListEntity;
    }

    public static void setCreateSiyaImgListEntity(CreateSiyaImgListEntity createSiyaImgListEntity) {
        CreateSiyaImgListEntity.createSiyaImgListEntity = createSiyaImgListEntity;
    }

    /**
     * Clears the map of the shared static instance, which need not be this object, and creates
     * that instance first if none exists.
     */
    public void destoryCreateImgEntity(){
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
    }
    /**
     * Never returns null or an empty list: an empty list gets one empty-string entry added in
     * place, so a caller reading index 0 always succeeds. The padding stays in the list, so
     * getArrayListObj then reports size 1.
     */
    public ArrayList<String> getArrayList() {
        if(arrayList==null) {
            arrayList = new ArrayList<>();
        }
        if(arrayList.size()==0){
            arrayList.add("");
        }
        return arrayList;
    }

    /**
     * Same null guard as getArrayList but without the padding, so this can return an empty list.
     */
    public ArrayList<String> getArrayListObj() {
        if(arrayList==null) {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }
    public CreateSiyaImgListEntity getCreateSiyaCharacterEntity() {
        return createSiyaImgListEntity;
    }

    public String getCreateSiyaImgType() {
        return CreateSiyaImgType;
    }

    public HashMap<String, CreateImgEntity> getHashMap() {
        return hashMap;
    }

    public int getSelectAiIndex() {
        return selectAiIndex;
    }

    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    /**
     * Writes the static field, so it replaces the instance that every later createSiyaImgInstance
     * call returns.
     */
    public void setCreateSiyaCharacterEntity(CreateSiyaImgListEntity createSiyaImgListEntity) {
        CreateSiyaImgListEntity.createSiyaImgListEntity = createSiyaImgListEntity;
    }

    public void setCreateSiyaImgType(String createSiyaImgType) {
        CreateSiyaImgType = createSiyaImgType;
    }

    public void setHashMap(HashMap<String, CreateImgEntity> hashMap) {
        this.hashMap = hashMap;
    }

    public void setSelectAiIndex(int selectAiIndex) {
        this.selectAiIndex = selectAiIndex;
    }

    /**
     * Starts at 0 for each new instance; nothing here checks it against the size of any list.
     */
    int selectAiIndex = 0;
    /**
     * Defaults to the AI cover type; setCreateSiyaImgType accepts any string, including null.
     */
    public String CreateSiyaImgType = CREATE_SIYA_IMG_AI_TYPE;

    /**
     * One image slot: a local path and Uri, the URL returned after upload and whether the upload
     * succeeded. Fields start null, except the success flag, which starts false; the boxed Boolean
     * setter can still store null, so getUpSucceed may return null.
     */
    public static class CreateImgEntity{

        public Uri getLocalPicUri() {
            return LocalPicUri;
        }

        public String getLocalPicUrl() {
            return LocalPicUrl;
        }

        public String getUpLoadPicUrl() {
            return upLoadPicUrl;
        }

        public Boolean getUpSucceed() {
            return isUpSucceed;
        }

        String LocalPicUrl = null;
        Uri LocalPicUri = null;

        public void setLocalPicUri(Uri localPicUri) {
            LocalPicUri = localPicUri;
        }

        public void setLocalPicUrl(String localPicUrl) {
            LocalPicUrl = localPicUrl;
        }

        public void setUpLoadPicUrl(String upLoadPicUrl) {
            this.upLoadPicUrl = upLoadPicUrl;
        }

        public void setUpSucceed(Boolean upSucceed) {
            isUpSucceed = upSucceed;
        }

        String upLoadPicUrl = null;
        Boolean isUpSucceed = false;

    }
}
