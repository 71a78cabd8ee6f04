/*
 * Chooses the chat detail screen's bottom bar from the shared state: a multi-select bar with
 * selection counts and a delete action while multi-select mode is on, and the message input bar
 * otherwise. User actions reach the view model as ChatDetailEvent values. The delete-confirmation
 * flag and the scroll intent are written directly into MutableState holders owned by the caller.
 */
package com.landalix.features.chat.ui.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.landalix.features.chat.ui.detail.components.ChatInputBar
import com.landalix.features.chat.ui.detail.components.MultiSelectBottomBar
import com.landalix.features.chat.ui.detail.models.ScrollIntent
import com.landalix.features.chat.ui.detail.models.ScrollPriority
import com.landalix.features.chat.ui.detail.models.ScrollTarget

/**
 * Chat detail bottom area content composable
 */
internal class ChatDetailBottomContent(
    private val viewModel: ChatDetailViewModel,
    private val onNavigateToAgentDetail: (String) -> Unit,
    private val state: State<ChatDetailState>,
    private val showDeleteConfirmDialog: MutableState<Boolean>,
    private val currentScrollIntent: MutableState<ScrollIntent?>
) {
    @Composable
    fun Content() {
        // Reading state.value during composition means a change to isMultiSelectMode recomposes
        // this and swaps the bar.
        if (state.value.isMultiSelectMode) {
            // Both counts are taken over distinct metadata msgId values, not over UI messages. A
            // selected id whose message is missing or has no String msgId is dropped. If selected
            // messages A and B both carry msgId m1, the selected count is 1. Each selected id
            // costs a linear search over the messages.
            MultiSelectBottomBar(
                selectedCount = state.value.selectedMessageIds
                    .mapNotNull { state.value.messages.find { msg -> msg.id == it }?.metadata?.get("msgId") as? String }
                    .distinct().size,
                totalCount = state.value.messages.mapNotNull { it.metadata["msgId"] as? String }.distinct().size,
                onExitMultiSelectMode = remember(viewModel) { { viewModel.onEvent(ChatDetailEvent.ExitMultiSelectMode) } },
                onDeleteClick = remember { { showDeleteConfirmDialog.value = true } },
                isDeleting = state.value.isDeletingMessages,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            // Callbacks are remembered with viewModel as the key, so the same lambda instance
            // survives recompositions. The scroll callback asks for a bottom scroll at USER_ACTION
            // priority through the shared scroll intent holder.
            ChatInputBar(
                chatState = state.value,
                onSendMessage = remember(viewModel) { { content -> viewModel.onEvent(ChatDetailEvent.SendMessage(content)) } },
                onInputChanged = remember(viewModel) { { input: TextFieldValue -> viewModel.onEvent(ChatDetailEvent.UpdateMessageInput(input)) } },
                onNavigateToAgentDetail = onNavigateToAgentDetail,
                onAgentCategoryChanged = remember(viewModel) { { categoryId -> viewModel.onEvent(ChatDetailEvent.ChangeAgentCategory(categoryId)) } },
                onScrollToBottom = remember { { requestScroll(currentScrollIntent, ScrollIntent(ScrollPriority.USER_ACTION, ScrollTarget.Bottom)) } },
                modifier = Modifier.fillMaxWidth(),
                viewModel = viewModel
            )
        }
    }
}
