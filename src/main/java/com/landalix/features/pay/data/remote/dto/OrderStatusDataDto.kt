/*
 * Holds one order's status record as decoded from a remote payment response, with its product,
 * price, payment and timestamp fields carried as raw values.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only orderNumber and orderStatus are required; a payload missing either fails to decode, while
 * every other missing field falls back to null.
 */
@Serializable
data class OrderStatusDataDto(
    val orderNumber: String,
    val orderUuid: String? = null,
    val userId: Long? = null,
    val orderStatus: String,
    val paymentStatus: String? = null,
    val productCode: String? = null,
    val productName: String? = null,
    val quantity: Int? = null,
    val unitPrice: Double? = null,
    val totalPrice: Double? = null,
    val paymentType: String? = null,
    val payCurrency: String? = null,
    val paymentId: String? = null,
    val transactionHash: String? = null,
    val createTime: String? = null,
    val paidAt: String? = null,
    val deliveredAt: String? = null,
    val completedAt: String? = null,
    val updateTime: String? = null
)
