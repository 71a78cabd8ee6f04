/*
 * Implements the model operations behind IModel: network calls build a RequestParameter body, send
 * it through an ApiService created by RestApi, and hand the observable, usually bound to a
 * LifecycleOwner by HttpRxObservable, to the caller's observer. Local caching goes through the
 * shared-preference helper as Gson JSON strings, and many of the save methods do their work on a
 * fresh background thread. The gravity, gravity-mask and last-message caches share one
 * read-modify-write pattern: read the stored JSON list, index it by id in a HashMap, add or remove
 * one entry, then write the whole list back. Pending purchase requests are kept as a JSON list
 * keyed by token and matched to the signed-in user by ownerId. A static lock with two sequence
 * counters stops an older user-data-list save from overwriting a newer one.
 */
package com.teltero.api.base.model;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.reflect.TypeToken;
import com.google.gson.GsonBuilder;
import com.teltero.api.R;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.model.manager.BaseDataManager;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.database.been.SIYAHumanDataEntity;
import com.teltero.api.database.dao.ChatSIYADataDao;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.BaseChapter;
import com.teltero.been.base.BaseVerifyCodeEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.ChatCreateEntity;
import com.teltero.been.chat.ChatIntimacySocketBaseEntity;
import com.teltero.been.chat.ChatIntimacySocketJsonEntity;
import com.teltero.been.chat.ChatIntimacySocketStringEntity;
import com.teltero.been.chat.ChatLastMessage;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.been.chat.TextImgEntity;
import com.teltero.been.create.BuyCreateQuotaEntity;
import com.teltero.been.dynamic.DynamicHumanListEntity;
import com.teltero.been.event.EventSocketLastMessage;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.been.login.UserGuideEntity;
import com.teltero.been.subscription.SubscriptionGogglePayRequest;
import com.teltero.been.subscription.SubscriptionGooglePayResultEntity;
import com.teltero.been.subscription.SubscriptionGoogleTopUp;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserInfoInviterDataEntity;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.been.user.UserSiyaEntity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no per-instance state beyond what BaseDataManager keeps; the only fields are static, so
 * the user-data-list ordering is shared by every BaseModel instance in the process.
 */
public class BaseModel extends BaseDataManager implements IModel {

    /**
     * Guards both sequence counters below; it is held while a seq number is issued and again for
     * the whole check-and-write in the background thread.
     */
    private static final Object USER_DATA_LIST_LOCK = new Object();
    /**
     * Last seq number issued by saveUserDataList; it only grows, one step per call.
     */
    private static long userDataListSeq;
    /**
     * Seq number of the save that most recently reached preferences; a thread holding a smaller
     * number drops its write.
     */
    private static long userDataListWrittenSeq;

    /**
     * The DataManager is handed to BaseDataManager, which supplies getSharePreferenceHelper used
     * throughout this class.
     */
    public BaseModel(DataManager dataManager) {
        super(dataManager);
    }

    //保存用户的信息
    @Override
    public void saveUserData(String jsonData) {
        // The raw JSON is stored first; the show-style colour is then reset unless the stored user
        // has VIP level 4, which includes empty or unparseable JSON.
        getSharePreferenceHelper().saveUserData(jsonData);
        if (!isVipLevel(jsonData)) {
            SPHelper.resetShowStyleColor();
        }
    }

    /**
     * Returns true only when the JSON parses to a UserInfoEntity whose vipLevel is exactly 4; a
     * null entity, null level, any other level or a parse exception all give false.
     */
    private boolean isVipLevel(String jsonData) {
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(jsonData, UserInfoEntity.class);
                if (userInfoEntity != null && userInfoEntity.getVipLevel() != null) {
                    if (userInfoEntity.getVipLevel() == 4) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    //保存Token
    @Override
    public void saveCodeToken(String token) {
        // Stores the token as given, with no check for empty or null.
        getSharePreferenceHelper().saveCodeToken(token);
    }

    /**
     * Posts the username with optimization set to 1; if building or subscribing the request
     * throws, preferences are cleared and ARouter navigates to the login route, which logs the
     * user out.
     */
    @Override
    public void loadUserInfo(String userName, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<UserInfoEntity>> observer) {
        try {
            RequestParameter params = new RequestParameter();
            params.addBodyParameter("username", userName);
            params.addBodyParameter("optimization", 1);
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).loadUserInfo(params.getBodyParams()),
                    lifecycleOwner).subscribe(observer);
        } catch (Exception e) {
            SPHelper.clear();
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        }
    }

    /**
     * Any exception while building or subscribing is swallowed, so the observer then receives
     * nothing.
     */
    @Override
    public void getUserGuide(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<UserGuideEntity>> observer) {
        try {
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getUserGuide(), lifecycleOwner).subscribe(observer);
        } catch (Exception e) {
        }
    }

    /**
     * At least one of chapterId and postNftUid must be non-empty; when both are empty the method
     * returns before any request and the observer is never called.
     */
    @Override
    public void chapterChatCheck(String chapterId, String postNftUid, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<BaseChapter>> observer) {
        try {
            // If only one id is empty, both keys are still sent, with the empty one as given.
            if (TextUtils.isEmpty(chapterId) && TextUtils.isEmpty(postNftUid)) {
                return;
            }
            RequestParameter params = new RequestParameter();
            params.addBodyParameter("chapterId", chapterId);
            params.addBodyParameter("postNftUid", postNftUid);
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).chapterChatCheck(params.getBodyParams()),
                    lifecycleOwner).subscribe(observer);
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty body; a failure while building or subscribing logs the user out the same way
     * as loadUserInfo.
     */
    @Override
    public void getInviterData(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<UserInfoInviterDataEntity>> observer) {
        try {
            RequestParameter params = new RequestParameter();
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getInviterData(params.getBodyParams()), lifecycleOwner).subscribe(observer);
        } catch (Exception e) {
            SPHelper.clear();
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        }
    }

    /**
     * Sends the file at filePath as a multipart part named "files"; there is no try block here, so
     * an exception from building the part reaches the caller.
     */
    @Override
    public void upBaseImageHttp(String filePath, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ArrayList<String>>> observer) {
        HttpRxObservable.getObservable(getService(ApiService.class).uploadFile(RequestUtils.getPart("files", "multipart/form-data", filePath)), lifecycleOwner).subscribe(observer);
    }

    /**
     * Each call takes the next seq number under the lock, then writes on its own thread; threads
     * may run in any order, so the seq check keeps the newest data. Example: call A gets seq 1 and
     * call B gets seq 2; if B's thread writes first, written becomes 2, and A's thread then sees 1
     * < 2 and returns without writing.
     */
    @Override
    public void saveUserDataList(UserSiyaEntity dataDataBeans) {
        final long seq;
        synchronized (USER_DATA_LIST_LOCK) {
            // The number is issued on the calling thread, so call order, not thread start order,
            // decides which save wins.
            seq = ++userDataListSeq;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (USER_DATA_LIST_LOCK) {
                    // Check and write happen under one lock so that no newer save can land between
                    // the comparison and the write.
                    if (seq < userDataListWrittenSeq) {
                        return;
                    }
                    getSharePreferenceHelper().saveUserDataList(GsonTools.getInstance().toJson(dataDataBeans));
                    // Records this save as the newest written, so any thread still waiting with a
                    // lower seq will skip.
                    userDataListWrittenSeq = seq;
                }
            }
        }.start();
    }

    /**
     * Serialises and stores on a background thread with no ordering guard, so if two calls overlap
     * either one may be the last written.
     */
    @Override
    public void saveAttentionUserDataList(UserSiyaEntity userDataListEntity) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                getSharePreferenceHelper().saveAttentionUserDataList(GsonTools.getInstance().toJson(userDataListEntity));
            }
        }.start();
    }

    /**
     * Same background pattern as the attention list: the entity is turned into JSON and stored
     * under the collect list.
     */
    @Override
    public void saveUserMineCollectList(UserNFTListEntity mineUserCollectDataBeans) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                getSharePreferenceHelper().saveCollectUserDataList(GsonTools.getInstance().toJson(mineUserCollectDataBeans));
            }
        }.start();
    }

    /**
     * The DAO write runs off the calling thread using the application context; createOrUpdate
     * inserts the entity or updates the stored one.
     */
    @Override
    public void saveHumanData(SIYAHumanDataEntity siyaHumanDataEntity) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                ChatSIYADataDao.getInstance(ApiApplication.getApplication()).createOrUpdate(siyaHumanDataEntity);
            }
        }.start();
    }

    /**
     * Nothing is stored when data or its rows are null, so an earlier cached list is kept instead
     * of being replaced by an empty one.
     */
    @Override
    public void saveFirstHumanList(HumanTagForHumanEntity data) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The null checks run on the background thread, after the caller has already
                // returned.
                if (data == null) {
                    return;
                }
                if (data.getRows() == null) {
                    return;
                }
                getSharePreferenceHelper().saveFirstHumanList(GsonTools.getInstance().toJson(data));
            }
        }.start();
    }

    /**
     * Same rule as saveFirstHumanList: a null entity or null rows leaves the previous cached list
     * untouched.
     */
    @Override
    public void savePostHumanList(DynamicHumanListEntity data) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (data == null) {
                    return;
                }
                if (data.getRows() == null) {
                    return;
                }
                getSharePreferenceHelper().savePostHumanList(GsonTools.getInstance().toJson(data));
            }
        }.start();
    }

    /**
     * The id may carry a suffix after the separator string resource; only the part before the
     * first separator is sent as virtualCharacterId.
     */
    @Override
    public void attentionHuman(String attentionUserId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer) {
        // String.split takes the separator as a regular expression, while contains matches it
        // literally.
        if (attentionUserId.contains(ApiApplication.getApplication().getString(R.string.base_database_division_tv))) {
            attentionUserId = attentionUserId.split(ApiApplication.getApplication().getString(R.string.base_database_division_tv))[0];
        }
        // An id that begins with the separator splits to an empty first part, so no request is
        // made and the observer is never called.
        if (TextUtils.isEmpty(attentionUserId)) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", attentionUserId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).attentionHuman(params.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    /**
     * Sends an empty body; the server's answer to the limit check reaches the caller only through
     * the observer.
     */
    @Override
    public void checkCreationLimits(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer) {
        RequestParameter params = new RequestParameter();
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).checkCreationLimits(params.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    @Override
    public void getCode(String code, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<BaseVerifyCodeEntity>> observer) {
        try {
            RequestParameter params = new RequestParameter();
            params.addBodyParameter("username", code);
            String userData = getSharePreferenceHelper().getUserData();
            // SPHelper.isLogin is checked as well as the stored JSON, so stale user data left
            // after sign-out does not pick the type.
            if (TextUtils.isEmpty(userData) || !SPHelper.isLogin()) {
                params.addBodyParameter("verifyType", code.contains("@") ? "email" : "phone");
            } else {
                UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
                // areaCode is added only for phone registrations (registerType 1) and only when it
                // is non-empty.
                if (!TextUtils.isEmpty(userInfoEntity.getAreaCode()) && userInfoEntity.getRegisterType() == 1) {
                    params.addBodyParameter("areaCode", userInfoEntity.getAreaCode());
                }
                if (userInfoEntity.getRegisterType() == 1) {
                    params.addBodyParameter("verifyType", "phone");
                } else if (userInfoEntity.getRegisterType() == 2) {
                    params.addBodyParameter("verifyType", "email");
                } else {
                    // A registerType other than 1 or 2 returns without sending anything, so the
                    // observer gets no callback.
                    return;
                }
            }
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getCode(params.getBodyParams()), lifecycleOwner).subscribe(observer);
        } catch (Exception e) {
            SPHelper.clear();
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        }
    }

    /**
     * Strips the separator suffix the same way as attentionHuman, then sends the remaining id to
     * the unfollow endpoint.
     */
    @Override
    public void unAttentionHuman(String unAttentionUserId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer) {
        if (unAttentionUserId.contains(ApiApplication.getApplication().getString(R.string.base_database_division_tv))) {
            unAttentionUserId = unAttentionUserId.split(ApiApplication.getApplication().getString(R.string.base_database_division_tv))[0];
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", unAttentionUserId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).unAttentionHuman(params.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    /**
     * Sends an empty body; the purchase result comes back as a BuyCreateQuotaEntity through the
     * observer.
     */
    @Override
    public void buyCreateQuota(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<BuyCreateQuotaEntity>> observer) {
        RequestParameter params = new RequestParameter();
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).buyCreateQuota(params.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    /**
     * The whole tag list is serialised to JSON and stored on a background thread, replacing the
     * previous list.
     */
    @Override
    public void saveHumeTagList(ArrayList<HumanTagEntity> humanTagEntities) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                getSharePreferenceHelper().saveHumeTagList(GsonTools.getInstance().toJson(humanTagEntities));
            }
        }.start();
    }

    /**
     * Upserts or deletes one gravity entry keyed by virtualCharacterId. A non-null data is stamped
     * with userId parsed as a long, so a non-numeric userId throws NumberFormatException. Example:
     * stored [5, 7] with saveGravityData("7", null) gives a map {5, 7}, removes 7 and stores [5].
     */
    @Override
    public void saveGravityData(String userId, HumanGravityEntity data) {
        if (data != null) {
            // The key is taken from userId rather than from the incoming entity, so the caller's
            // id always wins.
            data.setVirtualCharacterId(Long.parseLong(userId));
        }
        ArrayList<HumanGravityEntity> gravityEntities;
        // An empty stored string starts from an empty list, so the first save just writes the one
        // entry.
        if (TextUtils.isEmpty(getSharePreferenceHelper().getGravityData())) {
            gravityEntities = new ArrayList<>();
        } else {
            gravityEntities = GsonTools.getInstance().fromJson(getSharePreferenceHelper().getGravityData(), new TypeToken<ArrayList<HumanGravityEntity>>() {
            }.getType());
        }
        ArrayList<HumanGravityEntity> saveData = new ArrayList<>();

        // Building the map removes duplicate ids in the stored list; the last entry with a given
        // id wins.
        HashMap<Long, HumanGravityEntity> humanGravityEntityHashMap = new HashMap<>();
        for (HumanGravityEntity humanGravityEntity : gravityEntities) {
            humanGravityEntityHashMap.put(humanGravityEntity.getVirtualCharacterId(), humanGravityEntity);
        }
        // A non-null entity replaces any stored entry with the same id; null means delete.
        if (data != null) {
            humanGravityEntityHashMap.put(data.getVirtualCharacterId(), data);
        } else {
            if (humanGravityEntityHashMap.containsKey(Long.parseLong(userId))) {
                humanGravityEntityHashMap.remove(Long.parseLong(userId));
            }
        }
        // The list is rebuilt in HashMap order, so the stored order is not kept between saves.
        for (Long id : humanGravityEntityHashMap.keySet()) {
            saveData.add(humanGravityEntityHashMap.get(id));
        }
        getSharePreferenceHelper().saveGravityData(GsonTools.getInstance().toJson(saveData));
    }

    /**
     * Scans the stored gravity list for an entry whose id, as a decimal string, equals userId
     * exactly; "12" matches id 12, but "012" does not. Returns null if nothing matches or nothing
     * is stored.
     */
    @Override
    public HumanGravityEntity getGravityData(String userId) {
        ArrayList<HumanGravityEntity> gravityEntities;
        if (TextUtils.isEmpty(getSharePreferenceHelper().getGravityData())) {
            gravityEntities = new ArrayList<>();
        } else {
            gravityEntities = GsonTools.getInstance().fromJson(getSharePreferenceHelper().getGravityData(), new TypeToken<ArrayList<HumanGravityEntity>>() {
            }.getType());
        }
        for (HumanGravityEntity humanGravityEntity : gravityEntities) {
            // Entries with a null id are skipped rather than matched.
            if (humanGravityEntity.getVirtualCharacterId() != null && userId.equals(humanGravityEntity.getVirtualCharacterId() + "")) {
                return humanGravityEntity;
            }
        }
        return null;
    }

    /**
     * Same upsert and delete rules as saveGravityData, applied to the separate gravity-mask store;
     * the two stores never share entries.
     */
    @Override
    public void saveGravityMaskData(String userId, HumanGravityEntity data) {
        if (data != null) {
            data.setVirtualCharacterId(Long.parseLong(userId));
        }
        ArrayList<HumanGravityEntity> gravityEntities;
        if (TextUtils.isEmpty(getSharePreferenceHelper().getGravityMaskData())) {
            gravityEntities = new ArrayList<>();
        } else {
            gravityEntities = GsonTools.getInstance().fromJson(getSharePreferenceHelper().getGravityMaskData(), new TypeToken<ArrayList<HumanGravityEntity>>() {
            }.getType());
        }
        ArrayList<HumanGravityEntity> saveData = new ArrayList<>();

        HashMap<Long, HumanGravityEntity> humanGravityEntityHashMap = new HashMap<>();
        for (HumanGravityEntity humanGravityEntity : gravityEntities) {
            humanGravityEntityHashMap.put(humanGravityEntity.getVirtualCharacterId(), humanGravityEntity);
        }
        if (data != null) {
            humanGravityEntityHashMap.put(data.getVirtualCharacterId(), data);
        } else {
            if (humanGravityEntityHashMap.containsKey(Long.parseLong(userId))) {
                humanGravityEntityHashMap.remove(Long.parseLong(userId));
            }
        }
        for (Long id : humanGravityEntityHashMap.keySet()) {
            saveData.add(humanGravityEntityHashMap.get(id));
        }
        getSharePreferenceHelper().saveGravityMaskData(GsonTools.getInstance().toJson(saveData));
    }

    /**
     * Same lookup as getGravityData against the gravity-mask store, returning null when no entry's
     * id string equals userId.
     */
    @Override
    public HumanGravityEntity getGravityMaskData(String userId) {
        ArrayList<HumanGravityEntity> gravityEntities;
        if (TextUtils.isEmpty(getSharePreferenceHelper().getGravityMaskData())) {
            gravityEntities = new ArrayList<>();
        } else {
            gravityEntities = GsonTools.getInstance().fromJson(getSharePreferenceHelper().getGravityMaskData(), new TypeToken<ArrayList<HumanGravityEntity>>() {
            }.getType());
        }
        for (HumanGravityEntity humanGravityEntity : gravityEntities) {
            if (humanGravityEntity.getVirtualCharacterId() != null && userId.equals(humanGravityEntity.getVirtualCharacterId() + "")) {
                return humanGravityEntity;
            }
        }
        return null;
    }

    /**
     * An empty id returns before any request; exceptions while building or subscribing are
     * swallowed, and in both cases the observer is not called.
     */
    @Override
    public void createSession(String characteristicsId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ChatCreateEntity>> observer) {
        if (TextUtils.isEmpty(characteristicsId)) {
            return;
        }
        try {
            RequestParameter params = new RequestParameter();
            params.addBodyParameter("virtualCharacterId", characteristicsId);
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).createSession(params.getBodyParams()), lifecycleOwner).subscribe(observer);
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as createSession, but the id is sent as plotId and the result is a
     * StoryChatCreateEntity.
     */
    @Override
    public void createPlotSession(String characteristicsId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<StoryChatCreateEntity>> observer) {
        if (TextUtils.isEmpty(characteristicsId)) {
            return;
        }
        try {
            RequestParameter params = new RequestParameter();
            params.addBodyParameter("plotId", characteristicsId);
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).createPlotSession(params.getBodyParams()), lifecycleOwner).subscribe(observer);
        } catch (Exception e) {
        }
    }

    /**
     * Parses data as a chat row and removes the cached last message for its sessionId, then writes
     * back every remaining entry. If the session has no cached entry, the list is rewritten
     * unchanged apart from order.
     */
    @Override
    public void deleteLastMassage(String data) {
        ArrayList<ChatLastMessage> lastMessages;
        // The row must parse to a non-null object, because its sessionId is read below.
        ChatListEntity.RowsDTO rowsDTO = GsonTools.getInstance().fromJson(data, ChatListEntity.RowsDTO.class);
        if (TextUtils.isEmpty(getSharePreferenceHelper().getLastMessage())) {
            lastMessages = new ArrayList<>();
        } else {
            lastMessages = GsonTools.getInstance().fromJson(getSharePreferenceHelper().getLastMessage(), new TypeToken<ArrayList<ChatLastMessage>>() {
            }.getType());
        }
        HashMap<Long, ChatLastMessage> chatLastMessages = new HashMap<>();
        for (ChatLastMessage lastMessage : lastMessages) {
            chatLastMessages.put(lastMessage.getSessionId(), lastMessage);
        }
        // The cache holds at most one last message per sessionId because entries are keyed by it.
        if (chatLastMessages.containsKey(rowsDTO.getSessionId())) {
            chatLastMessages.remove(rowsDTO.getSessionId());
        }

        ArrayList<ChatLastMessage> chatLastMessagesArray = new ArrayList<>();
        for (Long key : chatLastMessages.keySet()) {
            chatLastMessagesArray.add(chatLastMessages.get(key));
        }
        getSharePreferenceHelper().saveLastMessage(GsonTools.getInstance().toJson(chatLastMessagesArray));
    }

    /**
     * Records the newest message preview for one chat session. The message is first unwrapped by
     * changeDataEntity, then turned into preview text, stamped with the current time and stored in
     * place of any earlier entry for that session.
     */
    @Override
    public void saveLastMessage(EventSocketLastMessage data) {
        // The unwrap changes the event object in place, so the caller's object also ends up
        // holding the unwrapped message.
        data = changeDataEntity(data);
        // The time is the local save time, not a time carried by the message.
        Long timestamp = System.currentTimeMillis();
        ArrayList<ChatLastMessage> lastMessages;
        if (TextUtils.isEmpty(getSharePreferenceHelper().getLastMessage())) {
            lastMessages = new ArrayList<>();
        } else {
            lastMessages = GsonTools.getInstance().fromJson(getSharePreferenceHelper().getLastMessage(), new TypeToken<ArrayList<ChatLastMessage>>() {
            }.getType());
        }
        HashMap<Long, ChatLastMessage> chatLastMessages = new HashMap<>();
        for (ChatLastMessage lastMessage : lastMessages) {
            chatLastMessages.put(lastMessage.getSessionId(), lastMessage);
        }
        ChatLastMessage newLastMessage = new ChatLastMessage();
        // Preview rules: an empty message or one containing "AudioHttpUrl" shows the voice
        // placeholder, one containing "imageUrls" shows its text or else the image placeholder,
        // and anything else is shown as it is.
        if (TextUtils.isEmpty(data.getMessage())) {
            // Placeholder strings are read from the last activity's context, so this path needs an
            // activity to be present.
            newLastMessage.setMessage(ActivityHelper.getInstance().getLastActivityContext().getString(R.string.chat_message_voice_tv));
        } else if (data.getMessage().contains("AudioHttpUrl")) {
            newLastMessage.setMessage(ActivityHelper.getInstance().getLastActivityContext().getString(R.string.chat_message_voice_tv));
        } else if (data.getMessage().contains("imageUrls")) {
            TextImgEntity textImgEntity = new TextImgEntity();
            if (!TextUtils.isEmpty(data.getMessage())) {
                textImgEntity = GsonTools.getInstance().fromJson(data.getMessage(), TextImgEntity.class);
            }
            // An image message with empty text still gets a preview, the image placeholder.
            if (textImgEntity != null) {
                if (!TextUtils.isEmpty(textImgEntity.getText())) {
                    newLastMessage.setMessage(textImgEntity.getText());
                } else {
                    newLastMessage.setMessage(ActivityHelper.getInstance().getLastActivityContext().getString(R.string.chat_message_img_tv));
                }
            } else {
                newLastMessage.setMessage(ActivityHelper.getInstance().getLastActivityContext().getString(R.string.chat_message_img_tv));
            }
        } else {
            newLastMessage.setMessage(data.getMessage());
        }

        newLastMessage.setSessionId(data.getSessionId());
        newLastMessage.setTime(timestamp);

        // Putting by sessionId overwrites the earlier preview, leaving one entry per session.
        chatLastMessages.put(data.getSessionId(), newLastMessage);

        // The list is rebuilt from the map, so its order follows the HashMap and not the order of
        // arrival.
        ArrayList<ChatLastMessage> chatLastMessagesArray = new ArrayList<>();
        for (Long key : chatLastMessages.keySet()) {
            chatLastMessagesArray.add(chatLastMessages.get(key));
        }
        getSharePreferenceHelper().saveLastMessage(GsonTools.getInstance().toJson(chatLastMessagesArray));
    }

    /**
     * Unwraps a socket envelope held in the message. Messages that are empty or lack "{", "data"
     * or "dataType" are returned untouched without parsing. With dataType 0 the data field is a
     * JSON object that is serialised back to text; any other non-null dataType holds the text
     * directly. Any parse failure returns the message unchanged.
     */
    private EventSocketLastMessage changeDataEntity(EventSocketLastMessage data) {
        if (TextUtils.isEmpty(data.getMessage())) {
            return data;
        }
        // All three substrings must be present; this cheap test avoids a JSON parse for ordinary
        // chat text.
        if (!data.getMessage().contains("{") || !data.getMessage().contains("data") || !data.getMessage().contains("dataType")) {
            return data;
        }
        try {
            ChatIntimacySocketBaseEntity chatIntimacySocketBaseEntity = GsonTools.getInstance().fromJson(data.getMessage(), ChatIntimacySocketBaseEntity.class);
            if (chatIntimacySocketBaseEntity == null) {
                return data;
            }
            // A missing dataType leaves the message as it was, since neither form can be chosen.
            if (chatIntimacySocketBaseEntity.getDataType() == null) {
                return data;
            }
            if (chatIntimacySocketBaseEntity.getDataType() == 0) {
                ChatIntimacySocketJsonEntity chatIntimacySocketJsonEntity = GsonTools.getInstance().fromJson(data.getMessage(), ChatIntimacySocketJsonEntity.class);
                if (chatIntimacySocketJsonEntity == null) {
                    return data;
                }
                // HTML escaping is turned off so that characters such as "<", ">" and "=" stay
                // literal instead of being written as unicode escapes.
                data.setMessage(new GsonBuilder().disableHtmlEscaping().create().toJson(chatIntimacySocketJsonEntity.getData()));
            } else {
                ChatIntimacySocketStringEntity chatIntimacySocketStringEntity = GsonTools.getInstance().fromJson(data.getMessage(), ChatIntimacySocketStringEntity.class);
                if (chatIntimacySocketStringEntity == null) {
                    return data;
                }
                data.setMessage(chatIntimacySocketStringEntity.getData());
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    /**
     * Sends only productIdInternal; the top-up details come back as a SubscriptionGoogleTopUp
     * through the observer.
     */
    @Override
    public void gogglePayTopUp(String productIdInternal, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<SubscriptionGoogleTopUp>> observer) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("productIdInternal", productIdInternal);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).gogglePayTopUp(params.getBodyParams())).subscribe(observer);
    }

    /**
     * Sends the purchase details to be checked on the server; every field except
     * originalPurchaseToken is added even when null or empty.
     */
    @Override
    public void queryGogglePayResult(String topupType, String orderNumber, String originalPurchaseToken,
                                     String productIdInternal, String packageName, String purchaseToken, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<SubscriptionGooglePayResultEntity>> observer) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("topupType", topupType);
        params.addBodyParameter("packageName", packageName);
        params.addBodyParameter("purchaseToken", purchaseToken);
        params.addBodyParameter("orderNumber", orderNumber);
        params.addBodyParameter("productIdInternal", productIdInternal);
        // originalPurchaseToken is sent only when non-empty, so a first-time purchase goes without
        // the key.
        if (!TextUtils.isEmpty(originalPurchaseToken)) {
            params.addBodyParameter("originalPurchaseToken", originalPurchaseToken);
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).queryGogglePayResult(params.getBodyParams())).subscribe(observer);
    }

    /**
     * Looks up a payment result by order number only; no lifecycle owner is involved, so the
     * subscription is not tied to a screen.
     */
    @Override
    public void queryStripePayResult(String orderId, HttpRxObserver<HttpResponseBean<SubscriptionGooglePayResultEntity>> observer) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("orderNumber", orderId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).queryStripePayResult(params.getBodyParams())).subscribe(observer);
    }

    /**
     * Reports an order event; callSource and device_type are fixed to "android", and os_version
     * comes from the platform release string.
     */
    @Override
    public void orderFlowData(String orderNumber, String event_code, String data, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("orderNumber", orderNumber);
        params.addBodyParameter("callSource", "android");
        params.addBodyParameter("device_type", "android");
        params.addBodyParameter("event_code", event_code);
        // Appending "" turns the release value into a String.
        params.addBodyParameter("os_version", Build.VERSION.RELEASE + "");
        params.addBodyParameter("data", data);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).orderFlowData(params.getBodyParams()), lifecycleOwner).subscribe(observer);
    }

    /**
     * On a background thread, rewrites the pending-order list without the entries whose token
     * equals the given token. The list is saved even when nothing matched, so an empty store
     * becomes an empty JSON array.
     */
    @Override
    public void deleteUnOrderData(String token) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                ArrayList<SubscriptionGogglePayRequest> subscriptionGooglePayRequests;
                String unOrderData = getSharePreferenceHelper().getUnOrderData();
                if (TextUtils.isEmpty(unOrderData)) {
                    subscriptionGooglePayRequests = new ArrayList<>();
                } else {
                    subscriptionGooglePayRequests = GsonTools.getInstance().fromJson(unOrderData, new TypeToken<ArrayList<SubscriptionGogglePayRequest>>() {
                    }.getType());
                }
                ArrayList<SubscriptionGogglePayRequest> newSubscriptionGooglePayRequests = new ArrayList<>();
                for (int i = 0; i < subscriptionGooglePayRequests.size(); i++) {
                    // Each stored entry must have a non-null token, since equals is called on it.
                    if (!subscriptionGooglePayRequests.get(i).getToken().equals(token)) {
                        newSubscriptionGooglePayRequests.add(subscriptionGooglePayRequests.get(i));
                    }
                }
                // Stores the filtered list under the same preference key, replacing the old one.
                getSharePreferenceHelper().saveUnOrderData(GsonTools.getInstance().toJson(newSubscriptionGooglePayRequests));
            }
        }.start();
    }

    /**
     * Returns the first pending purchase request whose userId equals the signed-in user's ownerId;
     * null when there is no user data, no pending list, or no match. The user JSON is read through
     * the application's DataManager, not this instance's.
     */
    @Override
    public SubscriptionGogglePayRequest getUnOrderData() {
        String userData = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        if (TextUtils.isEmpty(userData)) {
            return null;
        }
        UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        String unOrderData = getSharePreferenceHelper().getUnOrderData();
        if (TextUtils.isEmpty(unOrderData)) {
            return null;
        }
        ArrayList<SubscriptionGogglePayRequest> subscriptionGooglePayRequests = GsonTools.getInstance().fromJson(unOrderData, new TypeToken<ArrayList<SubscriptionGogglePayRequest>>() {
        }.getType());
        for (SubscriptionGogglePayRequest subscriptionGooglePayRequest : subscriptionGooglePayRequests) {
            // Matching by ownerId keeps one user's pending purchase from being shown to another
            // account on the same device.
            if (subscriptionGooglePayRequest.getUserId().equals(userInfoEntity.getOwnerId())) {
                return subscriptionGooglePayRequest;
            }
        }
        return null;
    }

    /**
     * Applies the same ownerId match as getUnOrderData but returns only whether a match exists,
     * with false in every case where that method returns null.
     */
    @Override
    public boolean isUnOrderData() {
        String userData = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        if (TextUtils.isEmpty(userData)) {
            return false;
        }
        UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        String unOrderData = getSharePreferenceHelper().getUnOrderData();
        if (TextUtils.isEmpty(unOrderData)) {
            return false;
        }
        ArrayList<SubscriptionGogglePayRequest> subscriptionGooglePayRequests = GsonTools.getInstance().fromJson(unOrderData, new TypeToken<ArrayList<SubscriptionGogglePayRequest>>() {
        }.getType());
        for (SubscriptionGogglePayRequest subscriptionGooglePayRequest : subscriptionGooglePayRequests) {
            if (subscriptionGooglePayRequest.getUserId().equals(userInfoEntity.getOwnerId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * On a background thread, tags the request with the current ownerId and appends it unless an
     * entry with the same token is already stored. With no stored user data nothing is saved.
     */
    @Override
    public void saveUnOrderData(SubscriptionGogglePayRequest data) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // User data is read inside the thread, so the ownerId is whatever is stored when
                // the thread runs.
                String userData = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
                if (TextUtils.isEmpty(userData)) {
                    return;
                }
                UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
                // The userId is set on the caller's object itself, so the caller sees it once the
                // thread has run.
                data.setUserId(userInfoEntity.getOwnerId());

                ArrayList<SubscriptionGogglePayRequest> subscriptionGooglePayRequests;
                String unOrderData = getSharePreferenceHelper().getUnOrderData();
                if (TextUtils.isEmpty(unOrderData)) {
                    subscriptionGooglePayRequests = new ArrayList<>();
                } else {
                    subscriptionGooglePayRequests = GsonTools.getInstance().fromJson(unOrderData, new TypeToken<ArrayList<SubscriptionGogglePayRequest>>() {
                    }.getType());
                }
                boolean isSave = false;
                // Tokens are compared with equals, so a repeat save of the same purchase is
                // ignored, and the first stored copy is kept.
                for (SubscriptionGogglePayRequest subscriptionGooglePayRequest : subscriptionGooglePayRequests) {
                    if (subscriptionGooglePayRequest.getToken().equals(data.getToken())) {
                        isSave = true;
                        break;
                    }
                }
                // The preference write happens only when something was added, so a duplicate save
                // leaves the store untouched.
                if (!isSave) {
                    subscriptionGooglePayRequests.add(data);
                    getSharePreferenceHelper().saveUnOrderData(GsonTools.getInstance().toJson(subscriptionGooglePayRequests));
                }
            }
        }.start();
    }

}
