package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Request DTO for verifying a Google Play payment.
 */
@Serializable
data class GooglePlayPaymentVerificationRequestDto(
    val orderNumber: String,
    val purchaseToken: String,
    val packageName: String,
    val subscriptionId: String?,
    val purchaseType: String,
    val developerPayload: String?,
    val purchaseState: Int
)
