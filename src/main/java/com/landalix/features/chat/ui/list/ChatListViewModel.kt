/*
 * Drives the chat list screen. loadChatList collects the repository's chat-context flow into
 * state, while delete and pin call the repository once and then patch the list already in state
 * instead of reloading it. One-off navigation and message events go out on a separate shared flow,
 * and loading, error and list data live in the ChatListState held by the base view model. Load
 * failures reach state only while no contexts are shown, so a failing refresh keeps the existing
 * list visible.
 */
package com.landalix.features.chat.ui.list

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.SimpleViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.features.chat.domain.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch

/**
 * 聊天列表 ViewModel
 */
@HiltViewModel
class ChatListViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val logger: Logger,
    private val i18n: I18nProvider
) : SimpleViewModel<ChatListState>(ChatListState()) {

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<ChatListUiEvent>()
    val uiEvent: SharedFlow<ChatListUiEvent> = _uiEvent.asSharedFlow()

    /**
     * 加载聊天列表
     */
    fun loadChatList() {
        // Marks loading and clears any earlier error before collecting, so the screen shows
        // loading until the first list arrives or a failure is recorded.
        updateState { let { it.copy(isLoading = true, error = null) }}
        launch {
            try {
                // Only the first emitted list turns isLoading off; later emissions just replace
                // chatContexts and clear the error.
                var isFirstEmission = true
                chatRepository.getChatContexts(1)
                    .catch { e ->
                        logger.e(e, "Failed to load chat list")
                        // When contexts are already shown, the failure is only logged and state is
                        // left as it was.
                        if (currentState.chatContexts.isEmpty()) {
                            updateState { let { it.copy(
                                isLoading = false,
                                error = e.message ?: "加载聊天列表失败"
                            ) }}
                        }
                    }
                    .collect { contexts ->
                        if (isFirstEmission) {
                            // For example, an empty first emission still ends loading, leaving an
                            // empty list with no error.
                            updateState { let { it.copy(isLoading = false, chatContexts = contexts, error = null) }}
                            isFirstEmission = false
                        } else {
                            updateState { let { it.copy(chatContexts = contexts, error = null) }}
                        }
                    }
            } catch (e: Exception) {
                // The outer try handles exceptions thrown outside the catch operator, such as from
                // the collect block, with the same empty-list rule.
                logger.e(e, "Exception in loadChatList")
                if (currentState.chatContexts.isEmpty()) {
                    updateState { let { it.copy(
                        isLoading = false,
                        error = e.message ?: "加载聊天列表失败"
                    ) }}
                }
            }
        }
    }

    /**
     * 打开聊天
     */
    fun openChat(contextId: String) {
        launch {
            // Navigation is sent as an event rather than state so it is handled once; launch is
            // needed because emit suspends.
            _uiEvent.emit(ChatListUiEvent.NavigateToChat(contextId))
        }
    }

    /**
     * 删除聊天
     */
    fun deleteChat(contextId: String) {
        launch {
            when (val result = chatRepository.deleteChatContext(contextId)) {
                is Result.Success -> {
                    _uiEvent.emit(ChatListUiEvent.ShowMessage(i18n.getString(AppResources.string.chat_list_deleted)))
                    // The deleted context is filtered out by id locally; if no id matches, the
                    // list is unchanged.
                    updateState { let { state ->
                        state.copy(
                            chatContexts = state.chatContexts.filter { it.id != contextId }
                        )
                    }}
                }
                is Result.Error -> {
                    // Delete failures are logged, while toggle failures below only show a message.
                    logger.e(result.exception, "Delete failed")
                    _uiEvent.emit(ChatListUiEvent.ShowMessage(
                        result.exception.message ?: i18n.getString(AppResources.string.chat_list_delete_failed)
                    ))
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * 置顶/取消置顶聊天
     */
    fun togglePinChat(contextId: String, isPinned: Boolean) {
        launch {
            // isPinned is the requested new value, and it also selects the success message.
            when (val result = chatRepository.togglePinChat(contextId, isPinned)) {
                is Result.Success -> {
                    _uiEvent.emit(ChatListUiEvent.ShowMessage(
                        if (isPinned) i18n.getString(AppResources.string.chat_list_pinned)
                        else i18n.getString(AppResources.string.chat_list_unpinned)
                    ))
                    // 更新状态
                    updateState { let { state ->
                        state.copy(
                            chatContexts = state.chatContexts.map { context ->
                                if (context.id == contextId) {
                                    // Only the context with the matching id is copied; all others
                                    // are kept as they were.
                                    context.copy(isPinned = isPinned)
                                } else {
                                    context
                                }
                            }
                        )
                    }}
                }
                is Result.Error -> {
                    _uiEvent.emit(ChatListUiEvent.ShowMessage(
                        result.exception.message ?: i18n.getString(AppResources.string.chat_list_operation_failed)
                    ))
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * 清除错误
     */
    fun clearError() {
        // Resets only the error, leaving the list and loading flag untouched.
        updateState { let { it.copy(error = null) }}
    }
}
