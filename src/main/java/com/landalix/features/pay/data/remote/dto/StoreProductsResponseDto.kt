/*
 * Wraps a store products response with a status code, message, success flag and a nullable list of
 * product items.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StoreProductsResponseDto(
    val code: Int,
    val message: String,
    val data: List<StoreProductItemDto>?,
    val success: Boolean
)
