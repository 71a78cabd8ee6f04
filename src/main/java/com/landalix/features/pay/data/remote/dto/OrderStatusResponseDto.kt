/*
 * Serializable response envelope holding a code, message, success flag and optional status data.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Because data defaults to null, JSON without that key still deserializes.
 */
@Serializable
data class OrderStatusResponseDto(
    val code: Int,
    val message: String,
    val data: OrderStatusDataDto? = null,
    val success: Boolean
)
