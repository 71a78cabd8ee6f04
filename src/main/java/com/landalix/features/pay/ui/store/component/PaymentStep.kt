/*
 * Enumerates payment stages, from order creation through verification to completion or failure.
 */
package com.landalix.features.pay.ui.store.component

enum class PaymentStep {
    CREATING_ORDER,
    PROCESSING_PAYMENT,
    VERIFYING,
    COMPLETED,
    FAILED
}
