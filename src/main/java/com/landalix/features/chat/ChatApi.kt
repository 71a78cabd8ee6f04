/*
 * Gathers the Chat feature's screen composables into one object, so callers reach them without
 * importing the ui subpackages. Each function passes its arguments straight to the matching screen
 * in the tab, detail, settings or search package. The object keeps no state of its own. Navigation
 * stays with the caller: each screen reports user actions only through the lambdas it is given,
 * and a few of those are renamed on the way.
 */
package com.landalix.features.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Public entry points for the Chat feature's screens.
 * Each screen delegates to the screen implementation of the same name.
 */
object ChatApi {
    @Composable
    fun ChatTabScreen(
        onNavigateToChat: (contextId: String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        com.landalix.features.chat.ui.tab.ChatTabScreen(onNavigateToChat = onNavigateToChat, modifier = modifier)
    }

    @Composable
    fun ChatDetailScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        chatId: String? = null,
        onNavigateToSettings: (String) -> Unit,
        onNavigateBack: () -> Unit,
        onNavigateToAgentDetail: (String) -> Unit
    ) {
        // chatId is forwarded as highlightMessageId and stays null when the caller gives none. The
        // back, settings and agent-detail lambdas are renamed to the detail screen's onBackClick,
        // onSettingsClick and onAgentDetailClick.
        com.landalix.features.chat.ui.detail.ChatDetailScreen(
            contextId = contextId,
            modifier = modifier,
            highlightMessageId = chatId,
            onSettingsClick = onNavigateToSettings,
            onBackClick = onNavigateBack,
            onAgentDetailClick = onNavigateToAgentDetail
        )
    }

    @Composable
    fun ChatSettingsScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit,
        onNavigateToSearchMessages: (String) -> Unit,
        onNavigateToChatInstructions: (String) -> Unit,
        onNavigateToBondSettings: (String) -> Unit,
        onNavigateToThemeSettings: (String) -> Unit,
        onNavigateToBackgroundSettings: (String) -> Unit
    ) {
        // All six callbacks pass through under their own names, so a new settings destination
        // needs a parameter both here and in the settings screen.
        com.landalix.features.chat.ui.settings.ChatSettingsScreen(
            contextId = contextId,
            modifier = modifier,
            onNavigateBack = onNavigateBack,
            onNavigateToSearchMessages = onNavigateToSearchMessages,
            onNavigateToChatInstructions = onNavigateToChatInstructions,
            onNavigateToBondSettings = onNavigateToBondSettings,
            onNavigateToThemeSettings = onNavigateToThemeSettings,
            onNavigateToBackgroundSettings = onNavigateToBackgroundSettings
        )
    }

    /**
     * BondSettingsScreen, ThemeSettingsScreen and ChatInstructionsScreen share one shape: a
     * contextId, an optional modifier and a back callback, with nothing else to forward.
     */
    @Composable
    fun BondSettingsScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit
    ) {
        com.landalix.features.chat.ui.settings.BondSettingsScreen(contextId = contextId, modifier = modifier, onNavigateBack = onNavigateBack)
    }

    @Composable
    fun ThemeSettingsScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit
    ) {
        com.landalix.features.chat.ui.settings.ThemeSettingsScreen(contextId = contextId, modifier = modifier, onNavigateBack = onNavigateBack)
    }

    @Composable
    fun ChatInstructionsScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit
    ) {
        com.landalix.features.chat.ui.settings.ChatInstructionsScreen(contextId = contextId, modifier = modifier, onNavigateBack = onNavigateBack)
    }

    /**
     * onNavigateToMessage yields both a contextId and a messageId, which a caller can route to
     * ChatDetailScreen's contextId and chatId.
     */
    @Composable
    fun ChatSearchScreen(
        contextId: String,
        onNavigateBack: () -> Unit,
        onNavigateToMessage: (contextId: String, messageId: String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The search screen takes no modifier of its own, so it is laid out inside one that does.
        Box(modifier = modifier) {
            com.landalix.features.chat.ui.search.ChatSearchScreen(contextId = contextId, onNavigateBack = onNavigateBack, onNavigateToMessage = onNavigateToMessage)
        }
    }
}
