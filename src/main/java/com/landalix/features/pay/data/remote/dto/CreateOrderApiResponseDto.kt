package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Response wrapper returned by the API when creating an order.
 *
 * @property code A numeric status code.
 * @property message A message about the request.
 * @property data The created order data, if any.
 * @property success A boolean indicating whether the request was successful.
 */
@Serializable
data class CreateOrderApiResponseDto(
    val code: Int,
    val message: String,
    val data: CreateOrderResponseDto?,
    val success: Boolean
)
