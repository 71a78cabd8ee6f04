/*
 * Holds a read-only snapshot of the account tab: loading and error status, profile and agent data,
 * per-currency balances, social join links, and flags for showing the profile edit dialog or
 * settings screen.
 */
package com.landalix.features.user.ui.account

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.shared.data.api.AgentInfo
import com.landalix.features.shared.data.api.UserProfileData

/**
 * The defaults describe an idle tab with no data loaded. Each property is a val, so a change means
 * making a new state with copy().
 */
data class AccountTabState(
    val isLoading: Boolean = false,
    val userProfile: UserProfileData? = null,
    val currencyBalances: Map<String, String> = emptyMap(),
    val agentConfigInfo: AgentInfo? = null,
    val twitterJoinLink: String? = null,
    val discordJoinLink: String? = null,
    val error: String? = null,
    val showProfileEditDialog: Boolean = false,
    val showSettingsScreen: Boolean = false
) : UiState
