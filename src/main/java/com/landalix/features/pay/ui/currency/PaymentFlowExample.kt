package com.landalix.features.pay.ui.currency

import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase
import javax.inject.Inject

/**
 * 支付流程示例类
 */
class PaymentFlowExample @Inject constructor(
    private val paymentFlowUseCase: PaymentFlowUseCase
)
