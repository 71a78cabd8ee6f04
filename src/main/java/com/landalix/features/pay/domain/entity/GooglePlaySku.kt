package com.landalix.features.pay.domain.entity

import com.android.billingclient.api.ProductDetails

/**
 * A one-time Google Play product as the billing library reports it; token holds the formatted
 * price of its one-time offer and price the amount in micros.
 */
data class GooglePlaySku(
    val sku: String,
    val skuType: String,
    val token: String,
    val price: Long,
    val currencyCode: String,
    val title: String,
    val description: String,
    val billingDetails: ProductDetails
)
