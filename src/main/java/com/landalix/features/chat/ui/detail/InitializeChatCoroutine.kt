/*
 * Starts a context's chat session through the session manager, other arguments null.
 */
package com.landalix.features.chat.ui.detail

/**
 * 初始化聊天会话
 */
internal suspend fun ChatDetailViewModel.runInitializeChat(contextId: String) {
    sessionManager.initializeChat(contextId, null, null)
}
