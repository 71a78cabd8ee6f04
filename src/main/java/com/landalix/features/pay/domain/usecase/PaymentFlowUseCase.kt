/*
 * Declares two suspending payment operations keyed by an order number, each wrapping its outcome
 * in a Result that callers must check for failure.
 */
package com.landalix.features.pay.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.PaymentMethod

interface PaymentFlowUseCase {
    /**
     * extraParams defaults to an empty map, so callers may leave it out.
     */
    suspend fun verifyPayment(
        orderNumber: String,
        paymentProof: String,
        paymentMethod: PaymentMethod,
        extraParams: Map<String, String> = emptyMap()
    ): Result<PaymentVerificationResult>

    suspend fun creditsPayment(orderNumber: String): Result<Unit>
}
