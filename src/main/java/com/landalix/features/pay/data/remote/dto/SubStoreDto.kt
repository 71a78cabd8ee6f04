/*
 * Store balance, currency symbol, store and platform types and product list, readable by
 * kotlinx.serialization.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any one is absent.
 */
@Serializable
data class SubStoreDto(
    val balance: String,
    val storeType: String,
    val productList: List<StoreProductDto>,
    val currencySymbol: String,
    val platformType: String
)
