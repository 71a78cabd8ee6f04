/*
 * Holds the store screen's immutable state, from balance and products to dialog flags and payment
 * progress. Three derived values are computed once, whenever an instance is built, including
 * through copy().
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.entity.UserSubscription
import com.landalix.features.pay.ui.store.component.PaymentProcessingState
import com.landalix.features.pay.ui.store.component.PaymentResult
import java.math.BigDecimal

data class StoreState(
    val currencyType: CurrencyType = CurrencyType.POINTS,
    val balance: BigDecimal? = null,
    val products: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorInfo: ErrorInfo? = null,
    val showOrderConfirmDialog: Boolean = false,
    val showUsernameSetupDialog: Boolean = false,
    val selectedProduct: Product? = null,
    val firstLoad: Boolean = true,
    val isProcessingPayment: Boolean = false,
    val paymentProcessingState: PaymentProcessingState = PaymentProcessingState(),
    val paymentResult: PaymentResult? = null,
    val activeSubscriptions: List<UserSubscription> = emptyList(),
) : UiState {
    /**
     * Balance of zero still counts as data, since only null is checked.
     */
    val hasData = balance != null || products.isNotEmpty()
    /**
     * An error stays hidden while loading, although errorInfo remains set.
     */
    val shouldShowError = errorInfo != null && !isLoading
    /**
     * A null errorInfo gives false.
     */
    val canRetry = errorInfo?.isRetryable == true
}
