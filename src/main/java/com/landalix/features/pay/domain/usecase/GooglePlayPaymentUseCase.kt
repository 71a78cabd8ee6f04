package com.landalix.features.pay.domain.usecase

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate
import com.landalix.features.pay.domain.entity.GooglePlaySku
import com.landalix.features.pay.domain.entity.GooglePlaySubscriptionSku
import com.landalix.features.pay.domain.entity.Order
import kotlinx.coroutines.flow.Flow

/**
 * Google Play payment use case interface
 * Defines the contract for Google Play Billing operations
 */
interface GooglePlayPaymentUseCase {

    /**
     * Initialize Google Play Billing client
     * @return Result indicating success or failure of initialization
     */
    suspend fun initializeBilling(): Result<Unit>

    /**
     * Query available SKU details
     * @param skuList List of SKU product IDs to query
     * @return Result containing list of available SKUs or error
     */
    suspend fun querySkuDetails(skuList: List<String>): Result<List<GooglePlaySku>>

    /**
     * Query available subscription SKU details
     * @param skuList List of subscription SKU product IDs to query
     * @return Result containing list of available subscription SKUs or error
     */
    suspend fun querySubscriptionDetails(skuList: List<String>): Result<List<GooglePlaySubscriptionSku>>

    /**
     * Launch Google Play billing flow to purchase a product
     * @param context Activity context used to start the purchase flow
     * @param sku The SKU to purchase
     * @return Result indicating whether the billing flow was launched successfully
     */
    fun launchBillingFlow(context: Activity, sku: GooglePlaySku): Result<Unit>

    /**
     * Launch Google Play subscription purchase flow
     * @param activity Activity context used to start the purchase flow
     * @param subscriptionSku The subscription SKU details
     * @param offerToken Token for the specific offer
     * @param oldPurchaseToken Optional old purchase token for replacements
     * @param replacementMode Subscription replacement mode
     * @return Result indicating whether the billing flow was launched successfully
     */
    fun launchSubscriptionFlow(
        activity: Activity,
        subscriptionSku: GooglePlaySubscriptionSku,
        offerToken: String,
        oldPurchaseToken: String? = null,
        replacementMode: Int = 1
    ): Result<Unit>

    /**
     * Observe purchase update events from the billing client
     * @return Flow of purchase update states
     */
    fun observePurchaseUpdates(): Flow<GooglePlayPurchaseUpdate>

    /**
     * Handle purchase completion
     * @param purchaseToken The purchase token from Google Play
     * @param orderId The order ID associated with the purchase
     * @return Result containing the order or error
     */
    suspend fun handlePurchaseResult(purchaseToken: String, orderId: String): Result<Order>

    /**
     * Acknowledge a purchase
     * @param purchaseToken The purchase token to acknowledge
     * @return Result indicating success or failure
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Result<Unit>

    /**
     * Acknowledge a subscription
     * @param purchaseToken The purchase token to acknowledge
     * @return Result indicating success or failure
     */
    suspend fun acknowledgeSubscription(purchaseToken: String): Result<Unit>

    /**
     * Consume a purchase
     * @param purchase The purchase to consume
     * @return Whether the purchase was consumed
     */
    suspend fun consumePurchase(purchase: Purchase): Boolean

    /**
     * Query purchase history from Google Play
     * @return Result containing list of historical purchases or error
     */
    suspend fun queryPurchaseHistory(): Result<List<Purchase>>

    /**
     * Query active subscriptions from Google Play
     * @return Result containing list of active subscriptions or error
     */
    suspend fun queryActiveSubscriptions(): Result<List<Purchase>>

    /**
     * Query unconsumed purchases from Google Play
     * @return Result containing list of unconsumed purchases or error
     */
    suspend fun queryUnconsumedPurchases(): Result<List<Purchase>>

    /**
     * Ends the billing connection
     */
    suspend fun endConnection()
}
