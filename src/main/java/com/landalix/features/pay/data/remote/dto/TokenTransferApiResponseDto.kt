/*
 * Serializable envelope for a token transfer reply; its data payload is nullable alongside the
 * status fields.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TokenTransferApiResponseDto(
    val code: Int,
    val message: String,
    val data: TokenTransferResponseDto?,
    val success: Boolean
)
