/*
 * Serializable profile update reply; the profile in data may be null.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileUpdateResponse(
    val code: Int,
    val message: String,
    val data: UserProfileDto?,
    val success: Boolean
)
