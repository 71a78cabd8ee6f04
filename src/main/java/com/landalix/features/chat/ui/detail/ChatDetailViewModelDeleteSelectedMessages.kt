/*
 * Deletes the messages selected in selection mode. Selected ids are turned into distinct metadata
 * "msgId" values, and the state is marked as a multiple delete while deleteMessagesByMsgIds runs.
 * On success the matching messages are removed and selection ends. On failure only the delete
 * flags are reset, and the selection is kept for a retry.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager

private suspend fun ChatDetailViewModel.runDeleteSelectedMessages() {
    // Selected ids that are not in the list, or that lack a string msgId, are skipped. Because of
    // this, deleteCount can be smaller than the selection size.
    val sdkMsgIdsToDelete = currentState.selectedMessageIds
        .mapNotNull { selectedId ->
            currentState.messages.find { it.id == selectedId }?.metadata?.get("msgId") as? String
        }
        .distinct()

    updateState {
        copy(
            isDeleting = true,
            deleteType = DeleteType.MULTIPLE,
            deleteCount = sdkMsgIdsToDelete.size,
        )
    }
    val deletedCount = deleteMessagesByMsgIds(sdkMsgIdsToDelete)
    if (deletedCount > 0) {
        updateState {
            copy(
                messages = messages.filter { message ->
                    val msgId = message.metadata["msgId"] as? String
                    // Messages without a msgId are always kept.
                    msgId == null || msgId !in sdkMsgIdsToDelete
                },
                isSelectionMode = false,
                selectedMessageIds = emptySet(),
                isDeleting = false,
                deleteType = null,
                deleteCount = 0,
            )
        }
        ToastManager.success(
            i18n.getString(R.string.chat_delete_success, sdkMsgIdsToDelete.size),
        )
    } else {
        updateState {
            copy(
                isDeleting = false,
                deleteType = null,
                deleteCount = 0,
            )
        }
        ToastManager.error(i18n.getString(R.string.chat_list_delete_failed))
    }
}
