/*
 * Pairs an auth token with its user; a missing isNewUser field decodes as false.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthResultDto(
    val token: AuthTokenDto,
    val user: UserDto,
    val isNewUser: Boolean = false
)
