/*
 * Serializable record of one wallet: its chain type, address and chain id, all as strings.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalletItemDto(
    val chainType: String,
    val address: String,
    val chainId: String
)
