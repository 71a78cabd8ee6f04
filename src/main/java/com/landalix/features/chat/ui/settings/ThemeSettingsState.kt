/*
 * Immutable snapshot of the theme settings screen: loading and saving flags, chat context, agent
 * and settings data, current and selectable themes, and an optional error.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.features.chat.domain.entity.AgentContextInfo
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatTheme

data class ThemeSettingsState(
    val isLoading: Boolean = false,
    val contextId: String = "",
    val agentInfo: AgentContextInfo? = null,
    val chatSettings: ChatDetailSettings? = null,
    val currentTheme: ChatTheme = getDefaultTheme(),
    val availableThemes: List<ChatTheme> = getAvailableThemes(),
    val error: String? = null,
    val isSaving: Boolean = false
)
