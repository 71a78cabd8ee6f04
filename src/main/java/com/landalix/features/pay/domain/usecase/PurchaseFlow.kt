package com.landalix.features.pay.domain.usecase

import com.landalix.features.pay.domain.entity.PaymentMethod
import com.landalix.features.pay.domain.entity.Product
import java.math.BigDecimal

/**
 * Purchase flow step information
 */
data class PurchaseFlow(
    val orderId: String,
    val product: Product,
    val quantity: Int,
    val totalPrice: BigDecimal,
    val paymentMethod: PaymentMethod,
    val status: PurchaseFlowStatus
)
