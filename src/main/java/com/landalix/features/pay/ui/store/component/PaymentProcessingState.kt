package com.landalix.features.pay.ui.store.component

// 支付处理状态
data class PaymentProcessingState(
    val isVisible: Boolean = false,
    val currentStep: PaymentStep = PaymentStep.CREATING_ORDER,
    val errorMessage: String? = null
)
