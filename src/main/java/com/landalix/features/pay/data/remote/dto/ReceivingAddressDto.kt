/*
 * kotlinx.serialization data class pairing a chain type with an address, both plain strings.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReceivingAddressDto(
    val chainType: String,
    val address: String,
)
