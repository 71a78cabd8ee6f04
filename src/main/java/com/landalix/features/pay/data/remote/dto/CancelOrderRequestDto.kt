package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Request body for cancelling an existing order.
 *
 * @property reason An optional string explaining why the order was cancelled.
 * @property metadata A map of additional key-value pairs, defaults to an empty map.
 */
@Serializable
data class CancelOrderRequestDto(
    val reason: String?,
    val metadata: Map<String, String> = emptyMap()
)
