/*
 * Serializable request carrying order, package, product and purchase token strings; purchaseType
 * defaults to "subs" when the caller leaves it out.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GooglePlaySubscriptionVerifyRequestDto(
    val orderNumber: String,
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val purchaseType: String = "subs",
)
