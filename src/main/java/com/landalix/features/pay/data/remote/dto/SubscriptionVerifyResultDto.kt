/*
 * Serializable verification outcome: a required verified flag plus nullable subscription id,
 * status, expiry string and auto-renew flag.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionVerifyResultDto(
    val verified: Boolean,
    val subscriptionId: Long?,
    val status: String?,
    val expiryTime: String?,
    val autoRenewing: Boolean?,
)
