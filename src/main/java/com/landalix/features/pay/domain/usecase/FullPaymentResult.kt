/*
 * Reports a full payment attempt, keeping payment and verification success as separate flags.
 */
package com.landalix.features.pay.domain.usecase

data class FullPaymentResult(
    val orderNumber: String,
    val paymentSuccess: Boolean,
    val verificationSuccess: Boolean,
    val finalStatus: String,
    val transactionHash: String?,
    val errorMessage: String?
)
