/*
 * Wraps a username check in a code, a message and a success flag; data is null when the field is
 * missing.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UsernameAvailabilityResponse(
    val code: Int,
    val message: String,
    val data: UsernameAvailabilityDto? = null,
    val success: Boolean
)
