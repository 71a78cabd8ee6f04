/*
 * Models a payment's outcome as either a success carrying product name and amount, or a
 * retryable-by-default failure.
 */
package com.landalix.features.pay.ui.store.component

sealed class PaymentResult {
    data class Success(
        val productName: String,
        val amount: String
    ) : PaymentResult()

    data class Failure(
        val errorMessage: String,
        val canRetry: Boolean = true
    ) : PaymentResult()
}
