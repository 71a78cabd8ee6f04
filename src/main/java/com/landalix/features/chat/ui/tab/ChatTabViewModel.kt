/*
 * Holds the chat tab's list state and turns user actions into repository calls whose results are
 * folded into ChatListState through updateState. The initial load, refresh and paging all collect
 * the getChatContexts flow, and each writes the whole emitted list into chatContexts instead of
 * appending to it. Deleting and pinning patch the in-memory list only after the repository reports
 * success, and they show a toast either way. Navigation goes out as one-off events on uiEvent,
 * kept apart from the state.
 */
package com.landalix.features.chat.ui.tab

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.SimpleViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.chat.domain.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch

/**
 * 聊天Tab页ViewModel
 *
 * 特点：
 * 1. 继承SimpleViewModel，统一基类
 * 2. 函数式状态更新，逻辑集中在ViewModel
 */
@HiltViewModel
class ChatTabViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val logger: Logger,
    private val i18n: I18nProvider
) : SimpleViewModel<ChatListState>(ChatListState()) {

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until every current collector has taken it.
     */
    private val _uiEvent = MutableSharedFlow<ChatListUiEvent>()
    val uiEvent: SharedFlow<ChatListUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Holds the Job of the latest refresh coroutine so that the next refresh can cancel it if it
     * is still collecting.
     */
    private var refreshJob: Job? = null

    /**
     * 加载聊天列表（第一页）
     */
    fun loadChatList() {
        launch {
            try {
                // 仅第一次收到数据时重置加载标志和页码
                var isFirstEmission = true
                // Resets paging before collecting, so a later loadMoreChatList starts again from
                // page 2 and is not blocked by a hasMorePages of false left from earlier paging.
                updateState { copy(currentPage = 1, hasMorePages = true) }

                chatRepository.getChatContexts(1)
                    .catch { e ->
                        logger.e(e, "Failed to load chat list")
                        // The error is set only when nothing is on screen yet; if a list is
                        // already shown, only the loading flags are cleared and the old list stays
                        // visible.
                        if (currentState.chatContexts.isEmpty()) {
                            updateState {
                                copy(
                                    isLoading = false,
                                    isRefreshing = false,
                                    isLoadingMore = false,
                                    error = e.message ?: "加载聊天列表失败"
                                )
                            }
                        } else {
                            updateState { copy(isLoading = false, isRefreshing = false, isLoadingMore = false) }
                        }
                    }
                    .collect { chatContexts ->
                        if (isFirstEmission) {
                            // The first emission ends the loading phase by clearing all three
                            // flags. Later emissions from the same flow only replace the list,
                            // which leaves flags alone that a concurrent refresh or load-more may
                            // have set.
                            updateState {
                                copy(
                                    isLoading = false,
                                    isRefreshing = false,
                                    isLoadingMore = false,
                                    chatContexts = chatContexts,
                                    error = null,
                                    currentPage = 1
                                )
                            }
                            isFirstEmission = false
                        } else {
                            updateState {
                                copy(
                                    chatContexts = chatContexts,
                                    error = null
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                // Reached by exceptions that escape the flow's catch operator, such as ones thrown
                // from the collector. It uses the same empty-list rule as the catch operator
                // above.
                logger.e(e, "Exception in loadChatList")
                if (currentState.chatContexts.isEmpty()) {
                    updateState {
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            isLoadingMore = false,
                            error = e.message ?: "加载聊天列表失败"
                        )
                    }
                } else {
                    updateState { copy(isLoading = false, isRefreshing = false, isLoadingMore = false) }
                }
            }
        }
    }

    /**
     * 刷新聊天列表
     */
    fun refreshChatList() {
        launch {
            // Cancels any earlier refresh and then records this coroutine, so at most one refresh
            // stays in flight when refreshes are started one after another.
            refreshJob?.cancel()
            refreshJob = currentCoroutineContext()[Job]
            try {
                updateState { copy(isRefreshing = true) }

                chatRepository.getChatContexts(1)
                    .catch { e ->
                        logger.e(e, "Refresh failed")
                        updateState { copy(isRefreshing = false) }
                        ToastManager.error(e.message ?: i18n.getString(R.string.error_network))
                    }
                    .collect { chatContexts ->
                        updateState {
                            copy(
                                isRefreshing = false,
                                chatContexts = chatContexts,
                                error = null
                            )
                        }
                    }
            } catch (e: CancellationException) {
                // Rethrown so that a refresh cancelled by a newer one ends quietly instead of
                // falling into the generic handler and showing an error toast.
                throw e
            } catch (e: Exception) {
                logger.e(e, "Exception in refreshChatList")
                updateState { copy(isRefreshing = false) }
                ToastManager.error(e.message ?: i18n.getString(R.string.error_network))
            }
        }
    }

    /**
     * 加载更多聊天列表（下一页）
     */
    fun loadMoreChatList() {
        // Checked before launching: nothing is requested while a page load is already marked in
        // flight, or after a load found no further pages.
        if (currentState.isLoadingMore || !currentState.hasMorePages) {
            logger.d("🚫 Skip loadMore: isLoadingMore=${currentState.isLoadingMore}, hasMorePages=${currentState.hasMorePages}")
            return
        }

        launch {
            try {
                // Derived from the stored page, so after loadChatList sets currentPage to 1 this
                // requests page 2, and currentPage advances only when that page emits.
                val nextPage = currentState.currentPage + 1
                logger.d("📄 Loading more: page $nextPage")
                updateState { copy(isLoadingMore = true) }

                chatRepository.getChatContexts(nextPage)
                    .catch { e ->
                        logger.e(e, "Failed to load more chat list")
                        // A failed page marks the list as exhausted, so further load-more calls
                        // are skipped until loadChatList resets hasMorePages.
                        updateState { copy(isLoadingMore = false, hasMorePages = false) }
                    }
                    .collect { chatContexts ->
                        val previousSize = currentState.chatContexts.size
                        val newSize = chatContexts.size
                        // Each emission is treated as the full list loaded so far, so growth means
                        // more may follow. For example, 20 items before and 40 now gives true,
                        // while 20 before and 20 now gives false and stops paging.
                        val hasMore = newSize > previousSize
                        logger.d("📄 Loaded page $nextPage: previous=$previousSize, new=$newSize, hasMore=$hasMore")

                        updateState {
                            copy(
                                isLoadingMore = false,
                                chatContexts = chatContexts,
                                error = null,
                                currentPage = nextPage,
                                hasMorePages = hasMore
                            )
                        }
                    }
            } catch (e: Exception) {
                logger.e(e, "Exception in loadMoreChatList")
                updateState { copy(isLoadingMore = false, hasMorePages = false) }
            }
        }
    }

    /**
     * 删除聊天记录
     * @param contextId 聊天ID
     */
    fun deleteChat(contextId: String) {
        launch {
            // A Loading result is ignored in both this method and togglePinChat, which leaves the
            // state unchanged.
            when (val result = chatRepository.deleteChatContext(contextId)) {
                is Result.Success -> {
                    ToastManager.success(i18n.getString(R.string.chat_list_deleted))
                    // Removes every entry with this id from the local list, and only after the
                    // repository confirms the delete. On error the list is left as is.
                    updateState {
                        copy(
                            chatContexts = chatContexts.filter { it.id != contextId }
                        )
                    }
                }
                is Result.Error -> {
                    logger.e(result.exception, "Delete failed")
                    ToastManager.error(result.exception.message ?: i18n.getString(R.string.chat_list_delete_failed))
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * 置顶/取消置顶聊天
     *
     * @param contextId 聊天ID
     * @param isPinned 是否置顶
     */
    fun togglePinChat(contextId: String, isPinned: Boolean) {
        launch {
            when (val result = chatRepository.togglePinChat(contextId, isPinned)) {
                is Result.Success -> {
                    // The toast text follows the requested isPinned value, not the chat's previous
                    // state.
                    val message = when (isPinned) {
                        true -> i18n.getString(R.string.chat_list_pinned)
                        false -> i18n.getString(R.string.chat_list_unpinned)
                    }
                    ToastManager.success(message)

                    updateState {
                        // Only the matching chat gets the new pinned flag, and the order of the
                        // list is left as it is.
                        val updated = chatContexts.map { chat ->
                            if (chat.id == contextId) chat.copy(isPinned = isPinned) else chat
                        }
                        copy(
                            chatContexts = updated
                        )
                    }
                }
                is Result.Error -> {
                    val errorMessage = result.exception.message ?: i18n.getString(R.string.chat_list_operation_failed)
                    ToastManager.error(errorMessage)
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * 打开聊天（发送UI事件）
     */
    fun openChat(contextId: String) {
        launch {
            // Runs inside launch because emit suspends while collectors are present.
            _uiEvent.emit(ChatListUiEvent.NavigateToChat(contextId))
        }
    }

    /**
     * 清除错误
     */
    fun clearError() {
        // Runs synchronously without launching, so the error clears at once.
        updateState { copy(error = null) }
    }
}
