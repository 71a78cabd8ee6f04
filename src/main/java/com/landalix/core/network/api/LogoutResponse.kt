/*
 * Serializable logout result carrying a success flag and a message.
 */
package com.landalix.core.network.api

import kotlinx.serialization.Serializable

@Serializable
data class LogoutResponse(
    val success: Boolean,
    val message: String
)
