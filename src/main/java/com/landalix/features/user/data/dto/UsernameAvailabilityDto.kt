/*
 * Decodes one username check: the name, its availability from the JSON key is_available, and an
 * optional message.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsernameAvailabilityDto(
    val username: String,
    @SerialName("is_available")
    val isAvailable: Boolean,
    val message: String? = null
)
