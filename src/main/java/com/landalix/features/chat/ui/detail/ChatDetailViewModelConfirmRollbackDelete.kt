package com.landalix.features.chat.ui.detail

import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager

private suspend fun ChatDetailViewModel.runConfirmRollbackDelete(event: ChatDetailEvent.ConfirmRollbackDelete) {
    val targetMsg = currentState.messages.find { it.id == event.messageId } ?: run {
        ToastManager.error(i18n.getString(R.string.chat_list_delete_failed))
        return
    }
    val targetIndex = currentState.messages.indexOf(targetMsg)
    if (targetIndex == -1) return

    // The target message and every message after it are removed
    val sdkMsgIdsToDelete = currentState.messages.subList(targetIndex, currentState.messages.size)
        .mapNotNull { msg ->
            (msg.metadata["msgId"] as? String)
        }
        .distinct()

    updateState { copy(isDeleting = true) }
    // Messages with no "msgId" get no delete call, though the list is still cut below.
    val deletedCount = deleteMessagesByMsgIds(sdkMsgIdsToDelete)
    // The list is cut at targetIndex only when something was deleted; e.g. target at index 3 of 10
    // keeps messages 0–2.
    updateState {
        copy(
            messages = if (deletedCount > 0) messages.take(targetIndex) else messages,
            isDeleting = false,
            deleteType = null,
            deleteTarget = null,
            deleteCount = 0,
        )
    }
    if (deletedCount > 0) {
        // The count shown is the number of distinct msgIds requested, not deletedCount.
        ToastManager.success(i18n.getString(R.string.chat_rollback_success, sdkMsgIdsToDelete.size))
    } else {
        ToastManager.error(i18n.getString(R.string.chat_list_delete_failed))
    }
}
