/*
 * Stages of a purchase order, held in PurchaseFlow and emitted by observePurchaseFlow.
 */
package com.landalix.features.pay.domain.usecase

/**
 * Purchase flow status
 */
enum class PurchaseFlowStatus {
    CREATED,
    PAYMENT_PENDING,
    PAYMENT_PROCESSING,
    PAYMENT_COMPLETED,
    DELIVERED,
    CANCELLED,
    FAILED
}
