/*
 * Scrolls the chat list to a target message after a 150 ms wait for layout. The message's position
 * in state.messages is turned into a LazyList index that also counts time-group headers and a
 * loading-older indicator. SafeLazyListHelper then animates to that index with an offset of -200.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.lazy.LazyListState
import com.landalix.core.ui.components.list.SafeLazyListHelper
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessagePagingState
import com.landalix.features.chat.ui.detail.ChatDetailState
import com.landalix.features.chat.ui.detail.models.ScrollTarget
import kotlinx.coroutines.delay

/**
 * 滚动到目标消息位置。
 *
 * 目标须为 [ScrollTarget.Message]：计算该消息在 LazyList 中的实际索引后滚动过去。
 */
suspend fun scrollToTargetMessage(
    state: ChatDetailState,
    pagingState: MessagePagingState?,
    listState: LazyListState,
    target: ScrollTarget
) {
    // 等待消息列表完成布局
    delay(150)

    // 查找目标消息在消息列表中的位置
    val messages = state.messages
    // The cast makes ScrollTarget.Message a precondition; any other target type throws
    // ClassCastException. When neither the id nor "msgId" matches, indexOfFirst gives -1 and
    // nothing scrolls.
    val targetIndex = messages.indexOfFirst {
        it.id == (target as ScrollTarget.Message).messageId || it.metadata["msgId"] == target.messageId
    }
    if (targetIndex >= 0) {
        // 计算考虑了 time group header 的实际 LazyList 索引
        // 消息索引 → 实际 LazyList itemIndex
        var actualIndex = 0
        var lastMsg: ChatMessage? = null
        // For example, with messages A, B, C and target C at index 2: if A needs a header and B
        // does not, the loop gives 1 + 1 + 1 = 3. A header for C makes it 4.
        for (i in 0 until targetIndex) {
            val msg = messages[i]
            if (shouldShowTimeGroup(msg.createdAt, lastMsg?.createdAt)) {
                actualIndex++ // time group header
            }
            lastMsg = msg
            actualIndex++ // 消息本身
        }
        // 目标消息的 time group header（如果该消息前需要一个 header）
        if (shouldShowTimeGroup(
                messages[targetIndex].createdAt,
                lastMsg?.createdAt
            )
        ) {
            actualIndex++ // header 占一个 item
        }
        // 加载更多历史消息的指示器也占一个 item
        if (pagingState?.isLoadingOlder == true) {
            // The indicator is counted as an item ahead of every message, making the example index
            // 5.
            actualIndex++
        }

        // 滚动到目标消息，偏移 -200
        SafeLazyListHelper.safeScrollToItem(
            listState = listState,
            targetIndex = actualIndex,
            offset = -200,
            animate = true
        )
    }
}
