/*
 * Runs a one-unit purchase of a single product for the currency detail screen, using a
 * CurrencyDetailViewModel's state, logger, i18n strings, use cases and effect channel. invoke
 * shows a loading message, creates an order, and handleOrderResult picks a payment path from the
 * product's priceCurrency: a Google Play SKU lookup, a wallet token transfer followed by
 * verification, or a credits payment. Most outcomes clear the loading flag, record the order id as
 * purchasingOrderId, and report through ShowError, ShowSuccess or LaunchFlow effects. Successful
 * crypto or credits payments also refresh the model's data and emit a payment-success event.
 * Non-cancellation exceptions from any step end in invoke's catch.
 */
package com.landalix.features.pay.ui.currency

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.usecase.TokenTransferResult
import kotlinx.coroutines.CancellationException

/**
 * Holds the product for one purchase attempt; the flow is started by calling the instance as a
 * function.
 */
internal class CurrencyDetailViewModelStartPurchaseFlow(
    private val model: CurrencyDetailViewModel,
    private val product: Product
) {

    /**
     * Each later step runs inside this call's try block, so an exception thrown in any handler,
     * however deep, reaches the catch below.
     */
    suspend operator fun invoke() {
        // Loading is shown before the order request so the screen is busy during the whole network
        // sequence.
        model.updateState {
            it.copy(
                isLoading = true,
                loadingMessage = model.i18n.getString(R.string.order_submitted_message)
            )
        }

        try {
            model.logger.d("===== 开始购买流程 =====")
            model.logger.d(
                "商品信息: id=${product.id}, name=${product.name}, price=${product.price}, itemType=${product.itemType}"
            )
            model.logger.d("商品详情: ${product.details}")
            model.logger.d("开始创建订单...")

            // 创建订单
            val orderResult =
                model.purchaseProductUseCase.createOrder(
                    product,
                    quantity = 1,
                )

            handleOrderResult(orderResult)
        } catch (e: CancellationException) {
            // CancellationException is an Exception subclass, so this catch must stay before the
            // generic one; rethrowing lets coroutine cancellation propagate instead of being shown
            // as a purchase error.
            model.logger.d("购买流程被取消")
            throw e
        } catch (e: Exception) {
            model.logger.e("购买流程异常: ${e.message}", e)
            // purchasingOrderId is left unchanged here, since the failure may have happened before
            // any order existed.
            model.updateState { it.copy(isLoading = false, loadingMessage = "") }
            model.sendEffect(
                CurrencyDetailEffect.ShowError(
                    model.i18n.getString(
                        R.string.purchase_failed_format,
                        e.message ?: ""
                    )
                )
            )
        }
    }

    /**
     * Only a successful order continues to payment; an order-creation error stops the flow with a
     * message.
     */
    private suspend fun handleOrderResult(orderResult: Result<Order>) {
        when (orderResult) {
            is Result.Success -> {
                // 订单创建成功
                val order = orderResult.data
                model.logger.d(
                    "订单创建成功: orderId=${order.id}, externalOrderId=${order.externalOrderId}, paymentType=${order.paymentType}"
                )
                model.logger.d("订单详情: $order")
                model.logger.d("商品priceCurrency: ${product.priceCurrency}")

                // 根据 priceCurrency 的值执行不同的支付流程
                when (product.priceCurrency) {
                    // USD products are paid through Google Play rather than by any in-app balance.
                    CurrencyType.USD -> {
                        // Google Play支付流程
                        handleGooglePlay(order)
                    }

                    // All three token currencies share one transfer-and-verify path; the product's
                    // details supply the contract and chain.
                    CurrencyType.KOLA, CurrencyType.SIYA, CurrencyType.USDC -> {
                        // 加密货币支付流程
                        handleCrypto(order)
                    }

                    CurrencyType.CREDITS -> {
                        // Credits支付流程
                        handleCredits(order)
                    }

                    // No payment is attempted for POINTS, but the order was already created, so
                    // its id is still recorded as purchasingOrderId.
                    CurrencyType.POINTS -> {
                        // Points支付流程（暂未实现）
                        model.logger.e(
                            "Points支付暂未实现: orderId=${order.id}, priceCurrency=${product.priceCurrency}"
                        )
                        model.updateState {
                            it.copy(isLoading = false, loadingMessage = "", purchasingOrderId = order.id)
                        }
                        model.sendEffect(
                            CurrencyDetailEffect.ShowError(model.i18n.getString(R.string.error_operation_failed))
                        )
                    }
                }
            }

            is Result.Error -> {
                // 订单创建失败
                model.logger.e("订单创建失败: ${orderResult.exception.message}")
                // No order exists in this branch, so only the loading fields are reset and
                // purchasingOrderId is not set.
                model.updateState { it.copy(isLoading = false, loadingMessage = "") }
                model.sendEffect(
                    CurrencyDetailEffect.ShowError(
                        model.i18n.getString(
                            R.string.buy_fail_format,
                            orderResult.exception.message ?: ""
                        )
                    )
                )
            }

            is Result.Loading -> {
            }
        }
    }

    /**
     * 处理Google Play支付
     */
    private suspend fun handleGooglePlay(order: Order) {
        model.logger.d(
            "处理Google Play支付: productId=${order.productId}, priceCurrency=${product.priceCurrency}"
        )

        // The SKU is looked up by the order's productId, not by product.id.
        val skuResult =
            model.googlePlayPaymentUseCase.querySkuDetails(
                listOf(order.productId)
            )
        // Loading is cleared before checking the result, so the screen is released in every
        // branch, including before the Google Play sheet is launched.
        model.updateState {
            it.copy(isLoading = false, loadingMessage = "", purchasingOrderId = order.id)
        }

        when (skuResult) {
            is Result.Success -> {
                model.logger.d("SKU查询成功: ${skuResult.data}")
                // first() throws on an empty list; that exception goes to invoke's catch, which
                // shows the purchase-failed message.
                val googlePlaySku = skuResult.data.first()
                model.sendEffect(CurrencyDetailEffect.LaunchFlow(googlePlaySku))
            }

            is Result.Error -> {
                model.logger.e("SKU查询失败: ${skuResult.exception.message}")
                // The query error's message is passed as a format argument to
                // error_operation_failed.
                model.sendEffect(
                    CurrencyDetailEffect.ShowError(model.i18n.getString(R.string.error_operation_failed, skuResult.exception.message ?: ""))
                )
            }

            is Result.Loading -> {
                // Only logs; loading was already cleared above.
                model.logger.d("SKU查询中...")
            }
        }
    }

    /**
     * 处理加密货币支付
     */
    private suspend fun handleCrypto(order: Order) {
        model.logger.d("处理加密货币支付: priceCurrency=${product.priceCurrency}")

        // 获取用户钱包地址
        val receiveAddress = model.userCenter.getWalletAddress("BASE")
        // The receiving address comes from the wallet stored under the "BASE" key; without it no
        // transfer is attempted.
        if (receiveAddress == null) {
            model.logger.e("用户钱包地址为空")
            model.updateState {
                it.copy(isLoading = false, loadingMessage = "", purchasingOrderId = order.id)
            }
            model.sendEffect(
                CurrencyDetailEffect.ShowError(model.i18n.getString(R.string.error_invalid_input))
            )
            return
        }

        // 获取合约地址和链类型
        val contractAddress = product.details?.contractAddress ?: ""
        // Missing details or a null externalOrderId become empty strings, so the transfer use case
        // always gets non-null arguments.
        val chainType = product.details?.chainType ?: ""
        val externalOrderId = order.externalOrderId ?: ""

        model.logger.d(
            "执行Token转账: orderId=${order.id}, receiveAddress=$receiveAddress, externalOrderId=${order.externalOrderId}, contractAddress=${product.details?.contractAddress}, chainType=${product.details?.chainType}"
        )

        // The transfer is tied to both the internal order id and the external order id.
        val transferResult =
            model.tokenTransferUseCase.executeTokenTransfer(
                orderId = order.id,
                receiveAddress = receiveAddress,
                externalOrderId = externalOrderId,
                contractAddress = contractAddress,
                chainType = chainType,
            )

        handleTransferResult(order, transferResult)
    }

    /**
     * Only Success moves on to verification; Error and Loading both take the else branch and are
     * reported as a failed operation.
     */
    private suspend fun handleTransferResult(order: Order, transferResult: Result<TokenTransferResult>) {
        model.logger.d("Token转账结果: $transferResult")
        when (transferResult) {
            is Result.Success -> {
                // The transaction hash is what cryptoVerify uses to confirm the on-chain transfer
                // against the order.
                val hash = transferResult.data.transactionHash
                model.logger.d("转账成功，交易hash: $hash, 开始验证...")

                // 调用加密货币验证
                val verifyResult =
                    model.tokenTransferUseCase.cryptoVerify(
                        orderId = order.id,
                        transactionHash = hash,
                    )

                handleVerifyResult(order, verifyResult)
            }

            else -> {
                model.logger.e("Token转账失败: $transferResult")
                model.updateState {
                    it.copy(isLoading = false, loadingMessage = "", purchasingOrderId = order.id)
                }
                model.sendEffect(
                    CurrencyDetailEffect.ShowError(model.i18n.getString(R.string.error_operation_failed))
                )
            }
        }
    }

    /**
     * Loading is cleared only after the effects are sent, and this happens for every result,
     * including Loading.
     */
    private suspend fun handleVerifyResult(order: Order, verifyResult: Result<Unit>) {
        when (verifyResult) {
            is Result.Success -> {
                model.logger.d("验证成功")
                // Success order: show the message, refresh data, then emit the event with the
                // price as a string and the priceCurrency code, such as the USDC code for a USDC
                // product.
                model.sendEffect(
                    CurrencyDetailEffect.ShowSuccess(model.i18n.getString(R.string.buy_success))
                )
                // 支付成功后，刷新数据
                model.refreshDataAfterPurchase()
                // 发送支付成功事件
                model.emitPaymentSuccessEvent(
                    orderId = order.id,
                    amount = product.price.toString(),
                    paymentType = product.priceCurrency.code
                )
            }

            is Result.Error -> {
                // A failed verification does not refresh data, because the purchase is not
                // confirmed.
                val errorMsg = verifyResult.exception.message
                model.logger.e("验证失败: $errorMsg")
                model.sendEffect(
                    CurrencyDetailEffect.ShowError(
                        model.i18n.getString(
                            R.string.buy_fail_format,
                            errorMsg ?: ""
                        )
                    )
                )
            }

            else -> {
            }
        }
        // Runs after every branch above, so the screen never stays busy once verification returns.
        model.updateState {
            it.copy(isLoading = false, loadingMessage = "", purchasingOrderId = order.id)
        }
    }

    /**
     * 处理Credits支付
     */
    private suspend fun handleCredits(order: Order) {
        model.logger.d(
            "处理Credits支付: orderId=${order.id}, priceCurrency=${product.priceCurrency}"
        )
        // Credits are charged against the existing order id, with no separate transfer or
        // verification step.
        val paymentResult =
            model.paymentFlowUseCase.creditsPayment(
                orderId = order.id
            )

        when (paymentResult) {
            is Result.Success -> {
                model.logger.d("Credits支付成功")
                // paymentType is hard-coded to CREDITS here, which matches priceCurrency because
                // only CREDITS products reach this method.
                model.sendEffect(
                    CurrencyDetailEffect.ShowSuccess(model.i18n.getString(R.string.buy_success))
                )
                // 支付成功后，刷新数据
                model.refreshDataAfterPurchase()
                // 发送支付成功事件
                model.emitPaymentSuccessEvent(
                    orderId = order.id,
                    amount = product.price.toString(),
                    paymentType = CurrencyType.CREDITS.code
                )
            }

            is Result.Error -> {
                val errorMsg = paymentResult.exception.message
                model.logger.e("Credits支付失败: $errorMsg")
                // The error message is inserted into buy_fail_format; a null message becomes an
                // empty string.
                model.sendEffect(
                    CurrencyDetailEffect.ShowError(
                        model.i18n.getString(
                            R.string.buy_fail_format,
                            errorMsg ?: ""
                        )
                    )
                )
            }

            is Result.Loading -> {
            }
        }
        // The final update runs after success, error and Loading alike, so loading always ends
        // here.
        model.updateState {
            it.copy(isLoading = false, loadingMessage = "", purchasingOrderId = order.id)
        }
    }
}
