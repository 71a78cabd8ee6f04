package com.landalix.features.pay.domain.usecase

/**
 * Purchase validation result
 */
data class PurchaseValidation(
    val isValid: Boolean,
    val errors: List<String> = emptyList(),
    val warnings: List<String> = emptyList()
)
