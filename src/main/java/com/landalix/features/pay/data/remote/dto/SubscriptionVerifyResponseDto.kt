/*
 * Serializable envelope wrapping an optional verification result with a status code, message and
 * success flag.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionVerifyResponseDto(
    val code: Int,
    val message: String,
    val data: SubscriptionVerifyResultDto?,
    val success: Boolean,
)
