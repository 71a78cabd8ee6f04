/*
 * Serializable reply to a wallet creation call, holding status fields and nullable data.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateWalletResponse(
    val code: Int,
    val message: String,
    val data: CreateWalletData?,
    val success: Boolean
)
