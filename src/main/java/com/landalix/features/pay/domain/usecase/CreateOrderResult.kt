/*
 * Describes a created order; the four leading fields are required, the last five nullable.
 */
package com.landalix.features.pay.domain.usecase

data class CreateOrderResult(
    val orderNumber: String,
    val productCode: String,
    val amount: Double,
    val paymentType: String,
    val paymentUrl: String?,
    val qrCodeUrl: String?,
    val walletReceiveAddress: String?,
    val cryptoType: String?,
    val expiryMinutes: Int?
)
