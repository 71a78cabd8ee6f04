/*
 * Jumps to a message by id. If the message is in the loaded list, a scroll effect is sent and
 * isJumpingToMessage stays true for one second. Otherwise the jump goes to handleSearchJump.
 */
package com.landalix.features.chat.ui.detail

import kotlinx.coroutines.delay

/**
 * 跳转到指定消息
 */
internal suspend fun ChatDetailViewModel.scrollToMessage(event: ChatDetailEvent.ScrollToMessage) {
    updateState { copy(isSearching = false, isJumpingToMessage = true) }
    val targetIndex = currentState.messages.indexOfFirst { it.id == event.messageId }

    if (targetIndex == -1) {
        // 消息不在当前列表中，交给搜索跳转处理
        handleSearchJump(event.messageId)
        // This path returns without clearing isJumpingToMessage.
        return
    }
    sendEffect(ChatDetailEffect.ScrollToMessage(event.messageId))
    // The jumping flag stays set for 1000 ms after the scroll effect is sent.
    delay(1000)
    updateState { copy(isJumpingToMessage = false) }
}
