/*
 * Serializable pair of a level name and an intimacy score; both fields are required.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IntimacyInfoDto(
    val levelName: String,
    val intimacyScore: Int,
)
