/*
 * Request body for changing an order's status.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only status is required; under default Json settings, fields left at their defaults are not
 * encoded.
 */
@Serializable
data class UpdateOrderStatusRequestDto(
    val status: String,
    val paymentProof: String? = null,
    val metadata: Map<String, String> = emptyMap()
)
