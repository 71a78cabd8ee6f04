/*
 * Refreshes the currency screen when a payment success, wallet balance change or recharge success
 * event arrives for the currency the screen currently shows.
 */
package com.landalix.features.pay.ui.currency

import com.landalix.features.shared.domain.events.PaymentEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 支付事件收集器
 *
 * 收到当前货币的支付相关事件后刷新商城页面数据
 */
internal class PaymentEventCollector(
    private val viewModel: CurrencyDetailViewModel
) : FlowCollector<PaymentEvent> {

    override suspend fun emit(event: PaymentEvent) {
        // Each branch compares the event's currency with currentState.currencyType.code, read at
        // the moment the event arrives. Events for other currencies, and any other event type, are
        // dropped without a refresh.
        when (event) {
            is PaymentEvent.PaymentSuccess -> {
                if (event.currency == viewModel.currentState.currencyType.code) {
                    viewModel.logger.d("收到支付成功事件，刷新商城页面: ${event.currency}")
                    viewModel.refreshDataAfterPurchase()
                }
            }
            is PaymentEvent.WalletBalanceChanged -> {
                if (event.currency == viewModel.currentState.currencyType.code) {
                    viewModel.logger.d("收到余额变更事件，刷新商城页面: ${event.currency}")
                    viewModel.refreshDataAfterPurchase()
                }
            }
            is PaymentEvent.RechargeSuccess -> {
                if (event.currency == viewModel.currentState.currencyType.code) {
                    viewModel.logger.d("收到充值成功事件，刷新商城页面: ${event.currency}")
                    viewModel.refreshDataAfterPurchase()
                }
            }
            else -> {
                // 忽略其他事件
            }
        }
    }
}
