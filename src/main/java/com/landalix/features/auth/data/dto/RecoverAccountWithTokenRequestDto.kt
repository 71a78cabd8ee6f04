/*
 * Serializable request body that carries a single recovery token string.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecoverAccountWithTokenRequestDto(
    val recoveryToken: String
)
