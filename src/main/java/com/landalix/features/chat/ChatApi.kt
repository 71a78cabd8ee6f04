package com.landalix.features.chat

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
        // The fully qualified name is required. An unqualified ChatTabScreen here resolves to this
        // member and would call itself without end.
        com.landalix.features.chat.ui.ChatTabScreen(onNavigateToChat, modifier)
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
        // Also positional. onNavigateToSettings and onNavigateToAgentDetail share a type, so their
        // order must match the target signature.
        com.landalix.features.chat.ui.ChatDetailScreen(
            contextId,
            modifier,
            chatId,
            onNavigateToSettings,
            onNavigateBack,
            onNavigateToAgentDetail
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
        // Arguments are passed by position. Five callbacks share the type (String) -> Unit, so
        // reordering the target's parameters would still compile but would swap where each one
        // navigates.
        com.landalix.features.chat.ui.ChatSettingsScreen(
            contextId,
            modifier,
            onNavigateBack,
            onNavigateToSearchMessages,
            onNavigateToChatInstructions,
            onNavigateToBondSettings,
            onNavigateToThemeSettings,
            onNavigateToBackgroundSettings
        )
    }

    @Composable
    fun BondSettingsScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit
    ) {
        com.landalix.features.chat.ui.BondSettingsScreen(contextId, modifier, onNavigateBack)
    }

    @Composable
    fun ThemeSettingsScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit
    ) {
        com.landalix.features.chat.ui.ThemeSettingsScreen(contextId, modifier, onNavigateBack)
    }

    @Composable
    fun ChatInstructionsScreen(
        contextId: String,
        modifier: Modifier = Modifier,
        onNavigateBack: () -> Unit
    ) {
        com.landalix.features.chat.ui.ChatInstructionsScreen(contextId, modifier, onNavigateBack)
    }

    @Composable
    fun ChatSearchScreen(
        contextId: String,
        onNavigateBack: () -> Unit,
        onNavigateToMessage: (contextId: String, messageId: String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Modifier is passed last here, as in this function's own signature, unlike the other
        // screens.
        com.landalix.features.chat.ui.ChatSearchScreen(contextId, onNavigateBack, onNavigateToMessage, modifier)
    }
}
