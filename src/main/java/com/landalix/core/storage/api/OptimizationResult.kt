package com.landalix.core.storage.api

/**
 * Optimization results
 */
data class OptimizationResult(
    val success: Boolean,
    val duration: Long,
    val sizeBefore: Long,
    val sizeAfter: Long,
    val spaceSaved: Long,
    val errors: List<String> = emptyList()
)
