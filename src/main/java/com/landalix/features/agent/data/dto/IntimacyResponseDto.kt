/*
 * Serializable response envelope whose nullable data field carries one IntimacyDto or null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IntimacyResponseDto(
    val code: Int,
    val message: String,
    val data: IntimacyDto?,
    val success: Boolean
)
