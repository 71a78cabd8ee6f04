package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * Answer of users/{userId}/wallet: the user's balance per currency.
 */
@Serializable
data class UserWalletDto(
    val userId: String,
    val balances: List<CurrencyBalanceDto> = emptyList()
)
