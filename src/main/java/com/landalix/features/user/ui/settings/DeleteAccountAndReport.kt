/*
 * Deletes the current account by building a request and calling the use case. On success it clears
 * the deleting flag and emits a navigate-home effect; on failure it stores the exception message
 * and clears the flag.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.result.Result
import com.landalix.features.user.domain.entity.DeleteAccountRequest

private suspend fun UserSettingsViewModel.deleteAccountAndReport(
    reason: String,
    verificationCode: String,
    token: String?
) {
    val request = DeleteAccountRequest(
        reason.takeIf { it.isNotBlank() },
        verificationCode,
        token
    )
    when (val result = manageUserSettingsUseCase.deleteCurrentAccount(request)) {
        is Result.Success -> {
            updateState { it.finishDeleteAccount() }
            sendEffect(UserSettingsEffect.NavigateToHome)
        }
        is Result.Error -> updateState { it.showDeleteAccountError(result) }
        is Result.Loading -> { }
    }
}

private fun UserSettingsState.finishDeleteAccount(): UserSettingsState = copy(
    isDeletingAccount = false
)

private fun UserSettingsState.showDeleteAccountError(
    result: Result.Error
): UserSettingsState = copy(
    error = result.exception.message,
    isDeletingAccount = false
)
