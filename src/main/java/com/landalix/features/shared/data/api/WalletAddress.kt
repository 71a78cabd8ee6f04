/*
 * Serializable wallet record: a chain type and address, plus optional chain, wallet, signer and
 * provider fields that default to null.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class WalletAddress(
    val chainType: String,
    val address: String,
    val chainId: String? = null,
    val walletType: String? = null,
    val signerType: String? = null,
    val accountProvider: String? = null
)
