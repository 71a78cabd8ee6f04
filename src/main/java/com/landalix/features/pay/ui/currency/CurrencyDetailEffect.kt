/*
 * One-off effects for the currency detail screen: show a success or error message, open the
 * transaction history for a currency type, or launch a flow for a Google Play SKU.
 */
package com.landalix.features.pay.ui.currency

import com.landalix.core.common.api.mvi.UiEffect
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.GooglePlaySku

/**
 * Sealed, so an exhaustive `when` over these effects must handle all four subclasses.
 */
sealed class CurrencyDetailEffect : UiEffect {
    data class ShowSuccess(val message: String) : CurrencyDetailEffect()
    
    data class ShowError(val message: String) : CurrencyDetailEffect()
    
    data class NavigateToTransactionHistory(val currencyType: CurrencyType) : CurrencyDetailEffect()
    
    data class LaunchFlow(val sku: GooglePlaySku) : CurrencyDetailEffect()
}
