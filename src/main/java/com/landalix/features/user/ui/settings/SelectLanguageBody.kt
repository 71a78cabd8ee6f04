/*
 * Switches the app language. It closes the dialog, puts the new locale into the state at once,
 * applies it through localeManager and, when settings already existed, persists them. A success
 * toast follows whether the save succeeded, failed or was skipped. Only a thrown exception becomes
 * an error state.
 */
package com.landalix.features.user.ui.settings

import android.content.Context
import com.landalix.core.common.api.i18n.getOperationMessage
import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.user.domain.entity.Theme
import com.landalix.features.user.domain.entity.UserSettings
import java.util.Locale
import kotlinx.coroutines.delay

internal suspend fun UserSettingsViewModel.selectLanguageBody(
    activityContext: Context?,
    locale: Locale,
    currentSettings: UserSettings?
) {
    try {
        updateState { copy(isLoading = false, showLanguageDialog = false) }
        // The caller's activity context is preferred, and the ViewModel's own context is used only
        // when none is passed.
        val contextToUse = activityContext ?: this.context

        updateState {
            copy(
                isLoading = false,
                settings = currentSettings?.copy(locale = locale) ?: UserSettings(
                    userId = "current",
                    locale = locale,
                    theme = Theme.SYSTEM,
                    notificationsEnabled = false
                )
            )
        }
        delay(50L)
        localeManager.setLocale(locale, contextToUse)
        delay(100L)
        // The returned locale is not used.
        localeManager.getCurrentLocale()

        currentSettings?.let { settings ->
            val updatedSettings = settings.copy(locale = locale)
            when (val result = manageUserSettingsUseCase.updateCurrentUserSettings(updatedSettings)) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isLoading = false,
                            settings = result.data
                        )
                    }
                }
                is Result.Error -> {
                    // A failed save only logs a warning, and the state keeps the locale set above.
                    logger.w("UserSettingsViewModel", "⚠️ 更新本地存储失败: ${result.exception.message}")
                }
                is Result.Loading -> Unit
            }
        }

        ToastManager.success(getOperationMessage(this.i18n, "language_update", true))
    } catch (e: Exception) {
        logger.e("UserSettingsViewModel", "❌ 语言切换失败", e)
        updateState {
            copy(
                isLoading = false,
                error = e.message
            )
        }
    }
}
