/*
 * Holds a crypto payment's order number, transaction hash and status; a missing message decodes as
 * null.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CryptoPaymentDataDto(
    val orderNumber: String,
    val transactionHash: String,
    val status: String,
    val message: String? = null
)
