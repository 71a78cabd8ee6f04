/*
 * Runs a store purchase as one suspend sequence: it makes sure a wallet exists, creates a server
 * order, records it locally as CREATED, and then dispatches on the order's payment type to the
 * crypto, credits or Google Play handlers. The order id is kept in currentOrderId, which the
 * Google Play verification step later clears. Each failure path ends the flow early with a
 * localized message, or with the username dialog.
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.entity.OrderTracker
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.ui.store.component.PaymentStep
import com.landalix.features.shared.domain.services.WalletCheckResult
import java.util.concurrent.CancellationException

/**
 * 处理购买流程（创建订单 -> 标记处理中 -> 调起支付）
 */
internal suspend fun StoreViewModel.startPurchaseFlowWork(product: Product) {
    try {
        logger.d("===== 开始购买流程 =====")
        logger.d("商品: id=${product.id}, name=${product.name}")

        // The processing indicator goes up before any network call. The failure branches below
        // replace it through showPaymentFailure or hide it.
        showPaymentProcessing(PaymentStep.CREATING_ORDER)

        // 步骤1：验证钱包状态
        val walletResult = userCenter.ensureWalletExists()
        when (walletResult) {
            is WalletCheckResult.Success -> {
                logger.d("钱包已就绪: ${walletResult.address}")
            }
            is WalletCheckResult.NeedSetUsername -> {
                logger.w("需要先设置用户名才能创建钱包")
                // The indicator is hidden before the username dialog opens. The purchase is
                // dropped here, so it must be started again once a username is set.
                hidePaymentProcessing()
                updateState {
                    copy(
                        showUsernameSetupDialog = true
                    )
                }
                return
            }
            is WalletCheckResult.Failed -> {
                logger.e("钱包创建失败: ${walletResult.message}")
                showPaymentFailure(i18n.getString(R.string.error_wallet_create_failed))
                return
            }
        }

        // 步骤2：创建订单
        val orderResult = payRepository.createOrder(
            productCode = product.id,
            quantity = 1,
            itemType = product.itemType,
            storeCode = product.details?.storeCode
        )

        // A Loading result ends the flow with no further UI change.
        val order = when (orderResult) {
            is Result.Success -> orderResult.data
            is Result.Error -> {
                logger.e("订单创建失败: ${orderResult.exception.message}")
                showPaymentFailure(i18n.getString(R.string.order_create_failed))
                return
            }
            is Result.Loading -> return
        }

        // Stored on the view model so that later payment steps can refer to the active order.
        currentOrderId = order.id

        // 步骤3：保存订单到本地数据库，标记为已创建
        val currencyType = CurrencyType.fromCode(order.symbol ?: "") ?: CurrencyType.POINTS
        val orderTracker = OrderTracker(
            orderId = order.id,
            productCode = product.id,
            productName = product.name,
            currencyType = currencyType,
            status = OrderStatus.CREATED,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis()
        )
        // The order is saved before payment starts, so a local record exists even if payment later
        // fails.
        orderTrackerRepository.saveOrder(orderTracker)

        // 步骤4：处理支付
        showPaymentProcessing(PaymentStep.PROCESSING_PAYMENT)
        logger.d("订单支付类型: ${order.paymentType}")

        // Matching is case-insensitive, so "fiat" and "FIAT" both take the Google Play branch. An
        // unknown type shows a generic failure.
        when (order.paymentType.uppercase()) {
            "CRYPTO" -> executeCryptoPayment(order)
            "CREDITS" -> handleCreditsPayment(order.id)
            "FIAT" -> {
                // Only the FIAT branch hides the indicator before handing off. The crypto and
                // credits handlers start with it still showing PROCESSING_PAYMENT.
                hidePaymentProcessing()
                val googlePlayProductId = product.googlePlayProductId

                // 根据商品的 isSubscription 字段决定使用订阅还是一次性购买
                if (product.isSubscription) {
                    handleGooglePlaySubscription(order.id, googlePlayProductId)
                } else {
                    handleGooglePlayPayment(order.id, googlePlayProductId)
                }
            }
            else -> {
                logger.e("不支持的支付类型: ${order.paymentType}")
                showPaymentFailure(i18n.getString(R.string.error_operation_failed))
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.e("购买流程异常: ${e.message}", e)
        showPaymentFailure(i18n.getString(R.string.purchase_failed))
    }
}
