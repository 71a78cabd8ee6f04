package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

// بيانات تفصيلية
@Serializable
data class UserHomeData(
    val userProfile: UserProfileData,
    val currencyData: List<CurrencyData>,
    val walletList: List<WalletAddress>,
    val agent: AgentInfo
)
