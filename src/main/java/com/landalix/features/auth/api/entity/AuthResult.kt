package com.landalix.features.auth.api.entity

/**
 * API Result for Authentication Operations
 */
data class AuthResult(
    val token: AuthToken
)
