/*
 * Serializable response envelope pairing code, message and success flag with a balance payload
 * that may be null.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyBalanceResponseDto(
    val code: Int,
    val message: String,
    val data: CurrencyBalanceDataDto?,
    val success: Boolean
)
