/*
 * One consumption record: amount, optional description, resulting balance and a Long timestamp.
 */
package com.landalix.features.pay.domain.usecase

import java.math.BigDecimal

data class CreditsConsumption(
    val id: String,
    val orderId: String,
    val amount: BigDecimal,
    val description: String?,
    val balanceAfter: BigDecimal,
    val createdAt: Long
)
