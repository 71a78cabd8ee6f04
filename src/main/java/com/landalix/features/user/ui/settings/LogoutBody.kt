package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager

internal suspend fun UserSettingsViewModel.logoutBody() {
    when (val result = manageUserSettingsUseCase.logout()) {
        is Result.Success -> {
            // Reset all user-bound state after a successful logout
            updateState {
                copy(
                    isLoading = false,
                    settings = null,
                    linkedAccounts = emptyList(),
                    error = null,
                    showLanguageDialog = false,
                    showThemeDialog = false,
                    showLogoutDialog = false,
                    showClearCacheDialog = false,
                    showDeleteAccountDialog = false,
                    nickname = "",
                    phoneNumber = "",
                    avatarUrl = "",
                    userEmail = "",
                    verificationCode = "",
                    isEmailVerified = true,
                    emailError = null,
                    username = "",
                    isCodeSent = false,
                    codeCountdown = 0,
                    oldPassword = "",
                    newPassword = "",
                    confirmPassword = "",
                    isPasswordVisible = false,
                    passwordStrength = 0
                )
            }
            // Runs after the state reset and before navigation.
            userCenter.clear()
            sendEffect(UserSettingsEffect.NavigateToHome)
            ToastManager.success(getOperationMessage(this.i18n, "logout", true))
        }
        is Result.Error -> {
            result.exception
            // On failure only settings and loading are reset and no error is shown. Other user
            // fields and userCenter are left as they were, and no toast is shown.
            updateState {
                copy(
                    isLoading = false,
                    settings = null,
                    error = null
                )
            }
            // Both outcomes navigate home, so logout never leaves the user on this screen.
            sendEffect(UserSettingsEffect.NavigateToHome)
        }
        is Result.Loading -> Unit
    }
}
