/*
 * Describes one order as a serializable data class, with prices kept as strings, times as Long
 * values, and proof, external id, expiry and remark nullable.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so under default Json settings their keys must still be
 * present, even if only as null.
 */
@Serializable
data class OrderDto(

    val id: String,

    val userId: String,

    val productCode: String,

    val productName: String,

    val quantity: Int,

    val unitPrice: String,

    val totalPrice: String,

    val currency: String,

    val status: String,

    val paymentMethod: String,

    val paymentProof: String?,

    val externalOrderId: String?,

    val createdAt: Long,

    val updatedAt: Long,

    val expiredAt: Long?,

    val remark: String?

)
