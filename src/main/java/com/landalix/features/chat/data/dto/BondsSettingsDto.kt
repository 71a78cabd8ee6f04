/*
 * Serializable holder of four nullable string fields, all without default values.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class BondsSettingsDto(
    val myName: String?,
    val ourFirstMeeting: String?,
    val unforgettableMoments: String?,
    val more: String?
)
