/*
 * Serializable rate from one currency to another, with the rate held as a String.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyExchangeRateDto(
    val fromCurrency: String,
    val toCurrency: String,
    val rate: String,
    val lastUpdated: Long
)
