package com.landalix.features.pay.domain.entity

/**
 * Order status enum
 */
enum class OrderStatus {
    /**
     * Ordinal values and compareTo follow this declaration order, so reordering changes them.
     */
    CREATED,      // Order created
    PAYING,       // Payment in progress
    PAID,         // Payment completed
    VERIFYING,    // Verification in progress
    COMPLETED,    // Purchase completed
    FAILED,       // Order failed
    CANCELLED     // Order cancelled
}
