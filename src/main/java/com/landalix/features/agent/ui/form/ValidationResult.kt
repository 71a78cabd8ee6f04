package com.landalix.features.agent.ui.form

/**
 * Data class for validation result
 */
data class ValidationResult(
    val isValid: Boolean,
    val errors: Map<String, String> = emptyMap()
)
