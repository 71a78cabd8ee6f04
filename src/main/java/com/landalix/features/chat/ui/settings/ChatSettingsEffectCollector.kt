/*
 * Turns each ChatSettingsEffect from a flow into a UI action. The four navigation effects pass
 * their contextId to the matching callback, and the background effect opens the image picker. The
 * two dialog effects write into Compose MutableState holders that the screen reads. Each dialog
 * uses a pair of holders, one for its data and one for visibility, and each handler fills the data
 * before raising the flag.
 */
package com.landalix.features.chat.ui.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ChatSettingsEffectCollector(
    private val onNavigateToSearchMessages: (String) -> Unit,
    private val onNavigateToChatInstructions: (String) -> Unit,
    private val onNavigateToBondSettings: (String) -> Unit,
    private val onNavigateToThemeSettings: (String) -> Unit,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val confirmDialogData: MutableState<Triple<String, String, () -> Unit>?>,
    private val showConfirmDialog: MutableState<Boolean>,
    private val reportDialogAgentId: MutableState<String>,
    private val showReportDialog: MutableState<Boolean>
) : FlowCollector<ChatSettingsEffect> {
    override suspend fun emit(effect: ChatSettingsEffect) {
        when (effect) {
            is ChatSettingsEffect.NavigateToSearchMessages -> {
                onNavigateToSearchMessages(effect.contextId)
            }
            is ChatSettingsEffect.NavigateToChatInstructions -> {
                onNavigateToChatInstructions(effect.contextId)
            }
            is ChatSettingsEffect.NavigateToBondSettings -> {
                onNavigateToBondSettings(effect.contextId)
            }
            is ChatSettingsEffect.NavigateToThemeSettings -> {
                onNavigateToThemeSettings(effect.contextId)
            }
            is ChatSettingsEffect.NavigateToBackgroundSettings -> {
                imagePickerLauncher.launch("image/*")
            }
            is ChatSettingsEffect.ShowReportDialog -> {
                // The agent id is written first so the report dialog already has it when the flag
                // turns it visible.
                reportDialogAgentId.value = effect.agentId
                showReportDialog.value = true
            }
            is ChatSettingsEffect.ShowConfirmDialog -> {
                // The Triple holds the title, the message and the confirm action in that order,
                // and the dialog reading it must unpack it in the same order.
                confirmDialogData.value =
                    Triple(
                        effect.title,
                        effect.message,
                        effect.onConfirm
                    )
                showConfirmDialog.value = true
            }
        }
    }
}
