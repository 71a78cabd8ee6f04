/*
 * Maps one currency entry from JSON, keeping the amount as text and allowing a null icon.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrencyDataDto(
    @SerialName("currency")
    val currency: String,
    @SerialName("amount")
    val amount: String,
    @SerialName("icon")
    val icon: String?,
)
