package com.landalix.features.pay.ui.currency

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import java.math.BigDecimal

/**
 * Detail page MVI state.
 */
data class CurrencyDetailState(
    val currencyType: CurrencyType = CurrencyType.POINTS,
    val balance: BigDecimal? = null,
    val products: List<Product> = emptyList(),
    val hotProducts: List<Product> = emptyList(),
    val recommendedProducts: List<Product> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorInfo: ErrorInfo? = null,
    val showPurchaseDialog: Boolean = false,
    val purchaseDialogMessage: String = "",
    val showOrderConfirmDialog: Boolean = false,
    val selectedProduct: Product? = null,
    val orderId: String = "",
    val firstLoad: Boolean = true,
) : UiState {
    /** Has loaded data (balance or products). */
    val hasData: Boolean = balance != null || products.isNotEmpty()

    /** Error message is shown. */
    val shouldShowError: Boolean = errorInfo != null && !isLoading

    /** Retry is available. */
    val canRetry: Boolean = errorInfo != null && errorInfo.isRetryable
}
