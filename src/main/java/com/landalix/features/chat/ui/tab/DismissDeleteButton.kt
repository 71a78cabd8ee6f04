/*
 * Builds the cancel button of the delete prompt. Clicking it only sets chatToDelete to null,
 * leaves the chat untouched, and shows CancelButtonLabel.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.landalix.features.chat.domain.entity.ChatContext

@Composable
internal fun dismissDeleteButton(chatToDelete: MutableState<ChatContext?>) {
    TextButton(onClick = { dismissDeleteDialog(chatToDelete) }) {
        CancelButtonLabel()
    }
}

/**
 * A null value means no chat is waiting for delete confirmation.
 */
private fun dismissDeleteDialog(chatToDelete: MutableState<ChatContext?>) {
    chatToDelete.value = null
}
