package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.mvi.UiEffect
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.GooglePlaySku

/**
 * Effect: side effects the UI layer must perform once (no state survival).
 */
sealed class StoreEffect : UiEffect {
    /**
     * Launch in-app purchase flow for a SKU.
     */
    data class LaunchFlow(val sku: GooglePlaySku) : StoreEffect()

    /**
     * Launch subscription purchase for an order.
     * @param orderId The order ID
     * @param productId The product ID
     */
    data class LaunchSubscriptionPurchase(
        val orderId: String,
        val productId: String
    ) : StoreEffect()

    /**
     * Navigate to the transaction history of a currency type.
     */
    data class NavigateToTransactionHistory(val currencyType: CurrencyType) : StoreEffect()

    /**
     * Navigate to username setup screen.
     */
    data object NavigateToUsernameSetup : StoreEffect()
    /**
     * Navigate to the subscription page.
     */
    data object NavigateToSubscription : StoreEffect()
    data class ShowPaymentSuccess(val productName: String, val amount: String) : StoreEffect()
    data class ShowPaymentError(val message: String) : StoreEffect()
}
