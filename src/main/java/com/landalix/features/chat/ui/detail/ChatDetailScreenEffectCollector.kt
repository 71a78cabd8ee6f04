/*
 * Turns each ChatDetailEffect from the view model into a UI-side action: scroll requests go to
 * requestScroll with the shared currentScrollIntent holder, image previews and the clipboard are
 * updated, and navigation runs through the supplied callbacks. The caller owns all the state
 * holders, and state is read when each effect arrives.
 */
package com.landalix.features.chat.ui.detail

import android.content.ClipData
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.landalix.features.chat.ui.detail.models.ScrollIntent
import com.landalix.features.chat.ui.detail.models.ScrollPriority
import com.landalix.features.chat.ui.detail.models.ScrollTarget
import kotlinx.coroutines.flow.FlowCollector

internal fun createEffectCollector(
    currentScrollIntent: MutableState<ScrollIntent?>,
    imagePreviewUrls: MutableState<List<String>>,
    imagePreviewIndex: MutableIntState,
    onNavigateToSettings: (String) -> Unit,
    onNavigateBack: () -> Unit,
    clipboardManager: Clipboard,
    state: State<ChatDetailState>
): FlowCollector<ChatDetailEffect> = FlowCollector { effect ->
    when (effect) {
        is ChatDetailEffect.ScrollToBottom -> {
            // A bottom scroll during sending gets AI_STREAMING priority, and at any other time
            // INITIAL_LOAD, so the same effect can carry two priorities.
            val priority = if (state.value.isSendingMessage) ScrollPriority.AI_STREAMING else ScrollPriority.INITIAL_LOAD
            requestScroll(currentScrollIntent, ScrollIntent(priority = priority, target = ScrollTarget.Bottom))
        }
        is ChatDetailEffect.ScrollToMessage -> {
            // Search jumps always use USER_SEARCH priority and target the message by its id
            // instead of the bottom.
            requestScroll(currentScrollIntent, ScrollIntent(priority = ScrollPriority.USER_SEARCH, target = ScrollTarget.Message(effect.messageId)))
        }
        is ChatDetailEffect.ShowImagePreview -> {
            // Filling both holders is what opens the preview, which starts at currentIndex within
            // imageUrls.
            imagePreviewUrls.value = effect.imageUrls
            imagePreviewIndex.intValue = effect.currentIndex
        }
        is ChatDetailEffect.CopyToClipboard -> {
            // "text" is only the clip's label; the copied content is effect.text.
            val clipData = ClipData.newPlainText("text", effect.text)
            clipboardManager.setClipEntry(ClipEntry(clipData))
        }

        is ChatDetailEffect.PlayVoice -> {
            // 语音播放由 viewModel.toggleVoicePlay 处理
        }
        is ChatDetailEffect.NavigateToChatSettings -> {
            onNavigateToSettings(effect.contextId)
        }
        is ChatDetailEffect.NavigateToLogin -> {
            // A login requirement is handled only by navigating back.
            onNavigateBack()
        }
    }
}
