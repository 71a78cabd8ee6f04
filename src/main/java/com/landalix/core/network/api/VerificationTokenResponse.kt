/*
 * Serializable wrapper holding one required token string and nothing else.
 */
package com.landalix.core.network.api

import kotlinx.serialization.Serializable

@Serializable
data class VerificationTokenResponse(
    val token: String
)
