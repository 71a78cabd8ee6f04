package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Response DTO for a feature access check.
 */
@Serializable
data class FeatureAccessResponseDto(
    val code: Int,
    val message: String,
    val data: Boolean?,
    val success: Boolean
)
