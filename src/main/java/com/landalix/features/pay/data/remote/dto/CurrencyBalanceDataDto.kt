/*
 * Serializable currency balance held as text; displayName and iconUrl default to null when absent.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyBalanceDataDto(
    val currency: String,
    val balance: String,
    val displayName: String? = null,
    val iconUrl: String? = null
)
