/*
 * Builds the confirm button of the chat delete prompt, labelled by DeleteButtonLabel. Clicking it
 * asks the view model to delete the chat by id, then clears the shared chatToDelete state.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.landalix.features.chat.domain.entity.ChatContext

@Composable
internal fun confirmDeleteButton(
    viewModel: ChatTabViewModel,
    chat: ChatContext,
    chatToDelete: MutableState<ChatContext?>
) {
    TextButton(
        onClick = {
            confirmChatDelete(
                model = viewModel,
                context = chat,
                state = chatToDelete
            )
        }
    ) {
        DeleteButtonLabel()
    }
}

/**
 * The id is passed to deleteChat before the state is set to null. The null matches what
 * dismissDeleteButton writes, so both buttons leave no chat pending.
 */
private fun confirmChatDelete(
    model: ChatTabViewModel,
    context: ChatContext,
    state: MutableState<ChatContext?>
) {
    model.deleteChat(context.id)
    state.value = null
}
