/*
 * Models one user's subscription entitlement: status, active count, feature names,
 * per-subscription details and earliest expiry.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization requires every key in the JSON by default.
 */
@Serializable
data class SubscriptionEntitlementDto(
    val userId: Long,
    val hasActiveSubscription: Boolean,
    val activeSubscriptionCount: Int,
    val features: List<String>,
    val activeSubscriptions: List<ActiveSubscriptionInfoDto>,
    val earliestExpireAt: String?
)
