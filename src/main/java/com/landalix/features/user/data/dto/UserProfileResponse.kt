package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * User Profile API Response
 */
@Serializable
data class UserProfileResponse(
    val code: Int,
    val message: String,
    val data: UserProfileDto?,
    val success: Boolean
)
