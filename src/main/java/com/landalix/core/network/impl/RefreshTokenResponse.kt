/*
 * Serializable envelope with code, message and a success flag; data decodes as null when the key
 * is absent.
 */
package com.landalix.core.network.impl

import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshTokenResponse(
    val code: Int,
    val message: String,
    val success: Boolean,
    val data: RefreshTokenResponseData? = null,
)
