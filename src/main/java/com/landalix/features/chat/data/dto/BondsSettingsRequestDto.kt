/*
 * Carries five nullable text fields, encoded by kotlinx.serialization under their property names.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Null fields are written as null unless the Json instance omits them.
 */
@Serializable
data class BondsSettingsRequestDto(
    val myName: String?,
    val ourFirstMeeting: String?,
    val firstMeeting: String?,
    val unforgettableMoments: String?,
    val more: String?
)
