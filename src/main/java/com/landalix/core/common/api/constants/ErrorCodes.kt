/*
 * Defines machine-readable error codes grouped by network, authentication, data, database,
 * business and system failures, with UNKNOWN_ERROR as the catch-all. Every value is exactly its
 * own constant name. Renaming a constant without changing its value breaks that match.
 */
package com.landalix.core.common.api.constants

object ErrorCodes {
    
    // Network errors
    const val NETWORK_ERROR = "NETWORK_ERROR"
    const val TIMEOUT_ERROR = "TIMEOUT_ERROR"
    const val SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE"
    
    // Authentication errors
    const val AUTH_INVALID_CREDENTIALS = "AUTH_INVALID_CREDENTIALS"
    const val AUTH_TOKEN_EXPIRED = "AUTH_TOKEN_EXPIRED"
    const val AUTH_PERMISSION_DENIED = "AUTH_PERMISSION_DENIED"
    
    // Data errors
    const val DATA_NOT_FOUND = "DATA_NOT_FOUND"
    const val DATA_CORRUPTED = "DATA_CORRUPTED"
    const val PARSE_ERROR = "PARSE_ERROR"
    
    // Database errors
    const val DATABASE_ERROR = "DATABASE_ERROR"
    
    // Business logic errors
    const val AGENT_NOT_AVAILABLE = "AGENT_NOT_AVAILABLE"
    const val INSUFFICIENT_BALANCE = "INSUFFICIENT_BALANCE"
    const val USER_NOT_FOUND = "USER_NOT_FOUND"
    
    // System errors
    const val SYSTEM_MAINTENANCE = "SYSTEM_MAINTENANCE"
    const val RATE_LIMIT_EXCEEDED = "RATE_LIMIT_EXCEEDED"
    const val QUOTA_EXCEEDED = "QUOTA_EXCEEDED"
    
    // Generic errors
    const val UNKNOWN_ERROR = "UNKNOWN_ERROR"
}
