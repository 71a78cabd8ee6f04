package com.landalix.features.agent.ui.create

/**
 * バリデーション結果
 */
data class ValidationResult(
    val isValid: Boolean,
    val errors: Map<String, String> = emptyMap(),
)
