/*
 * Carries one chat context's full settings, identified by contextId, as a serializable request
 * object; bonds settings, model settings and background image URL may be null.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer from these constructor properties, so renaming a
 * property changes its encoded key.
 */
@Serializable
data class ChatSettingsSetRequestDto(
    val contextId: String,

    val enablePin: Boolean,
    val respondSettingId: String,
    val enableNaturalChat: Boolean,
    val enableFullScreen: Boolean,
    val enablePointDeductionTips: Boolean,
    val enableSavingMode: Boolean,
    val chatInstructions: List<String>,
    val bondsSettings: BondsSettingsRequestDto?,
    val chatInstructionsMaxCount: Int,
    val chatBackgroundImgUrl: String?,
    val modelSettings: ModelSettingsRequestDto?,
)
