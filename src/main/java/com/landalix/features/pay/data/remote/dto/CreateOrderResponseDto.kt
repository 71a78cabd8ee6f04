/*
 * Holds the decoded reply to creating a payment order: order identifiers, amount, payment type and
 * where or how to pay.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from the JSON, but a missing orderNumber, productCode,
 * amount or paymentType makes decoding throw.
 */
@Serializable
data class CreateOrderResponseDto(
    val orderNumber: String,
    val orderUuid: String? = null,
    val productCode: String,
    val amount: Double,
    val paymentType: String,
    val symbol: String? = null,
    val receivingAddresses: List<ReceivingAddressDto>? = null,
    val paymentUrl: String? = null,
    val qrCodeUrl: String? = null,
    val expiryMinutes: Int? = null,
)
