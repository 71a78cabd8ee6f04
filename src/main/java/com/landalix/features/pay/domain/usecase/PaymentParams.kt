/*
 * Models the per-method payment inputs as a sealed set, so a when over PaymentParams can cover all
 * three cases without an else branch.
 */
package com.landalix.features.pay.domain.usecase

sealed class PaymentParams {
    /**
     * Carries no data, so one shared singleton instance stands for every use.
     */
    data object CreditsParams : PaymentParams()

    /**
     * Google Play billing parameters
     */
    data class GooglePlayParams(
        val purchaseToken: String,
        val packageName: String,
        val subscriptionId: String?,
        val purchaseType: String,
        val developerPayload: String?,
        val purchaseState: Int
    ) : PaymentParams()

    data class CryptoParams(
        val contractAddress: String,
        val chainType: String,
        val senderAddress: String
    ) : PaymentParams()
}
