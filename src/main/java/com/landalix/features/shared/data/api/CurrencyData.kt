/*
 * Serializable currency entry whose amount, kept as a string, and icon may be null.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyData(
    val currency: String,
    val amount: String?,
    val icon: String?
)
