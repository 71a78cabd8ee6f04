/*
 * Request methods return void and hand their result to the HttpRxObserver argument, typed by the
 * HttpResponseBean payload, with a LifecycleOwner passed alongside. The other methods store or
 * read entities and answer directly. Some pairs share keys or data: gravity and gravity mask data
 * by user id, and the UnOrder group around one SubscriptionGogglePayRequest type.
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
 * What the screens' models offer: requests through ApiService and the cached user data.
 */
public interface IModel {
    /**
     * Takes the user record already serialized as a JSON string, not as an entity.
     */
    void saveUserData(String jsonData);

    void saveCodeToken(String token);

    /**
     * Looks up user info by user name; the entity arrives wrapped in HttpResponseBean through the
     * observer's callbacks, not as a return value.
     */
    void loadUserInfo(String userName, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<UserInfoEntity>> observer);

    void getUserGuide(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<UserGuideEntity>> observer);

    /**
     * Both ids are passed as strings, and the reply carries a BaseChapter inside the response
     * bean.
     */
    void chapterChatCheck(String chapterId, String postNftUid, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<BaseChapter>> observer);

    void getInviterData(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<UserInfoInviterDataEntity>> observer);

    /**
     * Uploads from a local file path; the reply carries an ArrayList of strings.
     */
    void upBaseImageHttp(String filePath, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ArrayList<String>>> observer);

    void saveUserDataList(UserSiyaEntity dataDataBeans);

    void saveAttentionUserDataList(UserSiyaEntity userDataListEntity);

    void saveUserMineCollectList(UserNFTListEntity mineUserCollectDataBeans);

    void saveHumanData(SIYAHumanDataEntity siyaHumanDataEntity);

    void saveFirstHumanList(HumanTagForHumanEntity data);

    void savePostHumanList(DynamicHumanListEntity data);

    /**
     * attentionHuman and unAttentionHuman form a pair that takes a user id, and both reply with an
     * untyped Object payload.
     */
    void attentionHuman(String attentionUserId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer);

    /**
     * Takes no arguments besides the lifecycle owner and observer, and replies with an untyped
     * Object payload.
     */
    void checkCreationLimits(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer);

    void getCode(String code, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<BaseVerifyCodeEntity>> observer);

    void unAttentionHuman(String unAttentionUserId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer);

    void buyCreateQuota(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<BuyCreateQuotaEntity>> observer);

    void saveHumeTagList(ArrayList<HumanTagEntity> humanTagEntities);

    /**
     * Gravity data and gravity mask data are stored apart, each keyed by user id; their getters
     * return the entity directly, not through an observer.
     */
    void saveGravityData(String userId, HumanGravityEntity data);

    HumanGravityEntity getGravityData(String userId);

    void saveGravityMaskData(String userId, HumanGravityEntity data);

    HumanGravityEntity getGravityMaskData(String userId);

    /**
     * createSession and createPlotSession take the same kind of id but reply with different
     * entities, ChatCreateEntity and StoryChatCreateEntity.
     */
    void createSession(String characteristicsId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<ChatCreateEntity>> observer);

    void createPlotSession(String characteristicsId, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<StoryChatCreateEntity>> observer);

    void deleteLastMassage(String data);

    void saveLastMessage(EventSocketLastMessage data);

    void gogglePayTopUp(String productIdInternal, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<SubscriptionGoogleTopUp>> observer);

    /**
     * Six string parameters share one type, so callers must pass topup type, order number,
     * original purchase token, product id, package name and purchase token in exactly this order.
     */
    void queryGogglePayResult(String topupType, String orderNumber, String originalPurchaseToken, String productIdInternal, String packageName, String purchaseToken, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<SubscriptionGooglePayResultEntity>> observer);

    /**
     * Unlike the other requests, takes no LifecycleOwner, only an order id and the observer.
     */
    void queryStripePayResult(String orderId, HttpRxObserver<HttpResponseBean<SubscriptionGooglePayResultEntity>> observer);

    /**
     * Posts an event code and its data string for an order number; the reply payload is untyped.
     */
    void orderFlowData(String orderNumber, String event_code, String data, LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean<Object>> observer);

    /**
     * deleteUnOrderData, getUnOrderData, isUnOrderData and saveUnOrderData work on stored
     * SubscriptionGogglePayRequest data. Delete is keyed by a token, while get and is take no key.
     */
    void deleteUnOrderData(String token);

    SubscriptionGogglePayRequest getUnOrderData();

    /**
     * Returns a plain boolean, so callers can test for stored data before calling getUnOrderData.
     */
    boolean isUnOrderData();

    void saveUnOrderData(SubscriptionGogglePayRequest data);
}
