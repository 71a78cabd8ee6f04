/*
 * Holds a consumption outcome; the transaction id and message are nullable.
 */
package com.landalix.features.pay.domain.usecase

import java.math.BigDecimal

data class ConsumeCreditsResult(
    val success: Boolean,
    val transactionId: String?,
    val remainingCredits: BigDecimal,
    val message: String?
)
