package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * User Subscription List Response DTO
 */
@Serializable
data class UserSubscriptionListResponseDto(
    val code: Int,
    val message: String,
    val data: List<UserSubscriptionDto>?,
    val success: Boolean
)
