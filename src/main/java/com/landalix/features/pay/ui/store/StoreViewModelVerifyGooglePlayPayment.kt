/*
 * Submits a Google Play purchase to the server for verification against the given order, then
 * updates the local tracker based on the result. On success, the order moves to VERIFYING with the
 * purchase token as proof, and status polling starts. The purchase is passed along so that
 * consumption waits until the order completes. On error, the order is marked FAILED and a failure
 * is shown. Both outcomes clear currentOrderId.
 */
package com.landalix.features.pay.ui.store

import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.entity.PaymentMethod

/**
 * 验证 Google Play 支付
 */
internal suspend fun StoreViewModel.verifyGooglePlayPaymentWork(
    orderId: String,
    purchase: Purchase
) {
    logger.d("开始验证 Google Play 支付: orderId=$orderId")

    // These are extra fields sent alongside the token. purchaseType is always sent as "inapp",
    // whatever the purchase is.
    val additionalData = hashMapOf<String, String>().apply {
        put("packageName", purchase.packageName)
        put("purchaseType", "inapp")
        put("purchaseState", purchase.purchaseState.toString())
        put("signature", purchase.signature)
        put("originalJson", purchase.originalJson)
    }

    // The purchase token is the payment proof, and orderId is sent as the order number.
    val verifyResult = paymentFlowUseCase.verifyPayment(
        orderNumber = orderId,
        paymentProof = purchase.purchaseToken,
        paymentMethod = PaymentMethod.GOOGLE_PLAY,
        extraParams = additionalData
    )

    when (verifyResult) {
        is Result.Success -> {
            logger.d("验证提交成功，开始轮询订单状态（consume 延迟到订单完成后）")

            orderTrackerRepository.updateOrderStatus(
                orderId = orderId,
                status = OrderStatus.VERIFYING,
                paymentProof = purchase.purchaseToken
            )
            // Cleared once verification is accepted, since polling tracks the order by id from
            // here on.
            currentOrderId = null

            logger.d("开始轮询订单状态")
            // The currency is fixed to USD for this path, not taken from the order.
            startOrderStatusPollingWithConsume(orderId, CurrencyType.USD, purchase)
        }
        is Result.Error -> {
            val errorMessage = verifyResult.exception.message
            logger.e("验证失败: $errorMessage")

            orderTrackerRepository.updateOrderStatus(
                orderId = orderId,
                status = OrderStatus.FAILED,
                errorMessage = errorMessage
            )

            // Processing is cleared explicitly before the failure message is shown.
            updateState {
                copy(
                    isProcessingPayment = false
                )
            }

            showPaymentFailure(i18n.getString(R.string.verification_failed))
            currentOrderId = null
        }
        is Result.Loading -> { /* 不处理 */ }
    }
}
