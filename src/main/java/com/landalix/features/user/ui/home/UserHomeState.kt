package com.landalix.features.user.ui.home

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.shared.data.api.AgentInfo
import com.landalix.features.shared.data.api.UserProfileData

/**
 * Represents the UI state of the Home screen.
 *
 * @param isLoading Indicates whether a data-fetching operation is ongoing.
 * @param userProfile Contains details of the user's profile, or null if unavailable.
 * @param currencyBalances A map of currency identifiers to their balance amounts
 * @param agentConfigInfo Contains agent configuration details, or null if unavailable.
 * @param twitterJoinLink The Twitter join link, or null if not set.
 * @param discordJoinLink The Discord join link, or null if not set.
 * @param error An optional error message to display.
 * @param showProfileEditDialog Whether the profile edit dialog is visible.
 * @param showSettingsScreen Whether the settings screen is visible.
 */
data class UserHomeState(
    val isLoading: Boolean = false,
    val userProfile: UserProfileData? = null,
    val currencyBalances: Map<String, String> = emptyMap(),
    val agentConfigInfo: AgentInfo? = null,
    val twitterJoinLink: String? = null,
    val discordJoinLink: String? = null,
    val error: String? = null,
    val showProfileEditDialog: Boolean = false,
    val showSettingsScreen: Boolean = false,
) : UiState
