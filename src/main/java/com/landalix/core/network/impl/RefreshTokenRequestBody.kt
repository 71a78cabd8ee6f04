/*
 * Serializable body holding a single refreshToken field, encoded with kotlinx.serialization.
 */
package com.landalix.core.network.impl

import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshTokenRequestBody(val refreshToken: String)
