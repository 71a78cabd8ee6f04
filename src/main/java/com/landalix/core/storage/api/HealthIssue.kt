/*
 * Describes one problem in a storage component, with a four-level severity and an optional
 * suggested remedy.
 */
package com.landalix.core.storage.api

/**
 * 健康问题
 */
data class HealthIssue(
    val component: String,
    val severity: Severity,
    val message: String,
    val suggestion: String? = null
) {
    enum class Severity {
        LOW, MEDIUM, HIGH, CRITICAL
    }
}
