package com.landalix.features.pay.domain.entity

import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.result.SiyaException

/**
 * What the billing library's purchase listener reported for a one-time purchase flow.
 */
sealed class GooglePlayPurchaseUpdate {
    data class Success(val purchases: List<Purchase>) : GooglePlayPurchaseUpdate()
    data object Cancelled : GooglePlayPurchaseUpdate()
    data class Error(val exception: SiyaException) : GooglePlayPurchaseUpdate()
}
