/*
 * Serializable request body holding one field, orderNumber, encoded under that property name.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreditsPaymentRequestDto(
    val orderNumber: String,
)
