/*
 * Holds one user subscription record as a kotlinx.serialization data class, with dates and status
 * kept as raw strings rather than parsed types.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input: the nullable ones decode as null, and
 * autoRenewEnabled decodes as true.
 */
@Serializable
data class UserSubscriptionDto(
    val id: Long,
    val userId: Long,
    val productCode: String,
    val productName: String? = null,
    val storeCode: String,
    val billingCycle: String,
    val originalOrderNo: String,
    val latestOrderNo: String,
    val status: String,
    val platform: String,
    val platformProductId: String,
    val platformTxId: String,
    val currentPeriodStart: String,
    val currentPeriodEnd: String,
    val gracePeriodEnd: String? = null,
    val autoRenewEnabled: Boolean = true,
    val cancelReason: String? = null,
    val cancelledAt: String? = null,
    val entitlementSnapshot: Map<String, String>? = null,
    val createdAt: String,
    val updatedAt: String,
)
