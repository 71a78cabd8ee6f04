/*
 * Inputs the currency detail screen sends as UiEvent: load a currency type, pick a product,
 * confirm or cancel a purchase, retry, refresh, open bills, or clear an error.
 */
package com.landalix.features.pay.ui.currency

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product

sealed class CurrencyDetailEvent : UiEvent {
    
    data class LoadCurrencyDetail(val currencyType: CurrencyType) : CurrencyDetailEvent()
    
    data class OnProductClick(val product: Product) : CurrencyDetailEvent()
    
    /**
     * The parameterless events are data objects, so each is one shared instance with value
     * equality and a readable toString.
     */
    data object ConfirmPurchase : CurrencyDetailEvent()
    
    data object CancelPurchase : CurrencyDetailEvent()
    
    data object RetryLoading : CurrencyDetailEvent()
    
    data object RefreshData : CurrencyDetailEvent()
    
    data object OnBillClick : CurrencyDetailEvent()
    
    data object ClearError : CurrencyDetailEvent()
}
