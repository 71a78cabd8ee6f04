package com.teltero.api.net.api;

import com.teltero.been.base.BaseChapter;
import com.teltero.been.base.BaseGetOrderSub;
import com.teltero.been.base.BaseListEntity;
import com.teltero.been.base.BaseVerifyCodeEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.chat.ChatAudioTvEntity;
import com.teltero.been.chat.ChatCreateEntity;
import com.teltero.been.chat.ChatHttpEntity;
import com.teltero.been.chat.ChatLoopOverviewEntity;
import com.teltero.been.chat.ChatModelEntity;
import com.teltero.been.chat.ChatModelStatusEntity;
import com.teltero.been.chat.ChatRecordEditEntity;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.been.create.BuyCreateQuotaEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSynVoiceEntity;
import com.teltero.been.dynamic.DynamicCollectEntity;
import com.teltero.been.dynamic.DynamicMintEntity;
import com.teltero.been.dynamic.DynamicMintQueryEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.been.human.HumanChapterCreateEntity;
import com.teltero.been.human.HumanStarPlanInfoEntity;
import com.teltero.been.human.UserHumanRoleItem;
import com.teltero.been.login.UserGuideEntity;
import com.teltero.been.subscription.SubscriptionGooglePayResultEntity;
import com.teltero.been.subscription.SubscriptionGoogleTopUp;
import com.teltero.been.user.UserBlockEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserInfoInviterDataEntity;
import com.teltero.been.user.UserIntegralExchangeEntity;
import com.teltero.been.user.UserIntegralHistoryItemEntity;
import com.teltero.been.user.UserIntegralInfoEntity;

import db.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation of this interface from its annotations. Every path starts
 * with a slash, so it resolves against the host root of the base URL and drops any path segment
 * the base URL carries. Request and response types pass through the converters set on the Retrofit
 * instance. Map bodies get no compile-time check of their keys, so field names must match what the
 * server reads.
 */
public interface ApiService {

    /**
     * Calls typed HttpResponseBean<Object> leave the payload untyped. Callers should rely only on
     * the wrapper's fields.
     */
    @POST("/siya/virtualcharacter/block")
    p_2<HttpResponseBean<Object>> blockDynamic(@Body Map<String, Object> params);

    @POST("/siya/community/post/block")
    p_2<HttpResponseBean<Object>> reportDynamic(@Body Map<String, Object> params);

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body.
     */
    @POST("/siya/user/getUserGuide")
    p_2<HttpResponseBean<UserGuideEntity>> getUserGuide();

    @POST("/siya/sms/sendRegisterCode")
    p_2<HttpResponseBean<BaseVerifyCodeEntity>> getCode(@Body Map<String, Object> params);

    @POST("/siya/ai/generator/instantreply")
    p_2<HttpResponseBean<ArrayList<String>>> getInstantSendList(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/buy/create/quota")
    p_2<HttpResponseBean<BuyCreateQuotaEntity>> buyCreateQuota(@Body Map<String, Object> params);

    @POST("/siya/ai/generator/smartreply")
    p_2<HttpResponseBean<ArrayList<String>>> getAutoSendList(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/role/select")
    p_2<HttpResponseBean<Object>> changeRole(@Body Map<String, Object> params);

    @POST("/siya/session/create")
    p_2<HttpResponseBean<ChatCreateEntity>> createSession(@Body Map<String, Object> params);

    @POST("/siya/session/initialize")
    p_2<HttpResponseBean<Object>> initializeSession(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/update")
    p_2<HttpResponseBean<Object>> updateHuman(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/detail")
    p_2<HttpResponseBean<CreateSiyaCharacterEntity>> getHumanDetails(@Body Map<String, Object> params);

    @POST("/siya/user/homepage")
    p_2<HttpResponseBean<UserInfoEntity>> loadUserInfo(@Body Map<String, Object> params);

    @POST("/siya/credit/user/homepage")
    p_2<HttpResponseBean<UserIntegralInfoEntity>> getIntegralInfo(@Body Map<String, Object> params);

    @POST("/siya/credit/vc/homepage")
    p_2<HttpResponseBean<HumanStarPlanInfoEntity>> getStarPlanInfo(@Body Map<String, Object> params);

    @POST("/siya/credit/vc/join/skolaplan")
    p_2<HttpResponseBean<Object>> joinStarPlan(@Body Map<String, Object> params);

    /**
     * The in and out flow lists share UserIntegralHistoryItemEntity. Both responses must keep the
     * field names that type expects.
     */
    @POST("/siya/asset/credit/flow/in/list")
    p_2<HttpResponseBean<UserIntegralHistoryItemEntity>> getHistoryList(@Body Map<String, Object> params);

    @POST("/siya/asset/credit/flow/out/list")
    p_2<HttpResponseBean<UserIntegralHistoryItemEntity>> getOutputList(@Body Map<String, Object> params);

    @POST("/siya/credit/exchange/goods/list")
    p_2<HttpResponseBean<UserIntegralExchangeEntity>> getExchangeList(@Body Map<String, Object> params);

    @POST("/siya/vc/block/list")
    p_2<HttpResponseBean<UserBlockEntity>> getBlockList(@Body Map<String, Object> params);

    /**
     * The Stripe query and the top-up query below both parse into
     * SubscriptionGooglePayResultEntity. A change to that type affects both results.
     */
    @POST("/siya/order/stripe/query")
    p_2<HttpResponseBean<SubscriptionGooglePayResultEntity>> queryStripePayResult(@Body Map<String, Object> params);

    @POST("/siya/order/topUp")
    p_2<HttpResponseBean<SubscriptionGoogleTopUp>> gogglePayTopUp(@Body Map<String, Object> params);

    @POST("/siya/payment/order/topup/google")
    p_2<HttpResponseBean<SubscriptionGooglePayResultEntity>> queryGogglePayResult(@Body Map<String, Object> params);

    @Multipart
    @POST("/siya/file/upload")
    p_2<HttpResponseBean<ArrayList<String>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * This overload uses the same endpoint as the single-part form. Retrofit sends each list
     * element as its own part, in list order. An empty list produces a multipart request with no
     * parts.
     */
    @Multipart
    @POST("/siya/file/upload")
    p_2<HttpResponseBean<ArrayList<String>>> uploadFile(@Part List<MultipartBody.Part> file);

    @POST("/siya/chat/img/set")
    p_2<HttpResponseBean<Object>> setHumanBackground(@Body Map<String, Object> params);

    @POST("/siya/vc/unblock")
    p_2<HttpResponseBean<Object>> deleteBlock(@Body Map<String, Object> params);

    @POST("/siya/global/chat/set")
    p_2<HttpResponseBean<Object>> setupGlobalChatSet(@Body Map<String, Object> params);

    @POST("/siya/session/setup/naturalchat")
    p_2<HttpResponseBean<Object>> setupNaturalchat(@Body Map<String, Object> params);

    @POST("/siya/session/setup/hotchat")
    p_2<HttpResponseBean<Object>> setupHotchat(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/setup/respondsetting")
    p_2<HttpResponseBean<Object>> setupRespondsetting(@Body Map<String, Object> params);

    @POST("/siya/community/post/delete")
    p_2<HttpResponseBean<Object>> deleteDynamic(@Body Map<String, Object> params);

    @POST("/siya/community/post/update")
    p_2<HttpResponseBean<Object>> updateLookForHttp(@Body Map<String, Object> params);

    @POST("/siya/trainingprogram/detail")
    p_2<HttpResponseBean<ChatModelStatusEntity>> getModelStatus(@Body Map<String, Object> params);

    /**
     * The response is declared as a List. Callers must not assume ArrayList here, unlike the
     * ArrayList responses elsewhere in this interface.
     */
    @POST("/siya/trainingprogram/aimodel/list")
    p_2<HttpResponseBean<List<ChatModelEntity>>> getModelList(@Body Map<String, Object> params);

    @POST("/siya/session/aimodel/set")
    p_2<HttpResponseBean<Object>> updateModelStatus(@Body Map<String, Object> params);

    @POST("/siya/order/moment")
    p_2<HttpResponseBean<BaseGetOrderSub>> getOrderMoment(@Body Map<String, Object> params);

    @POST("/siya/payment/order/moment")
    p_2<HttpResponseBean<DynamicMintEntity>> collectTransfer(@Body Map<String, Object> params);

    /**
     * The Async and sync query paths differ only in their last segment. The path is sent exactly
     * as written, case included.
     */
    @POST("/siya/community/nft/collect/buy/query/Async")
    p_2<HttpResponseBean<DynamicMintQueryEntity>> collectTransferQuery(@Body Map<String, Object> params);

    @POST("/siya/community/nft/collect/buy/query/sync")
    p_2<HttpResponseBean<DynamicMintQueryEntity>> collectTransferQuerySync(@Body Map<String, Object> params);

    @POST("/siya/order/flow/data")
    p_2<HttpResponseBean<Object>> orderFlowData(@Body Map<String, Object> params);

    @POST("/siya/system/error/report")
    p_2<HttpResponseBean<Object>> reportTimeoutError(@Body Map<String, Object> params);

    @POST("/siya/characterbook/list")
    p_2<HttpResponseBean<BaseListEntity<UserHumanRoleItem>>> initRoleBookList(@Body Map<String, Object> params);

    @POST("/siya/characterbook/detail")
    p_2<HttpResponseBean<UserHumanRoleItem>> roleBookInfo(@Body Map<String, Object> params);

    @POST("/siya/characterbook/create")
    p_2<HttpResponseBean<Object>> createRoleBook(@Body Map<String, Object> params);

    @POST("/siya/characterbook/update")
    p_2<HttpResponseBean<Object>> updateRoleBook(@Body Map<String, Object> params);

    @POST("/siya/characterbook/delete")
    p_2<HttpResponseBean<Object>> deleteRoleBook(@Body Map<String, Object> params);

    @POST("/siya/community/nft/collect/skc/data/V2")
    p_2<HttpResponseBean<DynamicCollectEntity>> getCollectDetails(@Body Map<String, Object> params);

    @POST("/siya/community/post/detail")
    p_2<HttpResponseBean<DynamicPostDetailsEntity>> getPostDetails(@Body Map<String, Object> params);

    @POST("/siya/community/likeorunlike")
    p_2<HttpResponseBean<Object>> dynamicLike(@Body Map<String, Object> params);

    /**
     * The payload of this call is read as a String. Any other JSON shape fails in the converter
     * rather than reaching the caller.
     */
    @POST("/siya/community/talkabout")
    p_2<HttpResponseBean<String>> dynamicTalkAbout(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/follow")
    p_2<HttpResponseBean<Object>> attentionHuman(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/unfollow")
    p_2<HttpResponseBean<Object>> unAttentionHuman(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/checkcreationlimits")
    p_2<HttpResponseBean<Object>> checkCreationLimits(@Body Map<String, Object> params);

    @POST("/siya/plot/view")
    p_2<HttpResponseBean<CheckPlotViewEntity>> checkPlotView(@Body Map<String, Object> params);

    @POST("/siya/plot/session/create")
    p_2<HttpResponseBean<StoryChatCreateEntity>> createPlotSession(@Body Map<String, Object> params);

    @POST("/siya/user/inviter/profile/data")
    p_2<HttpResponseBean<UserInfoInviterDataEntity>> getInviterData(@Body Map<String, Object> params);

    @POST("/siya/plot/session/memory/save")
    p_2<HttpResponseBean<Object>> savePlotSession(@Body Map<String, Object> params);

    /**
     * The body is a List, so the converter writes a JSON array rather than an object. This is the
     * only batch call whose body is not a Map.
     */
    @POST("/siya/chat/delete/batch")
    p_2<HttpResponseBean<Object>> deleteChatMultiItem(@Body List<ChatRecordEditEntity> params);

    @POST("/siya/chat/delete")
    p_2<HttpResponseBean<Object>> deleteChatItem(@Body Map<String, Object> params);

    @POST("/siya/chat/delete/session")
    p_2<HttpResponseBean<Object>> deletePlotChatSession(@Body Map<String, Object> params);

    @POST("/siya/plot/vc/switch")
    p_2<HttpResponseBean<Object>> switchPlotVc(@Body Map<String, Object> params);

    @POST("/siya/chat/backtrack")
    p_2<HttpResponseBean<Object>> backtrackChatItem(@Body Map<String, Object> params);

    @POST("/siya/chat/record/edit")
    p_2<HttpResponseBean<Object>> submitRecordEdit(@Body Map<String, Object> params);

    @POST("/siya/chat/history/list")
    p_2<HttpResponseBean<ArrayList<ChatHttpEntity>>> onRefreshTopChat(@Body Map<String, Object> params);

    @Multipart
    @POST("/siya/file/upload/one/audio")
    p_2<HttpResponseBean<ArrayList<String>>> upAudioHttp(@Part MultipartBody.Part file, @Part MultipartBody.Part text);

    @POST("/siya/virtualcharacter/async/fields")
    p_2<HttpResponseBean<ChatLoopOverviewEntity>> loopOverviewStatus(@Body Map<String, Object> params);

    /**
     * Chapter create, update and detail all parse into HumanChapterCreateEntity. A field added for
     * one response is read from all three.
     */
    @POST("/siya/virtualcharacter/chapter/create")
    p_2<HttpResponseBean<HumanChapterCreateEntity>> createChapter(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/chapter/update")
    p_2<HttpResponseBean<HumanChapterCreateEntity>> updateChapter(@Body Map<String, Object> params);

    @POST("/siya/voice/tts")
    p_2<HttpResponseBean<CreateSynVoiceEntity>> initResultTTSVoiceForHttp(@Body Map<String, Object> params);

    @POST("/siya/aigc/text/translate")
    p_2<HttpResponseBean<ChatAudioTvEntity>> textTranslateTv(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/chapter/chat/check")
    p_2<HttpResponseBean<BaseChapter>> chapterChatCheck(@Body Map<String, Object> params);

    @POST("/siya/virtualcharacter/chapter/detail")
    p_2<HttpResponseBean<HumanChapterCreateEntity>> detailsChapter(@Body Map<String, Object> params);

    @POST("/siya/ai/generator/restatement")
    p_2<HttpResponseBean<ArrayList<String>>> generatorRestatement(@Body Map<String, Object> params);
}
