/*
 * Serializable request; built with no arguments, it holds the defaults EVM, CDP_MANAGED and BASE.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateWalletRequest(
    val vmType: String = "EVM",
    val signerType: String = "CDP_MANAGED",
    val chainType: String = "BASE"
)
