/*
 * Fetches the chat theme for one context through chatDetailLoader each time it is invoked, and
 * stores it in state on success.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result

/**
 * 加载聊天主题。
 */
private class ObserveChatThemeLoader(
    private val viewModel: ChatDetailViewModel,
    private val contextId: String,
) {
    suspend operator fun invoke() {
        // On Error the previous chatTheme stays in state and only the message is logged, while
        // Loading changes nothing.
        when (val result = viewModel.chatDetailLoader.loadChatTheme(contextId)) {
            is Result.Success -> {
                viewModel.logger.d("🎨 Theme loaded: ${result.data.id}")
                viewModel.updateState {
                    copy(
                        chatTheme = result.data,
                    )
                }
            }

            is Result.Error ->
                viewModel.logger.e("❌ Failed to load theme: ${result.exception.message}")

            is Result.Loading -> Unit
        }
    }
}
