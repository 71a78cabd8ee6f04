/*
 * Holds one store product item decoded with kotlinx.serialization, keeping price, currency,
 * localized text, images and quantity details together in one flat class.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Fields without defaults, such as id, price and currencyType, must be present when decoding,
 * while every nullable field defaults to null, so input that omits it still decodes.
 */
@Serializable
data class StoreProductItemDto(
    val id: Long,
    val storeCode: String,
    val productCode: String,
    val itemType: String,
    val name: String,
    val description: String? = null,
    val localizedNames: Map<String, String>? = null,
    val localizedDescriptions: Map<String, String>? = null,
    val images: List<String>? = null,
    val price: Double,
    val compareAtPrice: Double? = null,
    val currencyType: String,
    val inventoryQuantity: Int? = null,
    val baseQuantity: Double? = null,
    val bonusQuantity: Double? = null,
    val totalQuantity: Double? = null,
    val quantityUnit: String? = null,
    val validityDays: Int? = null,
    val billingCycle: String? = null,
    val chainType: List<String>? = null,
    val sortOrder: Int? = null
)
