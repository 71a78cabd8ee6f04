/*
 * Bundles profile, currency and agent data with a wallet list that stays null when the serialized
 * input omits it.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserHomeDto(
    val userProfile: UserProfileSimpleDto,
    val currencyData: List<CurrencyDataDto>,
    val walletList: List<WalletItemDto>? = null,
    val agent: AgentInfoDto
)
