/*
 * Refreshes the store after a purchase, a recharge or a wallet balance change. It does so only
 * when the event's currency equals the code of the currency type the store currently shows. Other
 * event types are ignored.
 */
package com.landalix.features.pay.ui.store

import com.landalix.features.shared.domain.events.PaymentEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 监听支付事件的收集器
 * 处理支付成功、余额变更和充值成功事件
 */
internal class ObservePaymentEventsCollector(private val storeViewModel: StoreViewModel) : FlowCollector<PaymentEvent> {
    override suspend fun emit(value: PaymentEvent) {
        when (value) {
            is PaymentEvent.PaymentSuccess -> {
                // The currency type is read from state each time an event arrives. An event for
                // any currency other than the one on screen therefore triggers no refresh.
                if (value.currency == storeViewModel.currentState.currencyType.code) {
                    storeViewModel.logger.d("收到支付成功事件，刷新商城页面")
                    storeViewModel.refreshDataAfterPurchase()
                }
            }
            is PaymentEvent.RechargeSuccess -> {
                // A recharge is handled exactly like a purchase: the same currency check, then the
                // same refreshDataAfterPurchase call.
                if (value.currency == storeViewModel.currentState.currencyType.code) {
                    storeViewModel.logger.d("收到充值成功事件，刷新商城页面")
                    storeViewModel.refreshDataAfterPurchase()
                }
            }
            is PaymentEvent.WalletBalanceChanged -> {
                // 监听余额变更事件
                if (value.currency == storeViewModel.currentState.currencyType.code) {
                    storeViewModel.logger.d("收到余额变更事件，刷新商城页面")
                    storeViewModel.refreshDataAfterPurchase()
                }
            }
            else -> {
                /* 忽略其他类型事件 */
            }
        }
    }
}
