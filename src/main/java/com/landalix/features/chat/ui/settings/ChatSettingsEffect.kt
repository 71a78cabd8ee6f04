/*
 * Lists the one-off actions the chat settings screen emits as UiEffect values: five navigations
 * that each carry the context id, plus two dialog requests.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiEffect


/**
 * 单次副作用定义
 */
sealed class ChatSettingsEffect : UiEffect {

    data class NavigateToBackgroundSettings(val contextId: String) : ChatSettingsEffect()

    data class NavigateToThemeSettings(val contextId: String) : ChatSettingsEffect()

    data class NavigateToSearchMessages(val contextId: String): ChatSettingsEffect()

    data class NavigateToBondSettings(val contextId: String): ChatSettingsEffect()

    data class NavigateToChatInstructions(val contextId: String): ChatSettingsEffect()

    /**
     * Because onConfirm is a lambda, equality of this data class compares it by reference, so two
     * dialogs with the same text are still unequal.
     */
    data class ShowConfirmDialog(
        val title: String,
        val message: String,
        val onConfirm: () -> Unit
    ) : ChatSettingsEffect()

    data class ShowReportDialog(
        val agentId: String,
    ) : ChatSettingsEffect()
}
