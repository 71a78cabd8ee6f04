/*
 * Serializable wallet record: chain type and address are required, while the other four fields may
 * be omitted and then default to null.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateWalletData(
    val chainType: String,
    val address: String,
    val chainId: String? = null,
    val walletType: String? = null,
    val signerType: String? = null,
    val accountProvider: String? = null
)
