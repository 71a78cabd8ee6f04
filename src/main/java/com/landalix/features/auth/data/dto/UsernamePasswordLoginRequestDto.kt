/*
 * Serializable login request body carrying a username and a password.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UsernamePasswordLoginRequestDto(
    val username: String,
    val password: String,
)
