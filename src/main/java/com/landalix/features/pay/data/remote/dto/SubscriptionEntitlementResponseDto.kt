/*
 * Wraps an entitlement with a code, message and success flag; data may be null and must be
 * checked.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionEntitlementResponseDto(
    val code: Int,
    val message: String,
    val data: SubscriptionEntitlementDto?,
    val success: Boolean
)
