package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Request for a page of currency flow entries.
 */
@Serializable
data class CurrencyFlowRequestDto(
    val currency: String,
    val startId: String? = null,
    val pageSize: Int = 50,
    val sortOrder: String = "desc",
    val type: String? = null
)
