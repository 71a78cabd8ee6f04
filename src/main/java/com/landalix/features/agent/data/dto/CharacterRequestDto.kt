/*
 * Serializable request payload for a character: a required integer gender code, with personality,
 * MBTI, integer sign codes, profession and birthday all optional.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CharacterRequestDto(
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
