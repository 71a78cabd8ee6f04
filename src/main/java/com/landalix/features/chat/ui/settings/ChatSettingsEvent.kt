/*
 * Declares the closed set of events the chat settings screen sends: loading, navigation, toggles,
 * model parameters, reporting and background image changes.
 */
package com.landalix.features.chat.ui.settings

import android.net.Uri
import com.landalix.core.common.api.mvi.UiEvent

/**
 * Because the class is sealed, adding a subclass makes any exhaustive when over it without an else
 * branch fail to compile until that branch is added.
 */
sealed class ChatSettingsEvent : UiEvent {
    // 加载数据
    data class LoadChatSettings(val contextId: String) : ChatSettingsEvent()

    /**
     * Unlike LoadChatSettings, this event carries no context id.
     */
    data object InitializeChat : ChatSettingsEvent()

    // 导航事件
    data object NavigateToBondSettings : ChatSettingsEvent()
    /**
     * Navigation events are payloadless data objects, so each has a single instance.
     */
    data object NavigateToChatInstructions : ChatSettingsEvent()
    data object NavigateToBackgroundSettings : ChatSettingsEvent()
    data object NavigateToThemeSettings : ChatSettingsEvent()
    data object NavigateToSearchMessages : ChatSettingsEvent()

    // 清除错误
    data object ClearError : ChatSettingsEvent()

    // 更新置顶状态
    data class UpdatePinned(val isPinned: Boolean) : ChatSettingsEvent()
    data class UpdateFullScreen(val isFullScreen: Boolean) : ChatSettingsEvent()

    data class UpdatePointDeductionPrompt(val isPointDeductionPrompt: Boolean) : ChatSettingsEvent()
    data class UpdateNaturalChat(val isNaturalChat: Boolean) : ChatSettingsEvent()

    data class UpdateSavingMode(val isSavingMode: Boolean) : ChatSettingsEvent()

    data class UpdateRespondSettingId(val respondSettingId: Long) : ChatSettingsEvent()

    data class UpdateModelName(val modelName: String) : ChatSettingsEvent()

    /**
     * Temperature, top-p and frequency penalty travel as raw strings, and this event does no
     * parsing or range check on them.
     */
    data class UpdateTemperature(val temperature: String) : ChatSettingsEvent()

    data class UpdateTopP(val topP: String) : ChatSettingsEvent()

    data class UpdateFrequencyPenalty(val frequencyPenalty: String) : ChatSettingsEvent()

    data class UpdateThinkingType(val thinkingType: Int) : ChatSettingsEvent()

    // 举报和拉黑事件
    data object ReportAndBlockAgent : ChatSettingsEvent()

    // 上传背景图片
    data class UploadBackgroundImage(val imageUri: Uri) : ChatSettingsEvent()

    // 重置背景图片
    data object ResetBackgroundImage : ChatSettingsEvent()
}
