/*
 * Deletes one chat message chosen by its UI id. If the message has a non-empty string "msgId" in
 * its metadata, it goes through deleteMessagesByMsgIds, and every list entry with that msgId is
 * removed. Otherwise it falls back to messageManager.deleteMessage by UI id, and only that entry
 * is removed.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager

private suspend fun ChatDetailViewModel.runDeleteMessage(event: ChatDetailEvent.DeleteMessage) {
    val targetMsg = currentState.messages.find { it.id == event.messageId } ?: run {
        ToastManager.error(i18n.getString(R.string.chat_list_delete_failed))
        return
    }
    val sdkMsgId = targetMsg.metadata["msgId"] as? String
    // A missing, non-string or empty msgId all take this path.
    if (sdkMsgId == null || sdkMsgId.isEmpty()) {
        // A Loading result leaves the state untouched and shows no toast.
        when (val result = messageManager.deleteMessage(event.messageId)) {
            is Result.Success -> {
                updateState {
                    copy(
                        messages = messages.filter { it.id != event.messageId }
                    )
                }
                ToastManager.success(i18n.getString(R.string.chat_delete_success, 1))
            }

            is Result.Error -> {
                ToastManager.error(i18n.getString(R.string.chat_list_delete_failed))
            }

            is Result.Loading -> Unit
        }
        return
    }

    val deletedCount = deleteMessagesByMsgIds(listOf(sdkMsgId))
    if (deletedCount > 0) {
        // Filtering by msgId rather than by id also drops any other entries that carry the same
        // msgId.
        updateState {
            copy(
                messages = messages.filter { message ->
                    message.metadata["msgId"] != sdkMsgId
                }
            )
        }
        ToastManager.success(i18n.getString(R.string.chat_delete_success, 1))
    } else {
        ToastManager.error(i18n.getString(R.string.chat_list_delete_failed))
    }
}
