package com.landalix.features.pay.domain.usecase

/**
 * Payment verification result
 */
data class PaymentVerificationResult(
    val success: Boolean,
    val orderStatus: String,
    val message: String
)
