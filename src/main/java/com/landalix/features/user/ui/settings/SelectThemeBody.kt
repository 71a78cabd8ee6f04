/*
 * Saves settings changed by the theme picker. On success it stores the returned settings, closes
 * the theme dialog and shows a success toast.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.user.domain.entity.UserSettings

internal suspend fun UserSettingsViewModel.selectThemeBody(updatedSettings: UserSettings) {
    when (val result = manageUserSettingsUseCase.updateCurrentUserSettings(updatedSettings)) {
        is Result.Success -> {
            updateState { copy(settings = result.data, showThemeDialog = false) }
            ToastManager.success(getOperationMessage(this.i18n, "theme_update", true))
        }
        is Result.Error -> updateState {
            copy(isLoading = false, error = result.exception.message)
        }
        is Result.Loading -> Unit
    }
}
