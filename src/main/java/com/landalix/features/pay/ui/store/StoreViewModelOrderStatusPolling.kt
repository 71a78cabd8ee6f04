/*
 * A suspend extension on StoreViewModel polls the payment repository for one order's backend
 * status every three seconds, for at most 60 polls, and turns each status into local tracker
 * updates and screen state. Terminal statuses update or delete the tracked order, clear
 * isProcessingPayment, show success, failure or a toast, and return. Statuses where payment
 * succeeded but the order is not yet completed keep the verifying step shown and poll again.
 * Request errors, unlisted statuses and ordinary exceptions are logged and retried, while
 * coroutine cancellation is rethrown. If no terminal status arrives, a timeout failure is shown.
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.pay.domain.entity.BackendOrderStatus
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.ui.store.component.PaymentStep
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

// ==================== 订单状态轮询 ====================

/**
 * 轮询订单状态
 */
internal suspend fun StoreViewModel.startOrderStatusPollingWork(orderNumber: String, currencyType: CurrencyType) {
    logger.d("===== 开始订单状态轮询 =====")
    logger.d("订单号: $orderNumber")

    var pollCount = 0
    val maxPollCount = 60 // 最多轮询60次（约3分钟）

    // The counter is raised before each request, so logs show polls 1 to 60. A non-terminal 60th
    // poll still waits its 3 seconds before the loop ends.
    while (pollCount < maxPollCount) {
        pollCount++
        logger.d("轮询第 $pollCount 次...")

        try {
            // A Loading result does nothing and, like an Error, falls through to the delay and the
            // next poll.
            when (val statusResult = payRepository.getOrderStatus(orderNumber)) {
                is Result.Success -> {
                    val status = statusResult.data
                    logger.d("订单状态: orderStatus=${status.orderStatus}, paymentStatus=${status.paymentStatus}, hash=${status.transactionHash}")

                    when (status.orderStatus) {
                        // 订单已完成 - 终态
                        BackendOrderStatus.COMPLETED -> {
                            logger.d("订单已完成！")

                            // 更新本地订单状态
                            orderTrackerRepository.updateOrderStatus(
                                orderId = orderNumber,
                                status = OrderStatus.COMPLETED,
                                paymentProof = status.transactionHash
                            )

                            // 刷新数据
                            refreshDataAfterPurchase()

                            // The local record is updated and data refreshed before the event is
                            // emitted. The tracked order is deleted only afterwards. The product's
                            // name is read first, as the event's collector clears the product.
                            val productName = lastPurchasedProduct?.name ?: ""
                            // A null totalPrice becomes an empty amount string, both here and in
                            // the success display below.
                            emitPaymentSuccessEvent(
                                orderId = orderNumber,
                                amount = status.totalPrice?.toString() ?: "",
                                currency = currencyType.code
                            )

                            // 删除本地跟踪的订单
                            orderTrackerRepository.deleteOrder(orderNumber)

                            // The processing flag is cleared only after the tracked order is
                            // deleted and before the success UI is shown.
                            updateState { copy(isProcessingPayment = false) }

                            // 显示成功
                            showPaymentSuccess(
                                productName = productName,
                                amount = status.totalPrice?.toString() ?: ""
                            )
                            return
                        }

                        // 支付成功但订单还在处理中 - 继续等待订单完成
                        BackendOrderStatus.PAYMENT_SUCCESS,
                        BackendOrderStatus.DELIVERING,
                        BackendOrderStatus.DELIVERED,
                        BackendOrderStatus.VERIFIED -> {
                            logger.d("支付已成功，等待订单完成: ${status.orderStatus}")
                            // This runs again on every poll that reports one of these statuses.
                            // There is no return, so polling goes on until COMPLETED or another
                            // terminal status.
                            showPaymentProcessing(PaymentStep.VERIFYING)
                        }

                        // 订单失败 - 终态
                        BackendOrderStatus.PAYMENT_FAILED,
                        BackendOrderStatus.FAILED -> {
                            // The local record keeps the backend status name in its error text,
                            // such as "Order failed: FAILED".
                            logger.e("订单失败: ${status.orderStatus}")

                            // 更新本地订单状态
                            orderTrackerRepository.updateOrderStatus(
                                orderId = orderNumber,
                                status = OrderStatus.FAILED,
                                errorMessage = "Order failed: ${status.orderStatus}"
                            )

                            updateState { copy(isProcessingPayment = false) }

                            showPaymentFailure(
                                errorMessage = i18n.getString(R.string.payment_failed)
                            )
                            return
                        }

                        // 订单取消 - 终态
                        BackendOrderStatus.CANCELLED -> {
                            logger.d("订单已取消")

                            // 更新本地订单状态
                            orderTrackerRepository.updateOrderStatus(
                                orderId = orderNumber,
                                status = OrderStatus.CANCELLED
                            )

                            updateState { copy(isProcessingPayment = false) }

                            // Cancellation is the only failure path that passes canRetry = false.
                            // The other failure paths use the default.
                            showPaymentFailure(
                                errorMessage = i18n.getString(R.string.payment_cancelled),
                                canRetry = false
                            )
                            return
                        }

                        // 订单过期 - 终态
                        BackendOrderStatus.EXPIRED -> {
                            // Expiry is stored locally as FAILED, not as a separate status, and
                            // shows the same timeout message as running out of polls.
                            logger.d("订单已过期")

                            // 更新本地订单状态
                            orderTrackerRepository.updateOrderStatus(
                                orderId = orderNumber,
                                status = OrderStatus.FAILED,
                                errorMessage = "Order expired"
                            )

                            updateState { copy(isProcessingPayment = false) }

                            showPaymentFailure(
                                errorMessage = i18n.getString(R.string.payment_timeout)
                            )
                            return
                        }

                        // 退款相关状态 - 显示处理中
                        BackendOrderStatus.REFUND_PENDING,
                        BackendOrderStatus.REFUND_FAILED,
                        BackendOrderStatus.REFUNDED -> {
                            // Refund statuses end polling without touching the tracked order. They
                            // show a toast instead of a failure screen.
                            logger.d("订单退款状态: ${status.orderStatus}")

                            updateState { copy(isProcessingPayment = false) }

                            hidePaymentProcessing()
                            ToastManager.info(i18n.getString(R.string.order_refund_processing))
                            return
                        }

                        // 其他状态 - 继续等待
                        else -> {
                            logger.d("订单状态: ${status.orderStatus}，继续等待...")
                        }
                    }
                }
                is Result.Error -> {
                    logger.e("查询订单状态失败: ${statusResult.exception.message}")
                }
                is Result.Loading -> {}
            }

            // The delay is inside the try block. If the coroutine is cancelled while waiting, the
            // cancellation reaches the CancellationException catch.
            delay(3000)
        } catch (e: CancellationException) {
            logger.d("轮询被取消")
            // CancellationException is itself an Exception. Without this catch and rethrow, the
            // generic catch below would swallow cancellation and the loop would keep polling.
            throw e
        } catch (e: Exception) {
            logger.e("轮询异常: ${e.message}", e)
            // The exception path waits the same 3 seconds, so repeated failures do not spin. Each
            // failure still counts toward the 60 polls.
            delay(3000)
        }
    }

    // 轮询超时
    logger.e("轮询超时，超过最大次数 $maxPollCount")
    // This is reached only when no poll saw a terminal status. The tracked order's local record is
    // left as it was.
    updateState { copy(isProcessingPayment = false) }
    showPaymentFailure(
        errorMessage = i18n.getString(R.string.payment_timeout)
    )
}
