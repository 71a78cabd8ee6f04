/*
 * Refreshes a chat screen in a fixed order within one suspend call. It first invalidates the
 * cached chat detail for the context, then reloads the theme, then loads the detail info, and then
 * reinitializes the session. A failed theme or detail load is only logged. The previous value
 * stays in state, and the later steps still run. needsRefreshAfterSettings is cleared at the end
 * whether the loads succeeded or not.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatTheme
import kotlinx.coroutines.flow.first

internal suspend fun ChatDetailViewModel.refreshChatDetail(contextId: String) {
    // 1. 清除ChatDetailInfo缓存
    logger.d("🗑️ Invalidating cache before refresh...")
    // The cache is invalidated before the detail load below, so that load does not start from the
    // cached entry.
    chatRepository.invalidateChatDetailCache(contextId)

    // 2. 重新加载Theme
    when (val themeResult = chatDetailLoader.loadChatTheme(contextId)) {
        is Result.Success -> {
            val theme = themeResult.data
            logger.d("🎨 Theme reloaded: ${theme.id}")
            updateState { withTheme(theme) }
        }

        is Result.Error -> {
            logger.e("❌ Failed to reload theme: ${themeResult.exception.message}")
        }

        is Result.Loading -> {
        }
    }

    // 3. 强制从网络重新加载ChatDetailInfo
    logger.d("📥 Force reloading ChatDetailInfo from network...")
    // first() takes the stream's first emission and stops collecting. If that value is Loading,
    // nothing is written to state.
    val result = chatDetailLoader.observeChatDetailUpdates(contextId).first()

    when (result) {
        is Result.Success -> {
            val chatDetailInfo = result.data
            logger.d("✅ ChatDetailInfo reloaded successfully from network")
            logger.d("  - enablePin: ${chatDetailInfo.settings.enablePin}")
            logger.d("  - enableFullScreen: ${chatDetailInfo.settings.enableFullScreen}")
            // modelSettings is nullable, so the temperature is logged as null when it is absent.
            logger.d("  - temperature: ${chatDetailInfo.settings.modelSettings?.temperature}")
            logger.d("  - respondSettingId: ${chatDetailInfo.settings.respondSettingId}")
            logger.d("  - chatBackgroundImgUrl: ${chatDetailInfo.settings.chatBackgroundImgUrl}")
            logger.d("  - bondsSettings: ${chatDetailInfo.settings.bondsSettings}")
            logger.d("  - chatInstructions: ${chatDetailInfo.settings.chatInstructions.size} items")

            // 更新到State
            updateState { withDetailInfo(chatDetailInfo) }
        }

        is Result.Error -> {
            logger.e("❌ Failed to reload chat detail: ${result.exception.message}")
        }

        is Result.Loading -> {
        }
    }

    // 4. 重新初始化会话
    sessionManager.initializeChat(contextId, null, null)

    // 5. 重置标志
    needsRefreshAfterSettings = false

    logger.d("✅ Refresh completed for context: $contextId")
}

/**
 * Applying detail info also ends the loading state. The theme is left unchanged.
 */
private fun ChatDetailState.withDetailInfo(detailInfo: ChatDetailInfo): ChatDetailState {
    return copy(isLoading = false, detailInfo = detailInfo)
}

/**
 * Only the theme is replaced. isLoading is untouched, so a reloaded theme alone does not end
 * loading.
 */
private fun ChatDetailState.withTheme(theme: ChatTheme): ChatDetailState {
    return copy(theme = theme)
}
