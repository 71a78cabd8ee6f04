/*
 * Response envelope with no payload; success defaults to false when the payload omits it.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CommonResponse(
    val code: Int,
    val message: String,
    val success: Boolean = false
)
