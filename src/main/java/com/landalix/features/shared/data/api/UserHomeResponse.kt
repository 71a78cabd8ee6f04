package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

// ✅ Response
@Serializable
data class UserHomeResponse(
    val code: Int,
    val message: String,
    val data: UserHomeData?,
    val success: Boolean
)
