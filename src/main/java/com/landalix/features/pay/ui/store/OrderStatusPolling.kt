/*
 * Polls the backend for a Google Play order's status and consumes the purchase only after the
 * backend reports the order as completed. The polling loop queries up to 60 times and hands each
 * result to handleOrderStatus, which returns true to stop polling. Final statuses update the
 * locally tracked order, clear the processing flag through resetOrderState and show a success or
 * failure screen. Failed, cancelled, expired and timed-out orders leave the purchase unconsumed.
 */
package com.landalix.features.pay.ui.store

import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.features.pay.domain.entity.BackendOrderStatus
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.entity.OrderStatusResult
import com.landalix.features.pay.ui.store.component.PaymentStep
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 轮询订单状态，后端确认成功后才 consume purchase。
 *
 * 状态机：
 * - PAYMENT_SUCCESS / 处理中：继续等待
 * - COMPLETED：执行 consume → 成功页
 * - PAYMENT_FAILED / FAILED：失败（未 consume，purchase 保留）
 * - CANCELLED / EXPIRED：已取消/过期（不 consume）
 */
internal suspend fun StoreViewModel.startOrderStatusPollingWithConsumeWork(
    orderNumber: String,
    purchase: Purchase,
    currencyType: CurrencyType,
) {
    logger.d("===== 开始订单状态轮询（带 consume）=====")
    logger.d("订单号: $orderNumber")

    // With 60 attempts and a 3000 ms delay after each one, the wait is about three minutes plus
    // request time. The last attempt also waits before the timeout branch runs.
    repeat(60) { attempt ->
        logger.d("轮询第 ${attempt + 1} 次...")
        try {
            val result = payRepository.getOrderStatus(orderNumber)

            // Only COMPLETED, the failure statuses and CANCELLED/EXPIRED return true. Errors,
            // Loading and unknown statuses return false, so each of them still uses up one of the
            // 60 attempts.
            val shouldExit = handleOrderStatus(result, orderNumber, purchase, currencyType)
            if (shouldExit) return

            delay(3000L)
        } catch (e: CancellationException) {
            logger.d("轮询被取消")
            throw e
        } catch (e: Exception) {
            logger.e("轮询异常: ${e.message}", e)
            delay(3000L)
        }
    }

    // 轮询超时：不 consume，保留 purchase
    logger.e("轮询超时（未 consume 购买，稍后可恢复）")
    // The timeout path clears only the processing flag. The tracked order is not updated, and
    // retry is disabled in the failure screen.
    updateState { resetOrderState(this) }
    showPaymentFailure(i18n.getString(AppResources.string.payment_timeout), canRetry = false)
}

/**
 * 根据订单状态执行对应动作
 * @return true 表示应退出轮询
 */
private suspend fun StoreViewModel.handleOrderStatus(
    result: Result<OrderStatusResult>,
    orderNumber: String,
    purchase: Purchase,
    currencyType: CurrencyType,
): Boolean {
    when (result) {
        is Result.Success -> {
            val status = result.data
            logger.d("订单状态: orderStatus=${status.orderStatus}, paymentStatus=${status.paymentStatus}")

            return when (status.orderStatus) {
                BackendOrderStatus.COMPLETED -> {
                    logger.d("订单已完成，执行 consume")
                    // This is the only place the purchase is consumed, and only once the backend
                    // confirms completion. The failure branches below keep the purchase so it can
                    // be recovered later.
                    googlePlayPaymentUseCase.consumePurchase(purchase)
                    orderTrackerRepository.updateOrderStatus(
                        orderNumber, OrderStatus.COMPLETED,
                        status.transactionHash
                    )
                    refreshDataAfterPurchase()
                    // The product's name is read before the event, whose collector clears the product.
                    val productName = lastPurchasedProduct?.name ?: ""
                    // A null totalPrice is sent as an empty string. The same fallback is used for
                    // the success screen.
                    emitPaymentSuccessEvent(orderNumber, status.totalPrice?.toString() ?: "", currencyType.code)
                    // The tracked order is deleted only after success. Failed and cancelled orders
                    // stay in the tracker with their updated status.
                    orderTrackerRepository.deleteOrder(orderNumber)
                    updateState { resetOrderState(this) }
                    showPaymentSuccess(productName, status.totalPrice?.toString() ?: "")
                    true
                }
                BackendOrderStatus.PAYMENT_SUCCESS,
                BackendOrderStatus.DELIVERING,
                BackendOrderStatus.DELIVERED,
                BackendOrderStatus.VERIFIED -> {
                    logger.d("支付已成功，等待订单完成: ${status.orderStatus}")
                    // These statuses mean the payment went through but the order is not finished
                    // yet. The UI shows the verifying step while polling continues.
                    showPaymentProcessing(PaymentStep.VERIFYING)
                    false
                }
                BackendOrderStatus.PAYMENT_FAILED,
                BackendOrderStatus.FAILED -> {
                    logger.e("订单失败（未 consume 购买）: ${status.orderStatus}")
                    orderTrackerRepository.updateOrderStatus(
                        orderNumber, OrderStatus.FAILED,
                        errorMessage = "Order failed: ${status.orderStatus}"
                    )
                    updateState { resetOrderState(this) }
                    showPaymentFailure(i18n.getString(AppResources.string.payment_failed))
                    true
                }
                BackendOrderStatus.CANCELLED,
                BackendOrderStatus.EXPIRED -> {
                    logger.d("订单已取消/过期（未 consume 购买）")
                    orderTrackerRepository.updateOrderStatus(orderNumber, OrderStatus.CANCELLED)
                    updateState { resetOrderState(this) }
                    showPaymentFailure(i18n.getString(AppResources.string.payment_cancelled), canRetry = false)
                    true
                }
                else -> {
                    logger.d("订单状态: ${status.orderStatus}，继续等待...")
                    false
                }
            }
        }
        is Result.Error -> logger.e("查询订单状态失败: ${result.exception.message}")
        is Result.Loading -> { /* ignore */ }
    }
    return false
}

// ==================== 状态重置辅助函数 ====================

private fun resetOrderState(state: StoreState): StoreState {
    // Only isProcessingPayment is reset. Every other field of the StoreState is copied unchanged.
    return state.copy(
        isProcessingPayment = false
    )
}
