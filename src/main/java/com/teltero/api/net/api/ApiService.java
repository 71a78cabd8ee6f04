/*
 * Declares the app's HTTP API as a Retrofit interface: each method is one POST endpoint, and
 * Retrofit builds the implementation that serialises the argument into the request and parses the
 * reply into the declared type. Each method returns an RxJava Observable of HttpResponseBean, so
 * every endpoint shares one status wrapper and only the data type differs. Most methods take a
 * loose Map<String, Object> body whose keys the caller assembles. Four methods instead send a
 * typed list or entity, two send no body, and four upload multipart parts. No state lives here;
 * ordering between calls is left to the callers.
 */
package com.teltero.api.net.api;

import com.teltero.been.base.BaseChapter;
import com.teltero.been.base.BaseGetOrderSub;
import com.teltero.been.base.BaseListEntity;
import com.teltero.been.base.BaseVerifyCodeEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.chat.ChatAudioTvEntity;
import com.teltero.been.chat.ChatCreateEntity;
import com.teltero.been.chat.ChatHttpEntity;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.been.chat.ChatLoopOverviewEntity;
import com.teltero.been.chat.ChatModelEntity;
import com.teltero.been.chat.ChatModelStatusEntity;
import com.teltero.been.chat.ChatRecordEditEntity;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.been.create.BuyCreateQuotaEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSynVoiceEntity;
import com.teltero.been.create.CreateAiPicEntity;
import com.teltero.been.create.CreateVirtualAllTagResponse;
import com.teltero.been.create.CreateVirtualTagEntity;
import com.teltero.been.dynamic.DynamicCollectEntity;
import com.teltero.been.dynamic.DynamicMintEntity;
import com.teltero.been.dynamic.DynamicMintQueryEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.been.human.BannerEntity;
import com.teltero.been.human.HumanChapterCreateEntity;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.been.human.HumanStarPlanInfoEntity;
import com.teltero.been.human.UserHumanRoleItem;
import com.teltero.been.human.HumanPostEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.login.LoginInfoEntity;
import com.teltero.been.login.UserGuideEntity;
import com.teltero.been.subscription.SubscriptionDotPlanExpendInfoEntity;
import com.teltero.been.subscription.SubscriptionDotOutPlanEntity;
import com.teltero.been.subscription.SubscriptionDotPlanEntity;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.been.subscription.SubscriptionPlanEntity;
import com.teltero.been.subscription.SubscriptionStripePayEntity;
import com.teltero.been.subscription.SubscriptionVipRechargeEntity;
import com.teltero.been.subscription.SubscriptionRechargeEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.been.dynamic.DynamicHumanListEntity;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.constans.HttpUrl;
import com.teltero.been.subscription.SubscriptionGooglePayResultEntity;
import com.teltero.been.subscription.SubscriptionGoogleTopUp;
import com.teltero.been.user.UserBlockEntity;
import com.teltero.been.user.UserChatLauncherEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserInfoInviterDataEntity;
import com.teltero.been.user.UserIntegralExchangeEntity;
import com.teltero.been.user.UserIntegralHistoryItemEntity;
import com.teltero.been.user.UserIntegralInfoEntity;
import com.teltero.been.user.UserSiyaEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Only abstract methods, so the interface does nothing until it is passed to Retrofit.create.
 * Retrofit's RxJava adapter sends the request when the Observable is subscribed, and sends it
 * again for every new subscriber. Endpoints with HttpResponseBean<Object> give callers no typed
 * data, so those callers can use only the wrapper's own fields.
 */
public interface ApiService {

    /**
     * Despite the method name, the path is the virtual-character block endpoint, not the community
     * post one used by reportDynamic below. Because the body is a plain map, the compiler checks
     * neither its key names nor its value types; a misspelt key still compiles and is sent.
     */
    @POST("/siya/virtualcharacter/block")
    Observable<HttpResponseBean<Object>> blockDynamic(@Body Map<String, Object> params);

    /**
     * Posts to the community post block path. Like blockDynamic, it returns untyped data, so the
     * caller can only read the wrapper's fields.
     */
    @POST("/siya/community/post/block")
    Observable<HttpResponseBean<Object>> reportDynamic(@Body Map<String, Object> params);

    /**
     * Paths given as HttpUrl constants must be compile-time constants for use in an annotation.
     * Editing such a constant therefore moves every method that names it, not just this one.
     */
    @POST(HttpUrl.SIGN_IN)
    Observable<HttpResponseBean<LoginInfoEntity>> signIn(@Body Map<String, Object> params);

    @POST(HttpUrl.SET_USER_GUIDE)
    Observable<HttpResponseBean<Object>> setUserGuide(@Body Map<String, Object> params);

    @POST("/siya/user/getUserGuide")
    Observable<HttpResponseBean<UserGuideEntity>> getUserGuide();

    /**
     * Both the square feed and the attention feed below parse into DynamicListEntity, so one
     * consumer of that type can handle either list.
     */
    @POST(HttpUrl.DYNAMIC_SQUARE_LIST)
    Observable<HttpResponseBean<DynamicListEntity>> getSquareList(@Body Map<String, Object> params);

    @POST(HttpUrl.DYNAMIC_ATTENTION_LIST)
    Observable<HttpResponseBean<DynamicListEntity>> getAttentionList(@Body Map<String, Object> params);

    @POST(HttpUrl.DYNAMIC_ISSUE)
    Observable<HttpResponseBean<Object>> publishDynamic(@Body Map<String, Object> params);

    @POST(HttpUrl.DYNAMIC_ISSUE_HUMAN_LIST)
    Observable<HttpResponseBean<DynamicHumanListEntity>> getIssueHumanList(@Body Map<String, Object> params);

    /**
     * The dot package, plan, out-plan and expend-info calls each parse into their own entity, so
     * none of them can share a parser with the others.
     */
    @POST(HttpUrl.SUBSCRIPTION_DOT_PACKAGE)
    Observable<HttpResponseBean<SubscriptionDotPackageEntity>> getDotPackage(@Body Map<String, Object> params);

    /**
     * Type parameters nest three deep (Observable, then HttpResponseBean, then ArrayList). The
     * element type given here is what the converter builds, so changing it changes how every item
     * in the reply is read.
     */
    @POST(HttpUrl.SUBSCRIPTION_PAY_LIST)
    Observable<HttpResponseBean<ArrayList<SubscriptionRechargeEntity>>> getRechargeList(@Body Map<String, Object> params);

    /**
     * Reads SUBSCRIPTION_PAY_DOT_LIST but yields SubscriptionVipRechargeEntity items; the plain
     * recharge list above reads SUBSCRIPTION_PAY_LIST. Keep each path paired with its own element
     * type when renaming either one.
     */
    @POST(HttpUrl.SUBSCRIPTION_PAY_DOT_LIST)
    Observable<HttpResponseBean<ArrayList<SubscriptionVipRechargeEntity>>> getVipRechargeList(@Body Map<String, Object> params);

    @POST(HttpUrl.SUBSCRIPTION_DOT_PLAN)
    Observable<HttpResponseBean<SubscriptionDotPlanEntity>> getDotPlan(@Body Map<String, Object> params);

    @POST(HttpUrl.SUBSCRIPTION_DOT_OUT_PLAN)
    Observable<HttpResponseBean<SubscriptionDotOutPlanEntity>> getDotOutPlan(@Body Map<String, Object> params);

    @POST(HttpUrl.SUBSCRIPTION_DOT_PLAN_EXPEND_INFO)
    Observable<HttpResponseBean<SubscriptionDotPlanExpendInfoEntity>> getDotExpendInfo(@Body Map<String, Object> params);

    /**
     * Has no parameters, so like getUserGuide it goes out with an empty body. The reply is read as
     * a List rather than an ArrayList, unlike most list replies in this interface.
     */
    @POST(HttpUrl.VIRTUALCHARACTER_TYPE_LIST)
    Observable<HttpResponseBean<List<VirtualcharacterTypeEntity>>> getVirtualCharacterTypeList();

    @POST("/siya/sms/sendRegisterCode")
    Observable<HttpResponseBean<BaseVerifyCodeEntity>> getCode(@Body Map<String, Object> params);

    /**
     * The instant-reply and smart-reply generators at this line and below share the
     * ArrayList<String> reply shape, so a caller can show either result with the same code.
     */
    @POST("/siya/ai/generator/instantreply")
    Observable<HttpResponseBean<ArrayList<String>>> getInstantSendList(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/buy/create/quota")
    Observable<HttpResponseBean<BuyCreateQuotaEntity>> buyCreateQuota(@Body Map<String, Object> params);

    @POST("/siya/ai/generator/smartreply")
    Observable<HttpResponseBean<ArrayList<String>>> getAutoSendList(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/role/select")
    Observable<HttpResponseBean<Object>> changeRole(@Body Map<String, Object> params);

    /**
     * Only createSession returns data (a ChatCreateEntity); initializeSession below returns
     * untyped data, so any session fields must come from this call.
     */
    @POST("/siya/session/create")
    Observable<HttpResponseBean<ChatCreateEntity>> createSession(@Body Map<String, Object> params);

    @POST("/siya/session/initialize")
    Observable<HttpResponseBean<Object>> initializeSession(@Body Map<String, Object> params);

    @POST(HttpUrl.CHAT_SESSION_LIST)
    Observable<HttpResponseBean<ChatListEntity>> getSessionList(@Body Map<String, Object> params);

    @POST(HttpUrl.SESSION_PIN_TOP)
    Observable<HttpResponseBean<Object>> pinSession(@Body Map<String, Object> params);

    @POST(HttpUrl.DELETE_SESSION)
    Observable<HttpResponseBean<Object>> deleteSession(@Body Map<String, Object> params);

    /**
     * The holding list here and the attention list further down both parse into UserSiyaEntity,
     * which lets one list view display either source.
     */
    @POST(HttpUrl.SIYA_VIRTUAL_LIST)
    Observable<HttpResponseBean<UserSiyaEntity>> getHoldingList(@Body Map<String, Object> params);

    /**
     * Despite the name, the reply is a list of UserChatLauncherEntity from the GET_CHAT_LAUNCHER
     * path, and setChatLanguage below posts to SET_CHAT_LAUNCHER.
     */
    @POST(HttpUrl.GET_CHAT_LAUNCHER)
    Observable<HttpResponseBean<List<UserChatLauncherEntity>>> getChatLanguageList(@Body Map<String, Object> params);

    @POST(HttpUrl.SET_CHAT_LAUNCHER)
    Observable<HttpResponseBean<Object>> setChatLanguage(@Body Map<String, Object> params);

    @POST(HttpUrl.USER_CANCEL)
    Observable<HttpResponseBean<Object>> cancelAccount(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/update")
    Observable<HttpResponseBean<Object>> updateHuman(@Body Map<String, Object> params);

    /**
     * The detail reply is parsed into CreateSiyaCharacterEntity, the same type that createSiya
     * sends as its request body. A change to that entity therefore affects both the read and the
     * create request.
     */
    @POST("/siya/virtualcharacter/detail")
    Observable<HttpResponseBean<CreateSiyaCharacterEntity>> getHumanDetails(@Body Map<String, Object> params);

    @POST("/siya/user/homepage")
    Observable<HttpResponseBean<UserInfoEntity>> loadUserInfo(@Body Map<String, Object> params);

    /**
     * The user credit homepage and the virtual-character credit homepage below have similar paths
     * but parse into different entities, UserIntegralInfoEntity and HumanStarPlanInfoEntity.
     */
    @POST("/siya/credit/user/homepage")
    Observable<HttpResponseBean<UserIntegralInfoEntity>> getIntegralInfo(@Body Map<String, Object> params);

    @POST("/siya/credit/vc/homepage")
    Observable<HttpResponseBean<HumanStarPlanInfoEntity>> getStarPlanInfo(@Body Map<String, Object> params);

    @POST("/siya/credit/vc/join/skolaplan")
    Observable<HttpResponseBean<Object>> joinStarPlan(@Body Map<String, Object> params);

    /* human module: home search by tag, its banners and the search by name or id */
    @POST(HttpUrl.HOME_DATA_TAG)
    Observable<HttpResponseBean<ArrayList<HumanTagEntity>>> getHomeTagList(@Body Map<String, Object> params);

    /**
     * Returns one HumanTagForHumanEntity for the whole page, while the tag and banner calls return
     * ArrayLists.
     */
    @POST(HttpUrl.HOME_DATA_FOR_TAG)
    Observable<HttpResponseBean<HumanTagForHumanEntity>> getHumanListForTag(@Body Map<String, Object> params);

    @POST(HttpUrl.HOME_BANNER_LIST)
    Observable<HttpResponseBean<ArrayList<BannerEntity>>> getBannerList(@Body Map<String, Object> params);

    @POST(HttpUrl.HOME_DATA_FOR_SEARCH)
    Observable<HttpResponseBean<HumanSearchEntity>> searchHuman(@Body Map<String, Object> params);

    /**
     * A get/set pair: the getter reads HumanGravityEntity, and the setter returns no data, so
     * after a successful set a caller wanting fresh values has to call the getter again.
     */
    @POST(HttpUrl.HUMAN_GET_GRAVITY_DETAILS)
    Observable<HttpResponseBean<HumanGravityEntity>> getGravityDetails(@Body Map<String, Object> params);

    @POST(HttpUrl.HUMAN_SET_GRAVITY_DETAILS)
    Observable<HttpResponseBean<Object>> setGravityDetails(@Body Map<String, Object> params);

    /* create module: the check that a character ID is free */
    @POST(HttpUrl.CHECK_SIYA_ID)
    Observable<HttpResponseBean<Object>> checkSiyaId(@Body Map<String, Object> params);

    /**
     * Incoming and outgoing credit flows use parallel paths and the same
     * UserIntegralHistoryItemEntity, so one list adapter can show either direction.
     */
    @POST("/siya/asset/credit/flow/in/list")
    Observable<HttpResponseBean<UserIntegralHistoryItemEntity>> getHistoryList(@Body Map<String, Object> params);

    @POST("/siya/asset/credit/flow/out/list")
    Observable<HttpResponseBean<UserIntegralHistoryItemEntity>> getOutputList(@Body Map<String, Object> params);

    @POST("/siya/credit/exchange/goods/list")
    Observable<HttpResponseBean<UserIntegralExchangeEntity>> getExchangeList(@Body Map<String, Object> params);

    @POST("/siya/vc/block/list")
    Observable<HttpResponseBean<UserBlockEntity>> getBlockList(@Body Map<String, Object> params);

    /**
     * The Stripe query parses into SubscriptionGooglePayResultEntity, the same type as the Google
     * payment query below, so both payment paths report results in one shape.
     */
    @POST("/siya/order/stripe/query")
    Observable<HttpResponseBean<SubscriptionGooglePayResultEntity>> queryStripePayResult(@Body Map<String, Object> params);

    /**
     * The top-up order returns a SubscriptionGoogleTopUp. Its result query sits on a separate
     * payment path (/siya/payment/order/topup/google) and returns the shared result entity.
     */
    @POST("/siya/order/topUp")
    Observable<HttpResponseBean<SubscriptionGoogleTopUp>> gogglePayTopUp(@Body Map<String, Object> params);

    @POST("/siya/payment/order/topup/google")
    Observable<HttpResponseBean<SubscriptionGooglePayResultEntity>> queryGogglePayResult(@Body Map<String, Object> params);

    @Multipart
    @POST("/siya/file/upload")
    Observable<HttpResponseBean<ArrayList<String>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Overload of the single-file upload to the same path. Retrofit adds each element of the list
     * as its own part, and the reply is a list of strings in both cases.
     */
    @Multipart
    @POST("/siya/file/upload")
    Observable<HttpResponseBean<ArrayList<String>>> uploadFile(@Part List<MultipartBody.Part> file);

    @POST("/siya/chat/img/set")
    Observable<HttpResponseBean<Object>> setHumanBackground(@Body Map<String, Object> params);

    @POST("/siya/vc/unblock")
    Observable<HttpResponseBean<Object>> deleteBlock(@Body Map<String, Object> params);

    /**
     * The global, natural-chat, hot-chat and respond-setting setup calls here and below all return
     * untyped data, so callers learn only the status in the wrapper.
     */
    @POST("/siya/global/chat/set")
    Observable<HttpResponseBean<Object>> setupGlobalChatSet(@Body Map<String, Object> params);

    @POST("/siya/session/setup/naturalchat")
    Observable<HttpResponseBean<Object>> setupNaturalchat(@Body Map<String, Object> params);

    @POST("/siya/session/setup/hotchat")
    Observable<HttpResponseBean<Object>> setupHotchat(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/setup/respondsetting")
    Observable<HttpResponseBean<Object>> setupRespondsetting(@Body Map<String, Object> params);

    @POST("/siya/community/post/delete")
    Observable<HttpResponseBean<Object>> deleteDynamic(@Body Map<String, Object> params);

    /**
     * Posts to the community post update path despite the method name, and returns no typed data.
     */
    @POST("/siya/community/post/update")
    Observable<HttpResponseBean<Object>> updateLookForHttp(@Body Map<String, Object> params);

    /**
     * Status comes from the training program detail path, the model list from the training program
     * model list, and the choice is saved through the session model path. Three areas of the
     * server are involved in one feature.
     */
    @POST("/siya/trainingprogram/detail")
    Observable<HttpResponseBean<ChatModelStatusEntity>> getModelStatus(@Body Map<String, Object> params);

    @POST("/siya/trainingprogram/aimodel/list")
    Observable<HttpResponseBean<List<ChatModelEntity>>> getModelList(@Body Map<String, Object> params);

    @POST("/siya/session/aimodel/set")
    Observable<HttpResponseBean<Object>> updateModelStatus(@Body Map<String, Object> params);

    /**
     * The order comes back as a BaseGetOrderSub, while collectTransfer below posts to the payment
     * variant of the same path and returns a DynamicMintEntity.
     */
    @POST("/siya/order/moment")
    Observable<HttpResponseBean<BaseGetOrderSub>> getOrderMoment(@Body Map<String, Object> params);

    @POST("/siya/payment/order/moment")
    Observable<HttpResponseBean<DynamicMintEntity>> collectTransfer(@Body Map<String, Object> params);

    /**
     * The Async and sync query paths differ only in their last segment and share
     * DynamicMintQueryEntity, so a caller can switch between them without changing how it parses
     * the result.
     */
    @POST("/siya/community/nft/collect/buy/query/Async")
    Observable<HttpResponseBean<DynamicMintQueryEntity>> collectTransferQuery(@Body Map<String, Object> params);

    @POST("/siya/community/nft/collect/buy/query/sync")
    Observable<HttpResponseBean<DynamicMintQueryEntity>> collectTransferQuerySync(@Body Map<String, Object> params);

    @POST("/siya/order/flow/data")
    Observable<HttpResponseBean<Object>> orderFlowData(@Body Map<String, Object> params);

    /**
     * Error reports are themselves sent as ordinary requests through this interface with untyped
     * replies.
     */
    @POST("/siya/system/error/report")
    Observable<HttpResponseBean<Object>> reportTimeoutError(@Body Map<String, Object> params);

    /**
     * The character book list returns a paged BaseListEntity of UserHumanRoleItem, and the detail
     * call below returns a single UserHumanRoleItem. Create, update and delete return no data, so
     * the list has to be reloaded to see their effect.
     */
    @POST("/siya/characterbook/list")
    Observable<HttpResponseBean<BaseListEntity<UserHumanRoleItem>>> initRoleBookList(@Body Map<String, Object> params);

    @POST("/siya/characterbook/detail")
    Observable<HttpResponseBean<UserHumanRoleItem>> roleBookInfo(@Body Map<String, Object> params);

    @POST("/siya/characterbook/create")
    Observable<HttpResponseBean<Object>> createRoleBook(@Body Map<String, Object> params);

    @POST("/siya/characterbook/update")
    Observable<HttpResponseBean<Object>> updateRoleBook(@Body Map<String, Object> params);

    @POST("/siya/characterbook/delete")
    Observable<HttpResponseBean<Object>> deleteRoleBook(@Body Map<String, Object> params);

    @POST("/siya/community/nft/collect/skc/data/V2")
    Observable<HttpResponseBean<DynamicCollectEntity>> getCollectDetails(@Body Map<String, Object> params);

    @POST("/siya/community/post/detail")
    Observable<HttpResponseBean<DynamicPostDetailsEntity>> getPostDetails(@Body Map<String, Object> params);

    @POST("/siya/community/likeorunlike")
    Observable<HttpResponseBean<Object>> dynamicLike(@Body Map<String, Object> params);

    /**
     * The only call whose data is a plain String, so the wrapper's data field here is text rather
     * than an object.
     */
    @POST("/siya/community/talkabout")
    Observable<HttpResponseBean<String>> dynamicTalkAbout(@Body Map<String, Object> params);

    /**
     * Follow and unfollow are separate paths rather than one toggle; dynamicLike above instead
     * uses a single combined likeorunlike path.
     */
    @POST("/siya/virtualcharacter/follow")
    Observable<HttpResponseBean<Object>> attentionHuman(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/unfollow")
    Observable<HttpResponseBean<Object>> unAttentionHuman(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/checkcreationlimits")
    Observable<HttpResponseBean<Object>> checkCreationLimits(@Body Map<String, Object> params);

    @POST("/siya/plot/view")
    Observable<HttpResponseBean<CheckPlotViewEntity>> checkPlotView(@Body Map<String, Object> params);

    /**
     * Creates a story session and returns StoryChatCreateEntity, which differs from the
     * ChatCreateEntity that createSession returns.
     */
    @POST("/siya/plot/session/create")
    Observable<HttpResponseBean<StoryChatCreateEntity>> createPlotSession(@Body Map<String, Object> params);

    @POST("/siya/user/inviter/profile/data")
    Observable<HttpResponseBean<UserInfoInviterDataEntity>> getInviterData(@Body Map<String, Object> params);

    @POST("/siya/plot/session/memory/save")
    Observable<HttpResponseBean<Object>> savePlotSession(@Body Map<String, Object> params);

    /**
     * The body is a typed list, so the converter sends a JSON array of ChatRecordEditEntity rather
     * than a key-value object. Each element's fields decide what is deleted.
     */
    @POST("/siya/chat/delete/batch")
    Observable<HttpResponseBean<Object>> deleteChatMultiItem(@Body List<ChatRecordEditEntity> params);

    @POST("/siya/chat/delete")
    Observable<HttpResponseBean<Object>> deleteChatItem(@Body Map<String, Object> params);

    @POST("/siya/chat/delete/session")
    Observable<HttpResponseBean<Object>> deletePlotChatSession(@Body Map<String, Object> params);

    @POST("/siya/plot/vc/switch")
    Observable<HttpResponseBean<Object>> switchPlotVc(@Body Map<String, Object> params);

    /**
     * Backtrack, edit and single delete all return untyped data; the chat history below is the
     * typed way to see their result.
     */
    @POST("/siya/chat/backtrack")
    Observable<HttpResponseBean<Object>> backtrackChatItem(@Body Map<String, Object> params);

    @POST("/siya/chat/record/edit")
    Observable<HttpResponseBean<Object>> submitRecordEdit(@Body Map<String, Object> params);

    /**
     * Shares its path with getPlotHistory below but parses the reply as ChatHttpEntity items
     * instead of scenes. The shared path does not choose the type; the method a caller invokes
     * does.
     */
    @POST("/siya/chat/history/list")
    Observable<HttpResponseBean<ArrayList<ChatHttpEntity>>> onRefreshTopChat(@Body Map<String, Object> params);

    /**
     * Sends two unnamed parts, the audio file and a text part, both built by the caller as
     * MultipartBody.Part with their own names.
     */
    @Multipart
    @POST("/siya/file/upload/one/audio")
    Observable<HttpResponseBean<ArrayList<String>>> upAudioHttp(@Part MultipartBody.Part file, @Part MultipartBody.Part text);

    /**
     * The character's async fields are read back as ChatLoopOverviewEntity. A caller that polls
     * has to subscribe again, because each subscription sends one request.
     */
    @POST("/siya/virtualcharacter/async/fields")
    Observable<HttpResponseBean<ChatLoopOverviewEntity>> loopOverviewStatus(@Body Map<String, Object> params);

    /**
     * Create, update and detail all parse into HumanChapterCreateEntity. The chat check below
     * returns BaseChapter instead.
     */
    @POST("/siya/virtualcharacter/chapter/create")
    Observable<HttpResponseBean<HumanChapterCreateEntity>> createChapter(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/chapter/update")
    Observable<HttpResponseBean<HumanChapterCreateEntity>> updateChapter(@Body Map<String, Object> params);

    /**
     * Text-to-speech parses into CreateSynVoiceEntity, and the translate call below into
     * ChatAudioTvEntity.
     */
    @POST("/siya/voice/tts")
    Observable<HttpResponseBean<CreateSynVoiceEntity>> initResultTTSVoiceForHttp(@Body Map<String, Object> params);

    @POST("/siya/aigc/text/translate")
    Observable<HttpResponseBean<ChatAudioTvEntity>> textTranslateTv(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/chapter/chat/check")
    Observable<HttpResponseBean<BaseChapter>> chapterChatCheck(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/chapter/detail")
    Observable<HttpResponseBean<HumanChapterCreateEntity>> detailsChapter(@Body Map<String, Object> params);

    @POST("/siya/ai/generator/restatement")
    Observable<HttpResponseBean<ArrayList<String>>> generatorRestatement(@Body Map<String, Object> params);

    /**
     * The reply type nests a generic inside the wrapper, CreateVirtualAllTagResponse of
     * CreateVirtualTagEntity. The converter needs that full type to build the tag items.
     */
    @POST(HttpUrl.SIYA_ALL_TAG_LIST)
    Observable<HttpResponseBean<CreateVirtualAllTagResponse<CreateVirtualTagEntity>>> getAllTagList(@Body Map<String, Object> params);

    /**
     * The request body is a whole CreateSiyaCharacterEntity rather than a map, so the entity's
     * fields become the request fields.
     */
    @POST(HttpUrl.CREATE_SIYA)
    Observable<HttpResponseBean<Object>> createSiya(@Body CreateSiyaCharacterEntity params);

    @POST(HttpUrl.SIYA_AI_PIC_LIST)
    Observable<HttpResponseBean<CreateAiPicEntity>> getAiPicList(@Body Map<String, Object> params);

    @POST(HttpUrl.SIYA_AI_PIC_DELETE)
    Observable<HttpResponseBean<Object>> deleteAiPic(@Body Map<String, Object> params);

    @POST(HttpUrl.SET_OWNER_ID)
    Observable<HttpResponseBean<Object>> updateUserInfo(@Body Map<String, Object> params);

    /**
     * These later methods name their entity types fully qualified inline rather than importing
     * them. The behaviour is the same as with an import.
     */
    @POST(HttpUrl.NOTIFICATION_LIST)
    Observable<HttpResponseBean<com.teltero.been.base.BaseListEntity<com.teltero.been.user.UserNotificationEntity>>> getNotificationList(@Body Map<String, Object> params);

    @POST(HttpUrl.GET_DETAIL)
    Observable<HttpResponseBean<Object>> readNotification(@Body Map<String, Object> params);

    @POST(HttpUrl.USER_INVITER_DETAIL)
    Observable<HttpResponseBean<com.teltero.been.user.UserInviteDetailEntity>> getInviteDetail(@Body Map<String, Object> params);

    @POST(HttpUrl.ADD_INVITE_CODE)
    Observable<HttpResponseBean<com.teltero.been.login.AddInviteCodeEntity>> addInviteCode(@Body Map<String, Object> params);

    @POST(HttpUrl.USER_RECEIVE_INVITER_AWARD)
    Observable<HttpResponseBean<Object>> receiveInviteAward(@Body Map<String, Object> params);

    /**
     * Returns a UserLogoffConditionEntity, while cancelAccount above (USER_CANCEL) returns no
     * data.
     */
    @POST(HttpUrl.USER_APPLY_CANCEL)
    Observable<HttpResponseBean<com.teltero.been.user.UserLogoffConditionEntity>> applyCancelAccount(@Body Map<String, Object> params);
    @POST(HttpUrl.SUBSCRIPTION_PACKAGE)
    Observable<HttpResponseBean<SubscriptionPackageEntity>> getPackage(@Body Map<String, Object> params);

    @POST(HttpUrl.SUBSCRIPTION_PACKAGE_INFO)
    Observable<HttpResponseBean<SubscriptionPackageInfoEntity>> getPackageInfo(@Body Map<String, Object> params);

    @POST(HttpUrl.SUBSCRIPTION_PLAN)
    Observable<HttpResponseBean<SubscriptionPlanEntity>> getPlan(@Body Map<String, Object> params);

    /**
     * The Stripe pay link comes back in SubscriptionStripePayEntity; its result is read later
     * through queryStripePayResult.
     */
    @POST(HttpUrl.SUBSCRIPTION_STRIPE_PAY_LINK)
    Observable<HttpResponseBean<SubscriptionStripePayEntity>> getStripePayLink(@Body Map<String, Object> params);

    @POST(HttpUrl.DYNAMIC_NOTIFICATION_DETAILS)
    Observable<HttpResponseBean<com.teltero.been.user.UserNotificationDetailEntity>> getNotificationDetail(@Body Map<String, Object> params);

    @POST(HttpUrl.DYNAMIC_NOTIFICATION_OPERATE)
    Observable<HttpResponseBean<Object>> operateNotification(@Body Map<String, Object> params);

    @POST(HttpUrl.SIYA_VIRTUAL_DETAILS)
    Observable<HttpResponseBean<UserHumanDetailsEntity>> getUserHumanDetails(@Body Map<String, Object> params);

    @POST(HttpUrl.SIYA_POST_LIST)
    Observable<HttpResponseBean<HumanPostEntity>> getHumanPostList(@Body Map<String, Object> params);

    /**
     * Lock and unlock of the intimacy level are separate paths with untyped replies.
     */
    @POST(HttpUrl.SIYA_SELECT_INTIMACY_LEVEL)
    Observable<HttpResponseBean<Object>> lockIntimacyLevel(@Body Map<String, Object> params);

    @POST(HttpUrl.SIYA_UNLOCK_INTIMACY_LEVEL)
    Observable<HttpResponseBean<Object>> unlockIntimacyLevel(@Body Map<String, Object> params);

    /** A page of stories: the hot ones, or (with "used") the ones the user has played. */
    @POST("/siya/plot/list")
    Observable<HttpResponseBean<com.teltero.been.chat.StoryChatListEntity>> getPlotList(@Body Map<String, Object> params);

    /** The history of a story play: its scenes and the user's lines. */
    @POST("/siya/chat/history/list")
    Observable<HttpResponseBean<ArrayList<com.teltero.been.chat.StoryChatSocketEntity.SceneDTO>>> getPlotHistory(@Body Map<String, Object> params);

    /**
     * Parses into UserSiyaEntity, the same type as getHoldingList.
     */
    @POST(HttpUrl.SIYA_VIRTUAL_ATTENTION_LIST)
    Observable<HttpResponseBean<UserSiyaEntity>> getAttentionVirtualList(@Body Map<String, Object> params);

    @POST(HttpUrl.SIYA_COMMUNITY_NFT_LIST)
    Observable<HttpResponseBean<com.teltero.been.user.UserNFTListEntity>> getUserNFTList(@Body Map<String, Object> params);

    @POST(HttpUrl.SET_LOGIN_PWD)
    Observable<HttpResponseBean<Object>> setLoginPassword(@Body Map<String, Object> params);

    @POST(HttpUrl.SIYA_BODY_TYPE_LIST)
    Observable<HttpResponseBean<com.teltero.been.create.CreateSiyaBodyStyleEntity>> getBodyStyleList(@Body Map<String, Object> params);

    /**
     * The reply is a single CreateAiPicEntity.RowsDTO, the row type inside the list that
     * getAiPicList returns, so a new picture can be added to that list without conversion.
     */
    @POST(HttpUrl.SIYA_BODY_SD_PHOTO)
    Observable<HttpResponseBean<CreateAiPicEntity.RowsDTO>> commitAiPicture(@Body Map<String, Object> params);

    @POST(HttpUrl.GET_HUMAN_CULTIVATE_DETAILS)
    Observable<HttpResponseBean<com.teltero.been.create.HumanCultivateEntity>> getHumanCultivateDetails(@Body Map<String, Object> params);

    /**
     * Voices are returned as CreateSiyaCharacterEntity.VoiceDTO items, the nested type used inside
     * the character entity.
     */
    @POST(HttpUrl.GET_CHAT_VOICE_LAUNCHER_LIST)
    Observable<HttpResponseBean<ArrayList<CreateSiyaCharacterEntity.VoiceDTO>>> getHumanVoiceList(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/chapter/list")
    Observable<HttpResponseBean<com.teltero.been.human.HumanChapterListEntity>> getChapterList(@Body Map<String, Object> params);

    @POST(HttpUrl.USER_SKC_NFT_DETAILS)
    Observable<HttpResponseBean<com.teltero.been.user.UserCollectNFTDetailsEntity>> getUserNFTDetails(@Body Map<String, Object> params);

    /**
     * Role types come back as an ArrayList of CreateSelectTypeEntity, not inside a paged
     * BaseListEntity.
     */
    @POST(HttpUrl.SIYA_ROLE_LIST)
    Observable<HttpResponseBean<ArrayList<com.teltero.been.create.CreateSelectTypeEntity>>> getRoleTypeList(@Body Map<String, Object> params);

    /** The characters a story's character can be switched to: type 0 recommended, 1 followed, 2 the user's own. */
    @POST(HttpUrl.STORY_VC_LIST)
    Observable<HttpResponseBean<BaseListEntity<com.teltero.been.chat.StoryChangeRecommendListEntity>>> getPlotVcList(@Body Map<String, Object> params);
}
