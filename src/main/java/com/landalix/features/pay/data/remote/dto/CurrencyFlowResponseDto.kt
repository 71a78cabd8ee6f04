package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Root response for a currency flow request.
 */
@Serializable
data class CurrencyFlowResponseDto(
    val code: Int,
    val message: String,
    val data: CurrencyFlowDataDto?,
    val success: Boolean
)
