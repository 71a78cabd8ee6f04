package com.landalix.features.pay.domain.usecase

/**
 * Only orderNumber, amount, paymentType and paymentStatus are required; other fields may be null.
 */
data class PaymentExecutionResult(
    val paymentId: String?,
    val orderNumber: String,
    val amount: Double,
    val paymentType: String,
    val paymentStatus: String,
    val paymentUrl: String?,
    val qrCodeUrl: String?,
    val walletAddress: String?,
    val cryptoType: String?,
    val expiryMinutes: Int?,
    val transactionHash: String?
)
