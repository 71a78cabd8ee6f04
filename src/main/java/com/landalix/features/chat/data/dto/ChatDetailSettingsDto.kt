/*
 * Serializable holder for a chat's detail settings; flags and a reply setting id are required,
 * while instruction lists, bonds, background and model settings may be null.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every field present under default settings;
 * nullable ones may carry null.
 */
@Serializable
data class ChatDetailSettingsDto(
    val enablePin: Boolean,
    val respondSettingId: Long,
    val enableNaturalChat: Boolean,
    val enableFullScreen: Boolean,
    val enablePointDeductionTips: Boolean,
    val enableSavingMode: Boolean,
    val chatInstructions: List<String>?,
    val bondsSettings: BondsSettingsDto?,
    val chatInstructionsMaxCount: Int?,
    val chatBackgroundImgUrl: String?,
    val modelSettings: DetailModelSettingsDto?,
)
