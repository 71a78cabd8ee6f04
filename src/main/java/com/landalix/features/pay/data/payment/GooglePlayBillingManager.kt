/*
 * Wraps the Play Billing Library client so callers can connect, query one-time and subscription
 * products, launch purchase flows, and acknowledge or consume purchases, mostly returning a
 * Result. initialize must succeed first: it sets isServiceConnected, which every query, launch and
 * acknowledge method checks before touching billingClient. Callback-based library calls become
 * suspending calls, either by resuming a continuation or by completing a CompletableDeferred
 * inside an IO context. Purchase outcomes do not come back from the launch methods; the library
 * reports them to onPurchasesUpdated, which drops tokens already seen, maps the response code to a
 * GooglePlayPurchaseUpdate and fans it out to every flow opened by observePurchaseUpdates. release
 * tears down the client, the listeners and the seen-token set together.
 */
package com.landalix.features.pay.data.payment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.extensions.isNotNullOrBlank
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate
import com.landalix.features.pay.domain.entity.GooglePlaySku
import com.landalix.features.pay.domain.entity.GooglePlaySubscriptionSku
import com.landalix.features.pay.domain.entity.SubscriptionOffer
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume

/**
 * Google Play Billing Manager
 */
@Singleton
class GooglePlayBillingManager @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val i18n: I18nProvider
) : PurchasesUpdatedListener {

    companion object {
        const val TEST_PRODUCT_ID = "android.test.purchased"  // Billing Library 测试商品 id

        // Product ids
        const val KOLA_PACK_SMALL = "kola_pack_small"
        const val KOLA_PACK_MEDIUM = "kola_pack_medium"
        const val KOLA_PACK_LARGE = "kola_pack_large"

        /**
         * Compared against reconnectAttempts in onBillingServiceDisconnected; past this count the
         * callback logs an error instead of a warning.
         */
        private const val MAX_RECONNECT_ATTEMPTS = 5
        private const val TAG = "GooglePlayBillingManager"
    }

    /**
     * Set by initialize and cleared by release; every library call goes through it with a safe
     * call, so a null client skips the call.
     */
    private var billingClient: BillingClient? = null
    /**
     * Becomes true only when onBillingSetupFinished reports code 0, and false on disconnect,
     * re-initialize and release; the guard that most public methods check first.
     */
    private var isServiceConnected = false
    /**
     * Counts disconnect callbacks since the last successful setup and is reset to 0 when setup
     * succeeds.
     */
    private var reconnectAttempts = 0

    // Purchase update callbacks
    internal val purchaseUpdateCallbacks = mutableListOf<(GooglePlayPurchaseUpdate) -> Unit>()

    // 去重：记录已处理的 purchaseToken，避免重复回调
    private val processedPurchases = ConcurrentHashMap.newKeySet<String>()

    /**
     * 清除已处理的购买记录
     */
    fun clearProcessedPurchases() {
        // Forgets every recorded token, so a later onPurchasesUpdated carrying one of them is
        // delivered to callbacks again instead of being filtered.
        processedPurchases.clear()
    }

    /**
     * Returns the first phase's billing period only when it is a paid discount phase: at least two
     * phases, the first cheaper than the second and above zero. Example: phases [1,990,000 micros
     * for P1M, 9,990,000 for P1M] give P1M; [0 for P1W, 9,990,000 for P1M] give null, because a
     * zero-priced first phase is left to extractFreeTrialPeriod.
     */
    private fun extractIntroductoryPeriod(offerDetails: ProductDetails.SubscriptionOfferDetails): String? {
        val phases = offerDetails.pricingPhases.pricingPhaseList
        if (phases.size > 1 && phases[0].priceAmountMicros < phases[1].priceAmountMicros
            && phases[0].priceAmountMicros > 0) {
            return phases[0].billingPeriod
        }
        return null
    }
    /**
     * Applies the same test as extractIntroductoryPeriod but returns the first phase's formatted
     * price, so for any offer the two values are either both set or both null.
     */
    private fun extractIntroductoryPrice(offerDetails: ProductDetails.SubscriptionOfferDetails): String? {
        val phases = offerDetails.pricingPhases.pricingPhaseList
        if (phases.size > 1 && phases[0].priceAmountMicros < phases[1].priceAmountMicros
            && phases[0].priceAmountMicros > 0) {
            return phases[0].formattedPrice
        }
        return null
    }
    /**
     * Takes the first phase priced at exactly 0 micros, wherever it sits in the list, and returns
     * its period; null when no phase is free.
     */
    private fun extractFreeTrialPeriod(offerDetails: ProductDetails.SubscriptionOfferDetails): String? {
        // Free trial typically has priceAmountMicros == 0
        val phases = offerDetails.pricingPhases.pricingPhaseList
        val freePhase = phases.find { it.priceAmountMicros == 0L }
        return freePhase?.billingPeriod
    }

    /**
     * Initialize billing client and connect to Google Play
     */
    suspend fun initialize(): Result<Unit> = suspendCancellableCoroutine { cont ->
        // Release old instance before creating new one
        if (billingClient != null) {
            // Calling initialize again ends the earlier connection first, so the old client is
            // disconnected before a new one is registered as this listener.
            Timber.w("BillingClient already initialized, releasing old instance")
            billingClient?.endConnection()
            billingClient = null
            // Cleared before the new connection starts, so guarded methods called in between
            // report the service as not connected.
            isServiceConnected = false
        }
        val builder = BillingClient.newBuilder(context)
        // Because of this registration, purchase results from both launch methods arrive in
        // onPurchasesUpdated rather than at the launch call.
        builder.setListener(this) // 使用内置的 PurchasesUpdatedListener 接口
        // Enable pending purchases for one-time products
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingClient = builder.build()

        // The continuation is resumed only from onBillingSetupFinished; the disconnect callback
        // below never resumes it.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Code 0 is the only success path; any other code resumes with a ValidationError
                // carrying a localized message.
                if (billingResult.responseCode == 0) {
                    isServiceConnected = true
                    reconnectAttempts = 0  // Reset on success
                    cont.resume(Result.Success(Unit))
                } else {
                    Timber.i("billing, ")
                    // Listed codes map to fixed strings; any other code, for example 4 or 7, falls
                    // to the generic message formatted with the library's debugMessage, or an
                    // empty string when that is null.
                    val message = when (billingResult.responseCode) {
                        -2 -> i18n.getString(R.string.google_play_feature_not_supported)
                        -1 -> i18n.getString(R.string.google_play_service_disconnected)
                        1 -> i18n.getString(R.string.google_play_user_cancelled)
                        2 -> i18n.getString(R.string.google_play_service_unavailable)
                        3 -> i18n.getString(R.string.google_play_billing_unavailable)
                        5 -> i18n.getString(R.string.google_play_developer_error)
                        6 -> i18n.getString(R.string.google_play_service_error)
                        else -> i18n.getString(
                            R.string.google_play_unknown_error,
                            billingResult.debugMessage ?: ""
                        )
                    }
                    cont.resume(
                        Result.Error(SiyaException.BusinessException.ValidationError(message))
                    )
                }
            }

            // Can fire after setup has succeeded; isServiceConnected then stays false until
            // onBillingSetupFinished next reports code 0, so guarded calls return errors
            // meanwhile.
            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
                // Example: the sixth disconnect since the last success makes reconnectAttempts 6,
                // which exceeds MAX_RECONNECT_ATTEMPTS and takes the error-log branch; both
                // branches only log.
                reconnectAttempts++

                if (reconnectAttempts <= MAX_RECONNECT_ATTEMPTS) {
                    Timber.w("BillingClient disconnected, auto-reconnect attempt $reconnectAttempts/$MAX_RECONNECT_ATTEMPTS")
                    // The continuation is not resumed here; reconnection is left to the client
                    // built with autoServiceReconnection enabled
                } else {
                    Timber.e("BillingClient disconnected, max reconnect attempts ($MAX_RECONNECT_ATTEMPTS) reached")
                }
            }
        })
    }

    /**
     * Launch billing flow for purchase
     */
    fun launchBillingFlow(activity: Activity, sku: GooglePlaySku): Result<Unit> {
        // Checked before reading billingDetails, so no flow is attempted on a client whose setup
        // has not finished.
        if (!isServiceConnected) {
            return Result.Error(
                SiyaException.BusinessException.ValidationError("Billing service not connected")
            )
        }

        // The ProductDetails kept by querySkuDetails; launching needs the library object itself,
        // not the copied price fields.
        val productDetails = sku.billingDetails

        // One-time products carry no offer token in this billing library version.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The launch BillingResult is discarded; Success below only means the flow was requested,
        // and the purchase outcome arrives later in onPurchasesUpdated.
        billingClient?.launchBillingFlow(activity, billingFlowParams)
        return Result.Success(Unit)
    }

    /**
     * Launch subscription flow with offer token selection
     * @param activity 当前 Activity
     * @param subscriptionSku 订阅 SKU（包含产品详情）
     * @param offerToken 订阅优惠代币（不能为空）
     * @param oldPurchaseToken 原订阅的 purchaseToken（升级/降级订阅时需要，可选）
     * @param replacementMode 订阅替换模式（升级/降级时使用）
     */
    fun launchSubscriptionFlow(
        activity: Activity,
        subscriptionSku: GooglePlaySubscriptionSku,
        offerToken: String,
        oldPurchaseToken: String? = null,
        replacementMode: Int = 1
    ): Result<Unit> {
        // Same connection guard as launchBillingFlow, returning an error rather than throwing.
        if (!isServiceConnected) {
            return Result.Error(
                SiyaException.BusinessException.ValidationError("Billing service not connected")
            )
        }

        // Comes from querySubscriptionDetails, whose SubscriptionOffer entries supply the
        // offerToken passed in here.
        val productDetails = subscriptionSku.billingDetails

        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productParamsBuilder.setProductDetails(productDetails)

        // 订阅必须设置 offerToken
        if (TextUtils.isEmpty(offerToken)) {
            // Thrown, not returned as Result.Error, so an empty token reaches the caller as an
            // exception while a disconnected client above yields an error result.
            throw IllegalArgumentException("offerToken can not be empty")
        }
        // The offer token tells the library which of the product's offers the flow charges for.
        productParamsBuilder.setOfferToken(offerToken)

        val flowParamsBuilder = BillingFlowParams.newBuilder()
        val productDetailsParamsList = listOf(productParamsBuilder.build())
        flowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList)

        // 如果是订阅升级/降级，设置 SubscriptionUpdateParams
        if (oldPurchaseToken != null) {
            // No old SKU id and no original external transaction id are supplied
            val hasOldPurchaseInfo = !TextUtils.isEmpty(oldPurchaseToken) || !TextUtils.isEmpty(null)
            val noExternalTransactionId = TextUtils.isEmpty(null)
            if (hasOldPurchaseInfo && !noExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            // Example: oldPurchaseToken = "" gives hasOldPurchaseInfo false and
            // noExternalTransactionId true, so this throws; any non-empty token passes both
            // checks.
            if (!hasOldPurchaseInfo && noExternalTransactionId) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }
            val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldPurchaseToken)
                .setSubscriptionReplacementMode(replacementMode)
                .build()
            // replacementMode reaches the flow only when oldPurchaseToken is non-null.
            flowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }

        // The response code is only logged; the method returns Success whatever it is, and the
        // real result comes through onPurchasesUpdated.
        val launchResult = billingClient?.launchBillingFlow(activity, flowParamsBuilder.build())
        Timber.i("billing, subscription launch result: ${launchResult?.responseCode}")
        return Result.Success(Unit)
    }

    /**
     * Query SKU details using ProductDetailsResponseListener
     */
    suspend fun querySkuDetails(
        skuList: List<String>,
    ): Result<List<GooglePlaySku>> = suspendCancellableCoroutine { cont ->
        if (!isServiceConnected) {
            // Resumes at once with an error, and the return below keeps the query from being sent
            // to an unready client.
            cont.resume(
                Result.Error(
                    SiyaException.BusinessException.ValidationError("Billing service not connected")
                )
            )
            return@suspendCancellableCoroutine
        }

        // Every id is queried with the inapp type; subscription ids belong in
        // querySubscriptionDetails, which uses subs.
        val productList = skuList.map { skuId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuId)
                .setProductType("inapp") // onetime
                .build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The continuation is resumed inside this callback on every path: success, empty result or
        // failure.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            Timber.i("billing, ----- queryProductDetail code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
            if (billingResult.responseCode == 0) {
                // Each ProductDetails becomes a GooglePlaySku; token holds the formatted price
                // string and price the amount in micros, falling back to blank and 0 when
                // oneTimePurchaseOfferDetails is null. Example: formattedPrice "0.99" with 990000
                // micros gives token "0.99" and price 990000.
                val skus = productDetailsList.map { productDetail ->
                    val offerDetails =
                        productDetail.oneTimePurchaseOfferDetails
                    GooglePlaySku(
                        sku = productDetail.productId,
                        skuType = productDetail.productType,
                        token = offerDetails?.formattedPrice ?: "",
                        price = offerDetails?.priceAmountMicros ?: 0L,
                        currencyCode = offerDetails?.priceCurrencyCode ?: "" ,
                        title = productDetail.title,
                        description = productDetail.description,
                        billingDetails = productDetail
                    )
                }
                Timber.i("billing, query productDetailList.size: ${productDetailsList.size}")
                // Logs the requested ids, not the returned ones, so a missing product shows up as
                // more ids here than the size logged above.
                for (k in skuList) {
                    Timber.i("billing ----- sku.id: $k")
                }
                // A successful query that matched no product is still reported as an error, so
                // Success always carries at least one SKU.
                if (skus.isEmpty()) {
                    cont.resume(
                        Result.Error(
                            SiyaException.BusinessException.ValidationError("Query product details is Empty(): ${billingResult.debugMessage}")
                        )
                    )
                } else {
                    cont.resume(Result.Success(skus))
                }
            } else {
                cont.resume(
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("Query product details failed: ${billingResult.debugMessage}")
                    )
                )
            }
        }
    }

    /**
     * Query subscription product details
     * Handles subscription-specific offer details including free trial and introductory periods
     */
    suspend fun querySubscriptionDetails(
        skuList: List<String>,
    ): Result<List<GooglePlaySubscriptionSku>> {
        // Captured once, so the IO block below keeps using this client even if initialize or
        // release replaces the field meanwhile.
        val localClient = billingClient
        if (!isServiceConnected || localClient == null) {
            return Result.Error(
                SiyaException.BusinessException.ValidationError("Billing service not connected")
            )
        }

        // Queried with the subs type, so one-time product ids return no details here.
        val productList = skuList.map { skuId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuId)
                .setProductType("subs")
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // 在 IO 线程执行
        return withContext(Dispatchers.IO) {
            // Completed by the library callback; awaiting it suspends this IO coroutine until the
            // callback runs, and the pair is mapped after the await.
            val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
            localClient.queryProductDetailsAsync(params) { billingResult, list ->
                deferred.complete(billingResult to list)
            }
            val (billingResult, productDetailsList) = deferred.await()
            Timber.i("billing, subscription query code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")

            if (billingResult.responseCode == 0) {
                // mapNotNull drops products with no subscription offers, so one such product is
                // left out while the others still succeed.
                val subscriptionSkus = productDetailsList.mapNotNull { productDetails ->
                    val subscriptionOffers = productDetails.subscriptionOfferDetails
                    if (subscriptionOffers.isNullOrEmpty()) {
                        Timber.w("No subscription offers for ${productDetails.productId}")
                        null
                    } else {
                        // Parse all offers for the subscription
                        val offers = subscriptionOffers.map { offerDetails ->
                            val lastPhase = offerDetails.pricingPhases.pricingPhaseList.lastOrNull()
                            // The headline price and period come from the last pricing phase,
                            // after any trial or intro phase. Example: phases [0 for P1W,
                            // 9,990,000 for P1M] give billingPeriod P1M, priceAmountMicros
                            // 9,990,000, freeTrialPeriod P1W and no introductory price. With no
                            // phases the fields fall back to blank and 0.
                            SubscriptionOffer(
                                offerId = offerDetails.offerId,
                                offerToken = offerDetails.offerToken,
                                basePlanId = offerDetails.basePlanId,
                                billingPeriod = lastPhase?.billingPeriod ?: "",
                                formattedPrice = lastPhase?.formattedPrice ?: "",
                                priceAmountMicros = lastPhase?.priceAmountMicros ?: 0L,
                                priceCurrencyCode = lastPhase?.priceCurrencyCode ?: "",
                                freeTrialPeriod = extractFreeTrialPeriod(offerDetails),
                                introductoryPricePeriod = extractIntroductoryPeriod(offerDetails),
                                introductoryPrice = extractIntroductoryPrice(offerDetails)
                            )
                        }
                        GooglePlaySubscriptionSku(
                            sku = productDetails.productId,
                            skuType = productDetails.productType,
                            title = productDetails.title,
                            description = productDetails.description,
                            subscriptionOffers = offers,
                            billingDetails = productDetails
                        )
                    }
                }

                // An error when no product was returned or every one was dropped for lacking
                // offers.
                if (subscriptionSkus.isEmpty()) {
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("No subscription products found")
                    )
                } else {
                    Result.Success(subscriptionSkus)
                }
            } else {
                Result.Error(
                    SiyaException.BusinessException.ValidationError("Query subscription details failed: ${billingResult.debugMessage}")
                )
            }
        }
    }

    /**
     * Query purchase history
     */
    suspend fun queryPurchaseHistory(): Result<List<Purchase>> =
        suspendCancellableCoroutine { cont ->
            if (!isServiceConnected) {
                cont.resume(
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("Billing service not connected")
                    )
                )
                return@suspendCancellableCoroutine
            }

            // Returns whatever queryPurchasesAsync reports for inapp items, without filtering by
            // state; subscriptions are read by queryActiveSubscriptions.
            val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build()

            billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                if (billingResult.responseCode == 0) {
                    cont.resume(Result.Success(purchases))
                } else {
                    cont.resume(
                        Result.Error(
                            SiyaException.BusinessException.ValidationError("Query purchases failed: ${billingResult.debugMessage}")
                        )
                    )
                }
            }
        }

    /**
     * Query unconsumed purchases for recovery
     */
    suspend fun queryUnconsumedPurchases(): Result<List<Purchase>> =
        suspendCancellableCoroutine { cont ->
            if (!isServiceConnected) {
                Timber.d("Billing service not connected, attempting to initialize...")
                cont.resume(
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("Billing service not connected")
                    )
                )
                return@suspendCancellableCoroutine
            }

            // Same query as queryPurchaseHistory; this method differs only in the filter applied
            // to the result.
            val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build()

            billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                if (billingResult.responseCode == 0) {
                    // Filter for purchased or pending purchases that are not acknowledged (unconsumed)
                    val unconsumedPurchases =
                        purchases.filter { purchase ->
                            (purchase.purchaseState == Purchase.PurchaseState.PURCHASED ||
                                    purchase.purchaseState == Purchase.PurchaseState.PENDING) &&
                                    !purchase.isAcknowledged
                        }

                    // Logging only; the filtered list is returned the same way whether it is empty
                    // or not.
                    if (unconsumedPurchases.isNotEmpty()) {
                        Timber.i("Found ${unconsumedPurchases.size} unconsumed purchases to recover")
                        unconsumedPurchases.forEach { purchase ->
                            Timber.d("Unconsumed purchase: token=${purchase.purchaseToken}, orderId=${purchase.orderId}")
                        }
                    }

                    // Example: a purchased unacknowledged item, a pending one and a purchased
                    // acknowledged one yield the first two; the acknowledged item is dropped.
                    cont.resume(Result.Success(unconsumedPurchases))
                } else {
                    cont.resume(
                        Result.Error(
                            SiyaException.BusinessException.ValidationError(
                                "Query unconsumed purchases failed: ${billingResult.debugMessage}"
                            )
                        )
                    )
                }
            }
        }

    /**
     * Query active subscriptions to determine current subscription state
     */
    suspend fun queryActiveSubscriptions(): Result<List<Purchase>> =
        suspendCancellableCoroutine { cont ->
            if (!isServiceConnected) {
                cont.resume(
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("Billing service not connected")
                    )
                )
                return@suspendCancellableCoroutine
            }

            // The subs type limits this to subscription purchases.
            val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()

            billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                Timber.i("billing, active subscriptions query: code=${billingResult.responseCode}, count=${purchases.size}")
                if (billingResult.responseCode == 0) {
                    // Keeps purchased and pending states; unlike queryUnconsumedPurchases,
                    // acknowledgement is not checked, so acknowledged subscriptions stay in the
                    // list.
                    val activeSubscriptions =
                        purchases.filter { purchase ->
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED ||
                                    purchase.purchaseState == Purchase.PurchaseState.PENDING
                        }
                    
                    // 记录订阅状态数量（用于调试）
                    val purchasedCount = purchases.count { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    // Counted over the unfiltered list; the two counts add up to the size of
                    // activeSubscriptions.
                    val pendingCount = purchases.count { it.purchaseState == Purchase.PurchaseState.PENDING }
                    Timber.d("billing, filtered subscriptions: purchased=$purchasedCount, pending=$pendingCount")
                    
                    cont.resume(Result.Success(activeSubscriptions))
                } else {
                    cont.resume(
                        Result.Error(
                            SiyaException.BusinessException.ValidationError(
                                "Query subscriptions failed: ${billingResult.debugMessage}"
                            )
                        )
                    )
                }
            }
        }

    /**
     * Consume one-time purchase
     * Returns true if consumption succeeded, false otherwise
     */
    suspend fun consumePurchase(purchase: Purchase): Boolean {
        // Unlike the other calls, this checks only that a client exists, not isServiceConnected,
        // and reports a missing client as false instead of an error.
        val currentBillingClient = billingClient ?: return false

        val purchaseToken = purchase.purchaseToken
            ?: throw IllegalArgumentException("Purchase token must be set")
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

        // The outcome is reduced to a Boolean, so the debugMessage reaches only the log.
        return withContext(Dispatchers.IO) {
            val deferred = CompletableDeferred<Pair<BillingResult, String?>>()
            currentBillingClient.consumeAsync(consumeParams) { billingResult, token ->
                deferred.complete(billingResult to token)
            }
            val (billingResult, consumedToken) = deferred.await()
            Timber.d("consume.code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
            // Success needs both code 0 and a non-blank returned token; example: code 0 with a
            // null or blank token still gives false.
            billingResult.responseCode == 0
                    && consumedToken.isNotNullOrBlank()
        }
    }

    /**
     * Acknowledge purchase
     */
    suspend fun acknowledgePurchase(purchaseToken: String?): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            if (!isServiceConnected) {
                cont.resume(
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("Billing service not connected")
                    )
                )
                return@suspendCancellableCoroutine
            }

            // Checked after the connection guard: a disconnected client yields Result.Error even
            // for a null token, while a null token on a connected client throws.
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

            // Resumed from the callback on both branches, with the library's debugMessage in the
            // error text.
            billingClient?.acknowledgePurchase(acknowledgeParams) { billingResult ->
                if (billingResult.responseCode == 0) {
                    cont.resume(Result.Success(Unit))
                } else {
                    cont.resume(
                        Result.Error(
                            SiyaException.BusinessException.ValidationError(
                                "Acknowledge purchase failed: ${billingResult.debugMessage}"
                            )
                        )
                    )
                }
            }
        }

    /**
     * Acknowledge subscription
     */
    suspend fun acknowledgeSubscription(purchaseToken: String?): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            if (!isServiceConnected) {
                cont.resume(
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("Billing service not connected")
                    )
                )
                return@suspendCancellableCoroutine
            }

            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            // Builds the same AcknowledgePurchaseParams as acknowledgePurchase; only the log line
            // and error text differ.
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

            billingClient?.acknowledgePurchase(acknowledgeParams) { billingResult ->
                Timber.i("billing, acknowledge subscription: code=${billingResult.responseCode}")
                if (billingResult.responseCode == 0) {
                    cont.resume(Result.Success(Unit))
                } else {
                    cont.resume(
                        Result.Error(
                            SiyaException.BusinessException.ValidationError(
                                "Acknowledge subscription failed: ${billingResult.debugMessage}"
                            )
                        )
                    )
                }
            }
        }

    /**
     * Observe purchase updates using callbackFlow
     */
    fun observePurchaseUpdates(): Flow<GooglePlayPurchaseUpdate> = callbackFlow {
        // trySend is used because this lambda is called from onPurchasesUpdated, a plain
        // non-suspending function.
        val listener: (GooglePlayPurchaseUpdate) -> Unit = { update ->
            trySend(update)
        }

        // Every collector registers its own listener, so each active collector receives every
        // update.
        purchaseUpdateCallbacks.add(listener)

        // Removal on close stops a cancelled collector from being invoked; after release has
        // cleared the list this removal finds nothing.
        awaitClose {
            purchaseUpdateCallbacks.remove(listener)
        }
    }

    /**
     * Runs for every purchase result the client reports. Tokens already recorded are filtered out
     * first, the response code then picks Success, Cancelled or Error, and that single result is
     * handed to all registered callbacks in order.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.i("billing, onPurchaseUpdated code: ${billingResult.responseCode}, purchase.size: ${purchases?.size}, message: ${billingResult.debugMessage}")

        // 去重：过滤已处理过的 purchaseToken
        val newPurchases = purchases?.filter { purchase ->
            val isDuplicate = processedPurchases.contains(purchase.purchaseToken)
            // Tokens are recorded only on code 0, so a failed result never blocks a later
            // successful delivery of the same token; already recorded tokens are filtered whatever
            // the code.
            if (!isDuplicate && billingResult.responseCode == 0) {
                // 标记为已处理（仅成功时标记）
                processedPurchases.add(purchase.purchaseToken)
            }
            !isDuplicate
        }

        // 如果所有购买都已处理过，直接返回（避免重复回调）
        if (billingResult.responseCode == 0 &&
            (newPurchases.isNullOrEmpty())
        ) {
            // Returns only when the library sent purchases and all were already seen; code 0 with
            // a null or empty list goes on to emit Success with an empty list. Example: [A, B]
            // with both seen returns here; [A, B] with only A seen emits Success([B]).
            if (!purchases.isNullOrEmpty()) {
                Timber.d("All purchases already processed, skipping update")
                return
            }
        }

        // Code 0 yields the newly seen purchases, 1 Cancelled, 7 Success with the full list, and
        // any other code an Error carrying debugMessage.
        val updateResult = when (billingResult.responseCode) {
            0 -> {
                GooglePlayPurchaseUpdate.Success(newPurchases ?: emptyList())
            }

            1 -> {
                GooglePlayPurchaseUpdate.Cancelled
            }

            7 -> {
                // 已拥有商品也视为成功，返回现有购买
                Timber.w("Item already owned, returning existing purchases")
                // Uses purchases, not newPurchases, so already-seen tokens are included, and a
                // null list gives an empty Success.
                GooglePlayPurchaseUpdate.Success(purchases ?: emptyList())
            }

            else -> {
                GooglePlayPurchaseUpdate.Error(
                    SiyaException.BusinessException.ValidationError("Purchase failed: ${billingResult.debugMessage}")
                )
            }
        }
        // Invoked synchronously on the callback's thread; with no collectors registered the update
        // is simply dropped.
        purchaseUpdateCallbacks.forEach { callback ->
            callback.invoke(updateResult)
        }
    }

    /**
     * 释放 BillingClient 资源
     */
    fun release() {
        // Ends the connection before dropping the reference; afterwards every guarded method
        // returns "not connected" until initialize runs again.
        billingClient?.endConnection()
        billingClient = null
        isServiceConnected = false
        // Clearing the callbacks detaches open observePurchaseUpdates flows without closing them,
        // so their collectors receive nothing further.
        purchaseUpdateCallbacks.clear()
        // With the recorded tokens cleared, any token the library reports again is delivered once
        // more.
        processedPurchases.clear()
    }
}
