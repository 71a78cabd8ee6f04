package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

// USE: Request DTO for creating an order.
@Serializable
data class CreateOrderRequestDto(
    val itemType: String,
    val productCode: String,
    val quantity: Int,
    val storeCode: String? = null,
)
