/*
 * Carries one active subscription, decoded by kotlinx.serialization; status, billing cycle,
 * platform and period end are kept as raw strings.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * entitlementConfig is the only property that accepts null.
 */
@Serializable
data class ActiveSubscriptionInfoDto(
    val productCode: String,
    val productName: String,
    val status: String,
    val billingCycle: String,
    val platform: String,
    val currentPeriodEnd: String,
    val autoRenewEnabled: Boolean,
    val features: List<String>,
    val entitlementConfig: Map<String, String>?,
)
