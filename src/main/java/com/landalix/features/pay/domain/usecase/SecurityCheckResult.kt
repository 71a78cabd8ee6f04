package com.landalix.features.pay.domain.usecase

/**
 * Security check result for payment operations
 */
data class SecurityCheckResult(
    val isDeviceSecure: Boolean,
    val isNetworkSecure: Boolean,
    val isAppIntegrityValid: Boolean,
    val riskLevel: RiskLevel,
    val message: String
)
