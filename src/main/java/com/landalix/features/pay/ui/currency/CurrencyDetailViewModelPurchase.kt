/*
 * Turns Google Play purchase updates into payment verification, consumption, user messages and
 * state changes for the currency screen. A successful update is verified against the order in
 * currentState.orderId. If verification succeeds, the purchase is consumed and the page refreshed;
 * if it fails, the purchase is saved as pending instead. Apart from an empty Success update, each
 * outcome ends by clearing orderId, and so does an exception from observing updates, which ties
 * the stored order to a single purchase attempt.
 */
package com.landalix.features.pay.ui.currency

import com.landalix.core.common.api.result.isSuccess
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate
import com.landalix.features.pay.domain.entity.PaymentMethod

/**
 * CurrencyDetailViewModel - Google Play 购买更新处理扩展函数
 */

// ==================== Google Play 购买更新处理 ====================

/**
 * 处理Google Play购买更新
 *
 * 验证支付成功后消费购买并刷新数据；验证失败时保存购买记录以便重试
 */
internal suspend fun CurrencyDetailViewModel.handlePurchaseUpdate(
    update: GooglePlayPurchaseUpdate
) {
    logger.d("===== Google Play购买更新 =====")

    when (update) {
        is GooglePlayPurchaseUpdate.Success -> {
            // An empty list returns before orderId is cleared, so the current order stays in
            // state.
            if (update.purchases.isEmpty()) {
                logger.d("购买列表为空，可能是重复回调，忽略")
                return
            }

            // 取第一个购买项
            val purchase = update.purchases.first()
            // Only the first purchase is handled, and any others in the same update are ignored
            // here.
            val purchaseToken = purchase.getPurchaseToken()
            val packageName = purchase.packageName
            val orderId = currentState.orderId

            logger.d("购买成功: purchaseToken=$purchaseToken, packageName=$packageName, orderId=$orderId")

            // 调用接口进行支付验证
            logger.d("开始验证支付: orderNumber=${currentState.orderId}, purchaseToken=${purchase.getPurchaseToken()}")
            // Verification runs before consumption, and orderId is still set here because it is
            // cleared only after this branch finishes.
            val verifyResult = paymentFlowUseCase.verifyPayment(
                currentState.orderId,
                purchase.getPurchaseToken(),
                PaymentMethod.GOOGLE_PLAY,
                hashMapOf(
                    "packageName" to purchase.packageName,
                    "purchaseType" to "inapp",
                    "purchaseState" to purchase.getPurchaseState().toString()
                )
            )

            logger.d("支付验证结果: isSuccess=${verifyResult.isSuccess()}")

            // The consume result changes only the log line. Both branches show the same success
            // message, refresh, and emit a success event with an empty second argument and the USD
            // code, whatever currency the state holds.
            if (verifyResult.isSuccess()) {
                logger.d("验证成功，开始消费购买")

                // 消费购买
                val consumeSuccess = googlePlayPaymentUseCase.consumePurchase(purchase)
                if (!consumeSuccess) {
                    // 验证已成功，仍按购买成功处理
                    logger.w("消费失败但验证已成功，可能已经消费过")
                    sendEffect(
                        CurrencyDetailEffect.ShowSuccess(
                            i18n.getString(R.string.purchase_successful)
                        )
                    )
                    // 刷新页面数据和钱包余额
                    refreshDataAfterPurchase()

                    // 发送支付成功事件
                    emitPaymentSuccessEvent(
                        currentState.orderId,
                        "",
                        CurrencyType.USD.code
                    )
                } else {
                    logger.d("Google Play购买完全成功")
                    sendEffect(
                        CurrencyDetailEffect.ShowSuccess(
                            i18n.getString(R.string.purchase_successful)
                        )
                    )
                    // 刷新页面数据和钱包余额
                    refreshDataAfterPurchase()

                    // 发送支付成功事件
                    emitPaymentSuccessEvent(
                        currentState.orderId,
                        "",
                        CurrencyType.USD.code
                    )
                }
            } else {
                // 验证失败时保留购买记录
                logger.e("Google Play购买验证失败，保留购买记录")

                // On failed verification the purchase is not consumed. It is kept through
                // savePendingPurchase so it can be verified again later.
                sendEffect(
                    CurrencyDetailEffect.ShowError(
                        i18n.getString(R.string.verification_failed_retry)
                    )
                )
                // 保存待验证的购买
                savePendingPurchase(purchase)
            }

            // 清空订单ID
            updateState { clearOrderId(it) }
        }

        is GooglePlayPurchaseUpdate.Cancelled -> {
            logger.d("购买被取消")
            sendEffect(
                CurrencyDetailEffect.ShowError(
                    i18n.getString(R.string.purchase_cancelled)
                )
            )
            // 清空订单ID
            updateState { clearOrderId(it) }
        }

        is GooglePlayPurchaseUpdate.Error -> {
            // A null exception message fills the format string with an empty argument.
            logger.e("购买错误: ${update.exception.message}")
            sendEffect(
                CurrencyDetailEffect.ShowError(
                    i18n.getString(R.string.purchase_failed_format, update.exception.message ?: "")
                )
            )
            // 清空订单ID
            updateState { clearOrderId(it) }
        }
    }
}

/**
 * 处理购买更新时的异常
 */
internal suspend fun CurrencyDetailViewModel.handlePurchaseUpdateError(throwable: Throwable) {
    // No effect is shown to the user here; the error is only logged and the order is dropped.
    logger.e("观察购买更新异常: ${throwable.message}", throwable)
    // 清空订单ID
    updateState { clearOrderId(it) }
}

// ==================== 状态更新函数 ====================

/**
 * 清空订单ID
 */
internal fun clearOrderId(state: CurrencyDetailState): CurrencyDetailState {
    // An empty string is the no-order marker that the handlers above reset to.
    return state.copy(orderId = "")
}
