/*
 * Carries a payment's status, with optional transaction details, as a kotlinx-serializable record.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only the four nullable fields may be absent when decoding; they default to null.
 */
@Serializable
data class PaymentStatusDataDto(
    val orderNumber: String,
    val paymentStatus: String,
    val paymentType: String,
    val paid: Boolean,
    val paidAt: String? = null,
    val transactionHash: String? = null,
    val confirmations: Int? = null,
    val transactionStatus: String? = null
)
