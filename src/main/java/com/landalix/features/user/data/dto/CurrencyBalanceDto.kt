package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Currency Balance DTO
 */
@Serializable
data class CurrencyBalanceDto(
    @SerialName("currency_type")
    val currencyType: String,
    @SerialName("available_balance")
    val availableBalance: String,
    @SerialName("frozen_balance")
    val frozenBalance: String,
    @SerialName("total_balance")
    val totalBalance: String,
    @SerialName("last_updated_at")
    val lastUpdatedAt: Long,
)
