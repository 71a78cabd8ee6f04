package com.landalix.features.pay.domain.entity

import com.android.billingclient.api.ProductDetails

/**
 * A Google Play subscription product with the offers the billing library lists for it.
 */
data class GooglePlaySubscriptionSku(
    val sku: String,
    val skuType: String,
    val title: String,
    val description: String,
    val subscriptionOffers: List<SubscriptionOffer>,
    val billingDetails: ProductDetails
)
