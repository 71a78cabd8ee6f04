/*
 * Carries one order's payment outcome; the last four fields default to null when omitted.
 */
package com.landalix.features.pay.domain.entity

data class PaymentStatusResult(
    val orderNumber: String,
    val paymentStatus: PaymentStatusType,
    val paymentType: String,
    val paid: Boolean,
    val paidAt: String? = null,
    val transactionHash: String? = null,
    val confirmations: Int? = null,
    val transactionStatus: String? = null,
)
