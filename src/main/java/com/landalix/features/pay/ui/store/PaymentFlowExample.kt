package com.landalix.features.pay.ui.store

import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase
import javax.inject.Inject

/**
 * 支付流程使用示例 / Examples of payment flow usage
 */
class PaymentFlowExample @Inject constructor(
    private val paymentFlowUseCase: PaymentFlowUseCase
)
