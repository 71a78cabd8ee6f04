/*
 * Holds one chat's detail settings as an immutable value: display toggles, text generation
 * parameters, and optional nested model and bonds settings.
 */
package com.landalix.features.chat.domain.entity

/**
 * Every field has a default, so a no-argument instance is valid; chatInstructions holds plain
 * strings rather than ChatInstruction entries.
 */
data class ChatDetailSettings(
    val enablePin: Boolean = false,
    val enableNaturalChat: Boolean = true,
    val enableFullScreen: Boolean = false,
    val enablePointDeductionTips: Boolean = false,
    val enableSavingMode: Boolean = true,
    val aiModelName: String = "gpt-4",
    val temperature: Float = 0.8f,
    val topP: Float = 0.9f,
    val frequencyPenalty: Float = 0.0f,
    val chatBackgroundImgUrl: String? = null,
    val respondSettingId: Long = 617326319689797L,

    val modelSettings: DetailModelSettings? = null,

    val chatInstructions: List<String> = emptyList(),

    val bondsSettings: BondsSettings? = null,

    val chatInstructionsMaxCount: Int = 10
)
