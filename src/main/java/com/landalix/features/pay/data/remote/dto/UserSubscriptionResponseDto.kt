package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * User Subscription Response DTO (Single subscription response)
 */
@Serializable
data class UserSubscriptionResponseDto(
    val code: Int,
    val message: String,
    val data: UserSubscriptionDto?,
    val success: Boolean
)
