/*
 * Starts or resumes a chat for the agent shown on the detail screen, ending in a navigation
 * effect. It checks the auth state once, then reads the agent id and last chat context from the
 * view model's current state. An existing context is reused unless forceNew is set. Otherwise the
 * chat repository creates a new context and session while isStartingChat is raised. That flag is
 * cleared when the create call returns success or error.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import kotlinx.coroutines.flow.first

internal suspend fun AgentDetailViewModel.startChatWork(forceNew: Boolean) {
    // first() takes only the current auth value and stops collecting, so later login changes are
    // not observed here.
    val isLoggedIn = authRepository.observeAuthState().first()
    if (!isLoggedIn) {
        logger.d("用户未登录，导航到登录页面")
        sendEffect(AgentDetailEffect.NavigateToAuth)
        return
    }

    val agentId = currentState.agentDetail?.agent?.id
    if (agentId == null) {
        logger.e("Agent ID为空")
        ToastManager.error(i18n.getString(AppResources.string.agent_info_error))
        return
    }

    val lastContext = currentState.agentDetail?.lastContext
    var contextId: String
    // The category comes from the last context even when a new context is created, and is null
    // when there is no last context.
    val agentCategoryId: String? = lastContext?.agentCategoryId
    var isNewContext: Boolean

    // Example: a last context with forceNew false reuses that contextId with isNewContext false.
    // forceNew true, or no last context, creates a new one with isNewContext true.
    if (lastContext != null && !forceNew) {
        logger.d("继续聊天，使用现有 contextId=${lastContext.contextId}")
        contextId = lastContext.contextId
        isNewContext = false
    } else {
        logger.d("创建新聊天，agentId=$agentId")
        // Besides raising the flag, this clears any earlier error before the network call.
        updateState { markChatStarting() }

        when (val result = chatRepository.createChatContextAndSession(agentId)) {
            is Result.Success -> {
                contextId = result.data.contextId
                logger.d("✅ 聊天创建成功: contextId=${result.data.contextId}")
                updateState { clearChatStarting() }
            }
            is Result.Error -> {
                val errorMessage = result.exception.message
                    ?: i18n.getString(AppResources.string.agent_start_chat_failed)
                logger.e("❌ 创建聊天失败: $errorMessage", result.exception)
                updateState { clearChatStarting() }
                ToastManager.error(errorMessage)
                return
            }
            is Result.Loading -> return
        }
        isNewContext = true
    }

    logger.d("导航到聊天页面: contextId=$contextId, agentCategoryId=$agentCategoryId, isNewContext=$isNewContext")
    sendEffect(
        AgentDetailEffect.NavigateToChat(
            contextId = contextId,
            agentCategoryId = agentCategoryId,
            isNewContext = isNewContext
        )
    )
}

private fun AgentDetailState.markChatStarting(): AgentDetailState {
    return copy(
        error = null,
        isStartingChat = true
    )
}

private fun AgentDetailState.clearChatStarting(): AgentDetailState {
    return copy(
        isStartingChat = false
    )
}
