/*
 * Payment notifications published through PaymentEventBus; because the hierarchy is sealed, a when
 * over PaymentEvent can be exhaustive without an else branch.
 */
package com.landalix.features.shared.domain.events

sealed class PaymentEvent {
    data class WalletBalanceChanged(
        val currency: String,
        val newBalance: String
    ) : PaymentEvent()

    data class RechargeSuccess(
        val currency: String,
        val amount: String
    ) : PaymentEvent()

    data class OrderCreated(
        val orderId: String,
        val productId: String
    ) : PaymentEvent()

    data class PaymentSuccess(
        val orderId: String,
        val amount: String,
        val currency: String
    ) : PaymentEvent()
}
