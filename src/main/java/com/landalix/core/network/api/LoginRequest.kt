/*
 * Serializable login payload with email, password and an optional deviceId.
 */
package com.landalix.core.network.api

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
    val deviceId: String? = null
)
