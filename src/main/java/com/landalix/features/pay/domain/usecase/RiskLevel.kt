/*
 * Risk grades carried by SecurityCheckResult, declared from LOW to CRITICAL so their ordinals rise
 * in that order.
 */
package com.landalix.features.pay.domain.usecase

enum class RiskLevel {
    LOW, MEDIUM, HIGH, CRITICAL
}
