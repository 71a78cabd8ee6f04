/*
 * Crypto payment verification result whose fields all default to null, so omitted JSON keys still
 * decode.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CryptoPaymentVerifyDataDto(
    val verified: Boolean? = null,
    val orderStatus: String? = null,
    val message: String? = null
)
