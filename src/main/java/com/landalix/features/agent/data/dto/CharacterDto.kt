/*
 * Serializable holder of a character's integer gender code and an optional free-text customized
 * gender.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CharacterDto(
    val gender: Int,
    val customizeGender: String?
)
