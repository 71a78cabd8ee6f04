/*
 * Switches the chat screen to a context: cached messages are shown at once, the paging window is
 * seeded from them, and per-conversation UI state is cleared. Only after that are the detail and
 * message observers attached. Session initialization is launched in viewModelScope, so this
 * function returns without waiting for it.
 */
package com.landalix.features.chat.ui.detail

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.landalix.features.chat.domain.entity.MessagePagingState
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * 加载聊天详情协程
 *
 * 流程：从缓存加载消息并重置状态 -> 观察聊天详情 -> 设置消息观察者 -> 后台初始化会话。
 */
internal suspend fun ChatDetailViewModel.runLoadChatDetail(
    action: ChatDetailEvent.LoadChatDetail,
    startTime: Long,
) {
    val contextId = action.contextId

    // 1. 从缓存获取消息
    val cachedMessages = messageManager.getCachedMessages(contextId)
    updateState {
        // 根据缓存消息的首尾时间和消息ID建立分页状态
        val initialPaging = if (cachedMessages.isNotEmpty()) {
            MessagePagingState(
                firstTimestamp = cachedMessages.firstOrNull()?.createdAt
                    ?.toInstant(TimeZone.currentSystemDefault())
                    ?.toEpochMilliseconds(),
                lastTimestamp = cachedMessages.lastOrNull()?.createdAt
                    ?.toInstant(TimeZone.currentSystemDefault())
                    ?.toEpochMilliseconds(),
                loadedMessageIds = cachedMessages.map { it.id }.toSet(),
            )
        } else {
            // An empty cache falls back to MessagePagingState's defaults.
            MessagePagingState()
        }
        // 切换上下文时重置会话相关状态
        copy(
            isLoading = false,
            errorMessage = null,
            pagingState = initialPaging,
            messages = cachedMessages,
            isStreaming = false,
            inputText = TextFieldValue(""),
            pendingMessages = emptyList(),
            quickReplies = emptyList(),
            isTyping = false,
            unreadCount = 0,
            showScrollToBottom = false,
            isRecording = false,
            streamingContent = "",
            isSelectionMode = false,
            selectedMessageIds = emptySet(),
            showDeleteDialog = false,
            isRetrying = false,
            retryMessageId = null,
        )
    }

    // 计算加载时间
    val loadTime = (System.currentTimeMillis() - startTime).toInt()

    // The logged load time covers only the cache read and state reset, measured from the caller's
    // startTime.
    logger.d("══════════════════════════════════════")
    logger.d("✅ CONTEXT SWITCH COMPLETED")
    logger.d("  Context: $contextId")
    logger.d("  Messages loaded: ${cachedMessages.size}")
    logger.d("  Load time: ${loadTime}ms")
    logger.d("  State reset: YES")
    logger.d("  isNewContext: ${action.isNewContext}")
    logger.d("══════════════════════════════════════")

    // 2. 开始观察聊天详情
    observeChatDetail(contextId, action.isNewContext)

    // 3. 设置消息观察者
    setupMessageObserver(contextId)

    // 4. 后台初始化会话
    viewModelScope.launch {
        // This is launched rather than awaited, so both observers are registered before the
        // session is initialized.
        runInitializeChat(contextId)
    }
}
