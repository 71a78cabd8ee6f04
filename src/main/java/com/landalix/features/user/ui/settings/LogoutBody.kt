/*
 * Logs the user out through the use case and acts on the result. On success it wipes every
 * user-bound field of the state, clears userCenter, emits a navigation effect to home and shows a
 * success toast. On error only a failure toast follows.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager

internal suspend fun UserSettingsViewModel.logoutBody() {
    // A Loading result changes nothing, so isLoading stays at whatever value it already had.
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
            // userCenter is cleared only after the state reset, and before navigation is
            // requested.
            userCenter.clear()
            // Sent after both resets, so the home screen is reached with no data left from the
            // logged-out user.
            sendEffect(UserSettingsEffect.NavigateToHome)
            ToastManager.success(getOperationMessage(this.i18n, "logout", true))
        }
        is Result.Error -> {
            // On failure only loading is reset and an error toast is shown. User fields and
            // userCenter are left as they were, and the user stays on this screen.
            updateState {
                copy(
                    isLoading = false,
                    error = null
                )
            }
            // The toast text comes from the same "logout" operation key, with the success flag set
            // to false.
            ToastManager.error(getOperationMessage(this.i18n, "logout", false))
        }
        is Result.Loading -> Unit
    }
}
