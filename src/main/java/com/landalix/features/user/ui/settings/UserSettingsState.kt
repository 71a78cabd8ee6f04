package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.shared.domain.models.BlockedAgentInfo
import com.landalix.features.user.domain.entity.CacheSizeInfo
import com.landalix.features.user.domain.entity.UserSettings

/**
 * User settings state
 *
 * Represents the UI state of the user settings screen
 */
data class UserSettingsState(
    val isLoading: Boolean = false,
    val userSettings: UserSettings? = null,
    val blockedAgents: List<BlockedAgentInfo> = emptyList(),
    val showUnblockedPrompt: Boolean = false,
    val unblockedAgentId: String? = null,
    val cacheSize: String = "Loading...",
    val cacheSizeReal: String = "",
    val imageCacheSize: String = "",
    val documentCacheSize: String = "",
    val logCacheSize: String = "",
    val audioCacheSize: String = "",
    val videoCacheSize: String = "",
    val cacheSizeInfo: CacheSizeInfo? = null,
    val error: String? = null,
    val appVersionName: String = "",
    // Dialog states
    val showLanguageDialog: Boolean = false,
    val showThemeDialog: Boolean = false,
    val showDeleteAccountDialog: Boolean = false,
    val showLogoutDialog: Boolean = false,
    val showDocumentDialog: Boolean = false,
    val showCacheDetailDialog: Boolean = false,
    val showBlockedAgentsDialog: Boolean = false,
    val documentTitle: String = "",
    val documentContent: String = "",
    val passwordInput: String = "",
    val verificationCodeInput: String = "",
    val verificationToken: String = "",
    val userEmail: String = "",
    val emailInput: String = "",
    val hasEmail: Boolean = true,
    val hasLoginPassword: Boolean = false,
    val hasAcceptedPrivacyPolicy: Boolean = false,
    val emailError: String? = null,
    val username: String = "",
    val isSettingPassword: Boolean = false,
    val isSendingCode: Boolean = false,
    val isCodeSent: Boolean = false,
    val countdown: Int = 0,
    val pwdError: String? = null,
    val deleteReason: String = "",
    val deleteVerificationCode: String = "",
    val deleteVerificationToken: String = "",
    val showDeleteSecondConfirm: Boolean = false,
    val isDeletingAccount: Boolean = false,
    val isDeleteCodeSent: Boolean = false,
    val deleteCountdown: Int = 0
) : UiState
