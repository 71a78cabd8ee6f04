/*
 * Describes one purchasable store product, with its price, currency, optional chain and address
 * fields, and base, bonus and total quantities, as a kotlinx.serialization data class.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, keys for properties with a null default may be absent from the
 * input. Every other key must be present, including receivingAddress and senderAddress, which can
 * be null but have no default.
 */
@Serializable
data class StoreProductDto(
    val id: Int,
    val productId: String,
    val store: String,
    val itemType: String,
    val productName: String,
    val productContent: String,
    val image: String? = null,
    val price: Double,
    val currencyType: String,
    val chainType: String? = null,
    val contractAddress: String? = null,
    val receivingAddress: String?,
    val senderAddress: String?,
    val baseQuantity: Double,
    val bonusQuantity: Double,
    val totalQuantity: Double,
    val quantityUnit: String? = null,
    val isActive: Boolean,
    val platformType: String,
    val sortOrder: Int,
    val createdBy: String? = null,
    val createdTime: String,
    val updatedBy: String? = null,
    val updatedTime: String,
    val deleted: Boolean
)
