/*
 * Defines the closed set of store screen actions sent as UiEvent: reloading data, loading currency
 * details, opening the bill, buying a product, retrying payment and answering a username setup
 * prompt.
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product

/**
 * 商店事件
 */
sealed class StoreEvent : UiEvent {
    // 初始化
    data object RefreshData : StoreEvent()
    data object RetryLoading : StoreEvent()
    data object ClearError : StoreEvent()
    /**
     * Carries the currency type whose details should be loaded.
     */
    data class LoadCurrencyDetail(val currencyType: CurrencyType) : StoreEvent()
    
    // 购物账单
    data object OnBillClick : StoreEvent()
    
    // 商品相关
    data class OnProductClick(val product: Product) : StoreEvent()
    /**
     * Names no product, so the purchase target is not part of this event itself.
     */
    data object ConfirmPurchase : StoreEvent()
    data object CancelPurchase : StoreEvent()
    data object RetryPayment : StoreEvent()
    data object DismissPaymentResult : StoreEvent()
    data object DismissUsernameSetupDialog : StoreEvent()
    data object ConfirmGoToUsernameSetup : StoreEvent()
}
