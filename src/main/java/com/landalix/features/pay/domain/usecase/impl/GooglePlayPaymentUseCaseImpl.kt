/*
 * Exposes Google Play billing to the pay domain, mostly by forwarding each call to
 * GooglePlayBillingManager and returning its result as is. Two methods hold their own logic.
 * handlePurchaseResult builds a completed Order locally without calling the billing manager.
 * acknowledgeSubscription first looks up active subscriptions, so an already acknowledged token is
 * not acknowledged again. One-time products and subscriptions use separate query, launch and
 * acknowledge methods.
 */
package com.landalix.features.pay.domain.usecase.impl

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.data.payment.GooglePlayBillingManager
import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate
import com.landalix.features.pay.domain.entity.GooglePlaySku
import com.landalix.features.pay.domain.entity.GooglePlaySubscriptionSku
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Google Play Payment Use Case Implementation
 * 
 * Wraps Google Play billing operations
 */
class GooglePlayPaymentUseCaseImpl @Inject constructor(
    private val billingManager: GooglePlayBillingManager,
    private val payRepository: PayRepository
) : GooglePlayPaymentUseCase {

    /**
     * Queries available Google Play SKUs
     */
    override suspend fun querySkuDetails(
        skuList: List<String>
    ): Result<List<GooglePlaySku>> {
        return billingManager.querySkuDetails(skuList)
    }

    /**
     * Launches purchase flow
     */
    override fun launchBillingFlow(
        context: Activity,
        sku: GooglePlaySku
    ): Result<Unit> {
        return billingManager.launchBillingFlow(context, sku)
    }

    /**
     * Observes purchase updates
     */
    override fun observePurchaseUpdates(): Flow<GooglePlayPurchaseUpdate> {
        return billingManager.observePurchaseUpdates()
    }

    /**
     * Initializes billing connection
     */
    override suspend fun initializeBilling(): Result<Unit> {
        // The Result reports whether the billing manager's initialize succeeded; endConnection
        // calls release on the same manager.
        return billingManager.initialize()
    }

    /**
     * Releases billing connection
     */
    override suspend fun endConnection() {
        billingManager.release()
    }

    /**
     * Handles purchase result after successful purchase
     * 
     * Returns a completed order for the given order ID.
     */
    override suspend fun handlePurchaseResult(
        purchaseToken: String,
        orderId: String
    ): Result<Order> {
        // Built from orderId plus fixed positional values (null, an empty string, 1,
        // BigDecimal.ZERO, "FIAT"), with status set to COMPLETED by name.
        val order = Order(
            orderId,
            null,
            "",
            1,
            BigDecimal.ZERO,
            "FIAT",
            status = OrderStatus.COMPLETED
        )
        
        // No call here can fail, so this method always returns Success.
        return Result.Success(order)
    }

    /**
     * Acknowledges a purchase
     */
    override suspend fun acknowledgePurchase(purchaseToken: String): Result<Unit> {
        return billingManager.acknowledgePurchase(purchaseToken)
    }

    /**
     * Queries unconsumed purchases
     */
    override suspend fun queryUnconsumedPurchases(): Result<List<Purchase>> {
        return billingManager.queryUnconsumedPurchases()
    }

    /**
     * Consumes a purchase
     */
    override suspend fun consumePurchase(purchase: Purchase): Boolean {
        // Unlike the other operations, this returns a plain Boolean from the billing manager
        // rather than a Result.
        return billingManager.consumePurchase(purchase)
    }

    /**
     * Queries subscription SKU details from Google Play
     */
    override suspend fun querySubscriptionDetails(
        skuList: List<String>
    ): Result<List<GooglePlaySubscriptionSku>> {
        return billingManager.querySubscriptionDetails(skuList)
    }

    /**
     * Acknowledges a subscription purchase
     */
    override suspend fun acknowledgeSubscription(purchaseToken: String): Result<Unit> {
        // First check if subscription is already acknowledged
        val activeSubsResult = billingManager.queryActiveSubscriptions()
        // If the active-subscription query fails, the check is skipped and the method goes
        // straight to acknowledging.
        if (activeSubsResult is Result.Success) {
            // Matches by purchase token; when no active subscription carries it, purchase is null
            // and acknowledgement still goes ahead.
            val purchase = activeSubsResult.data.firstOrNull { 
                it.purchaseToken == purchaseToken 
            }
            // Success is returned early only when the match is already acknowledged, so a repeated
            // call for the same token succeeds without a second acknowledge request.
            if (purchase != null && purchase.isAcknowledged) {
                // Already acknowledged, no need to acknowledge again
                return Result.Success(Unit)
            }
        }
        
        // Attempt to acknowledge
        return billingManager.acknowledgeSubscription(purchaseToken)
    }

    /**
     * Launches subscription purchase flow
     */
    override fun launchSubscriptionFlow(
        activity: Activity,
        subscriptionSku: GooglePlaySubscriptionSku,
        offerToken: String,
        oldPurchaseToken: String?,
        replacementMode: Int
    ): Result<Unit> {
        // oldPurchaseToken may be null and replacementMode is an Int; both are forwarded
        // unchanged, and the named arguments keep the two String tokens from being swapped.
        return billingManager.launchSubscriptionFlow(
            activity = activity,
            subscriptionSku = subscriptionSku,
            offerToken = offerToken,
            oldPurchaseToken = oldPurchaseToken,
            replacementMode = replacementMode
        )
    }

    /**
     * Queries active subscriptions
     */
    override suspend fun queryActiveSubscriptions(): Result<List<Purchase>> {
        // acknowledgeSubscription also uses this query to detect an earlier acknowledgement.
        return billingManager.queryActiveSubscriptions()
    }

    /**
     * Queries purchase history
     */
    override suspend fun queryPurchaseHistory(): Result<List<Purchase>> {
        return billingManager.queryPurchaseHistory()
    }
}
