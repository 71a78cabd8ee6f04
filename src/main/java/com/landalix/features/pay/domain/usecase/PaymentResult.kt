/*
 * Sealed set of payment outcomes, so a when over them must cover all four cases.
 */
package com.landalix.features.pay.domain.usecase

/**
 * Resultado do pagamento.
 */
sealed class PaymentResult {
    data class Success(val transactionId: String, val proof: String) : PaymentResult()
    data class Failed(val errorCode: String, val errorMessage: String) : PaymentResult()
    data object Cancelled : PaymentResult()
    /**
     * Pending carries only an id, with no proof yet.
     */
    data class Pending(val transactionId: String) : PaymentResult()
}
