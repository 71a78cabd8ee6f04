/*
 * Serializable refund request carrying a reason plus string metadata, empty by default.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RefundRequestDto(
    val reason: String,
    val metadata: Map<String, String> = emptyMap()
)
