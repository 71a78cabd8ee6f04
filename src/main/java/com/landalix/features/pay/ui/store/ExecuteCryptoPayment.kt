/*
 * Runs a crypto token payment for an order. It checks the order's symbol, its first receiving
 * address and the user's wallet address on that chain, marks the order PAYING and requests the
 * transfer. On success it shows the verifying step and starts order-status polling. On error it
 * marks the order FAILED and shows a failure message.
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.ui.store.component.PaymentStep
import java.util.concurrent.CancellationException

/**
 * 执行加密货币支付
 *
 * 处理流程：
 * 1. 从订单中提取收款地址和代币符号
 * 2. 执行代币转账
 * 3. 前端通过轮询订单状态来监听支付结果
 *
 * @param order 订单信息
 */
internal suspend fun StoreViewModel.executeCryptoPaymentWork(order: Order) {
    // isProcessingPayment is set before any check. Every early return, the error branch and the
    // generic catch clear it, but the success branch leaves it set.
    try {
        updateState { copy(isProcessingPayment = true) }

        // 获取收款地址和代币符号
        val tokenSymbol = order.symbol
        if (tokenSymbol == null) {
            logger.e("订单symbol为空")
            ToastManager.error(i18n.getString(AppResources.string.error_product_details_missing))
            updateState { copy(isProcessingPayment = false) }
            return
        }

        // The pair holds the destination address first and the chain type second. The chain type
        // then decides which of the user's wallet addresses pays.
        val receivingAddress = order.getFirstReceivingAddress()
        if (receivingAddress == null) {
            logger.e("订单receivingAddresses为空")
            ToastManager.error(i18n.getString(AppResources.string.error_product_details_missing))
            updateState { copy(isProcessingPayment = false) }
            return
        }

        // 提取收款地址和链类型
        val toAddress = receivingAddress.first
        val chainType = receivingAddress.second

        // 获取用户钱包地址
        val fromAddress = userCenter.getWalletAddress(chainType)
        // A missing wallet for that chain stops the payment before the order status changes, so
        // the order never reaches PAYING.
        if (fromAddress == null) {
            logger.e("用户钱包地址不存在: chainType=$chainType")
            ToastManager.error(i18n.getString(AppResources.string.error_wallet_create_failed))
            updateState { copy(isProcessingPayment = false) }
            return
        }

        logger.d("===== 执行加密货币支付 =====")
        logger.d("orderNumber=${order.id}, fromAddress=$fromAddress, toAddress=$toAddress")
        logger.d("chainType=$chainType, symbol=$tokenSymbol, amount=${order.amount}")

        // 更新订单状态为"支付中"
        orderTrackerRepository.updateOrderStatus(order.id, OrderStatus.PAYING)

        // This is resolved before the transfer so polling knows which currency to use. Any symbol
        // for which fromCode returns null is polled as POINTS.
        val currencyType = CurrencyType.Companion.fromCode(tokenSymbol) ?: CurrencyType.POINTS

        // 执行代币转账
        val paymentResult = tokenTransferUseCase.executeTokenTransferPayment(
            orderNumber = order.id,
            fromAddress = fromAddress,
            toAddress = toAddress,
            chainType = chainType,
            symbol = tokenSymbol,
            amount = order.amount.toDouble()
        )

        // Here the transaction hash and status are only logged. The final outcome of the payment
        // is left to startOrderStatusPolling for order.id.
        if (paymentResult is Result.Success) {
            val transferResult = paymentResult.data
            logger.d("代币转账请求成功: hash=${transferResult.transactionHash}, status=${transferResult.status}")

            // 显示支付处理中状态
            showPaymentProcessing(PaymentStep.VERIFYING)

            // 开始轮询订单状态
            startOrderStatusPolling(order.id, currencyType)
        }
        // A failed transfer moves the order from PAYING to FAILED and records the exception
        // message. The processing flag is cleared before the failure is shown.
        if (paymentResult is Result.Error) {
            val errorResult = paymentResult
            val error = errorResult.exception
            logger.e("转账失败: ${error.message}")
            orderTrackerRepository.updateOrderStatus(order.id, OrderStatus.FAILED, errorMessage = error.message)
            updateState { copy(isProcessingPayment = false) }
            showPaymentFailure(i18n.getString(AppResources.string.payment_failed))
        }

    } catch (e: CancellationException) {
        // This is rethrown so coroutine cancellation keeps propagating, instead of being caught
        // below and reported as a failed payment.
        throw e
    } catch (e: Exception) {
        // Unexpected exceptions only clear the flag and show a toast. This handler does not change
        // the order status.
        logger.e("加密支付异常: ${e.message}", e)
        updateState { copy(isProcessingPayment = false) }
        ToastManager.error(i18n.getString(AppResources.string.payment_failed))
    }
}
