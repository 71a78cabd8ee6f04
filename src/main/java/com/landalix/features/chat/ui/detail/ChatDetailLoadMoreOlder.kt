/*
 * Loads one page of older messages for a chat context. It first asks messageManager for up to 50
 * local messages older than oldestTime, and only when none come back does it fall back to a server
 * sync through syncManager. Local results are merged with the messages already in state,
 * deduplicated, sorted, and trimmed by windowManager before the window and paging fields are
 * rewritten together. isLoading is set before any work and cleared on every finished branch except
 * a Loading result from the sync.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.model.sortedByTimeAndRole
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * 加载更早的消息。
 */
private class ChatDetailLoadMoreOlder(
    private val viewModel: ChatDetailViewModel,
    private val contextId: String,
    private val oldestTime: Long,
) {
    suspend operator fun invoke() {
        // Raising isLoading first means the state shows loading for the whole time the suspend
        // calls below run.
        viewModel.updateState { copy(pagingState = pagingState.copy(isLoading = true)) }
        // The page size of 50 is also the threshold for hasMoreOlderMessages below: a full page of
        // 50 leaves it true, while 37 sets it false.
        val localOlder = viewModel.messageManager.loadMoreOlderMessages(contextId, oldestTime, 50)
        when {
            localOlder.isNotEmpty() -> {
                // distinctBy keeps the first occurrence of each id, so a message found in both
                // lists keeps its freshly loaded local copy; the sort afterwards restores order
                // either way.
                val mergedMessages = (localOlder + viewModel.currentState.messages)
                    .distinctBy { it.id }
                    .sortedByTimeAndRole()
                // The result may be shorter than mergedMessages, and the hidden-edge flags below
                // compare the two lists' first and last ids to tell which ends were cut.
                val optimized = viewModel.windowManager.optimizeSmartWindow(
                    mergedMessages,
                    viewModel.currentState.messageWindowState.visibleIndex,
                    0f,
                )
                // Example: with 120 merged and 80 kept, hasHiddenTop is true only if the kept list
                // does not start with the merged first message. loadedMessageIds and both
                // timestamps describe the kept window, with createdAt converted through the system
                // time zone, and they are null when the window is empty.
                viewModel.updateState {
                    copy(
                        messages = optimized,
                        messageWindowState = messageWindowState.copy(
                            windowSize = optimized.size,
                            allMessagesSize = mergedMessages.size,
                            hasHiddenTop = optimized.size < mergedMessages.size && optimized.firstOrNull()?.id != mergedMessages.firstOrNull()?.id,
                            hasHiddenBottom = optimized.size < mergedMessages.size && optimized.lastOrNull()?.id != mergedMessages.lastOrNull()?.id,
                        ),
                        pagingState = pagingState.copy(
                            isLoading = false,
                            hasMoreOlderMessages = localOlder.size >= 50,
                            loadedMessageIds = optimized.map { it.id }.toSet(),
                            localOldestTimestamp = optimized.firstOrNull()?.createdAt?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds(),
                            localNewestTimestamp = optimized.lastOrNull()?.createdAt?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds(),
                        ),
                    )
                }
                viewModel.logger.d("📋 从本地加载了 ${localOlder.size} 条更早的消息")
            }

            else -> {
                viewModel.logger.d("📡 本地无更多历史消息，尝试从服务器同步")
                val agentId = viewModel.currentState.chatDetailInfo?.agent?.agentId ?: ""
                // The Success value is used as a count of synced messages, and the messages in
                // state are not changed in this branch.
                when (val result = viewModel.syncManager.syncOlderMessages(contextId, agentId, null)) {
                    is Result.Success -> {
                        // A count of 20 or more keeps hasMoreOlderMessages true; a count of 5 sets
                        // it false.
                        viewModel.updateState {
                            copy(
                                pagingState = pagingState.copy(
                                    isLoading = false,
                                    hasMoreOlderMessages = result.data >= 20,
                                ),
                            )
                        }
                        if (result.data > 0) {
                            viewModel.logger.d("📋 从服务器同步了 ${result.data} 条更早的消息")
                        } else {
                            // A zero count also sets the flag to false here.
                            viewModel.updateState { copy(pagingState = pagingState.copy(hasMoreOlderMessages = false)) }
                        }
                    }

                    is Result.Error -> {
                        // On error only isLoading is cleared, and hasMoreOlderMessages keeps its
                        // previous value.
                        viewModel.updateState { copy(pagingState = pagingState.copy(isLoading = false)) }
                        viewModel.logger.e("从服务器加载更早消息失败", result.exception)
                    }

                    is Result.Loading -> Unit
                }
            }
        }
    }
}
