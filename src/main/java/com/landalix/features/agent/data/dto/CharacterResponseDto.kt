/*
 * Carries a character profile as a serializable data class; gender is its only non-nullable field,
 * while the others may be null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CharacterResponseDto(
    val gender: Int,
    val customizeGender: String?,
    val personality: String?,
    val mbti: String?,
    val sunSign: Int?,
    val moonSign: Int?,
    val ascendant: Int?,
    val profession: String?,
    val birthday: String?
)
