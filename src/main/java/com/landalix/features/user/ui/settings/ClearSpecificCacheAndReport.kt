/*
 * Clears one cache type through the use case and reports the result. Success toasts the type's
 * localized name with the formatted payload, reloads the size and ends loading; failure stores a
 * localized error naming the type.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.user.domain.entity.CacheType
import com.landalix.features.user.domain.entity.getDisplayName

private suspend fun UserSettingsViewModel.clearSpecificCacheAndReport(cacheType: CacheType) {
    when (val result = manageUserSettingsUseCase.clearSpecificCache(cacheType)) {
        is Result.Success -> {
            // The success payload is formatted by formatBytes and shown as the freed amount.
            val freedSpace = formatBytes(result.data)
            ToastManager.success(
                i18n.getString(
                    AppResources.string.message_cache_cleared,
                    cacheType.getDisplayName(i18n),
                    freedSpace
                )
            )
            loadCacheSize()
            updateState { it.finishClearSpecificCache() }
        }
        is Result.Error -> updateState {
            it.showClearSpecificCacheError(i18n, cacheType, result)
        }
        is Result.Loading -> { }
    }
}

private fun UserSettingsState.finishClearSpecificCache(): UserSettingsState = copy(
    isLoading = false
)

private fun UserSettingsState.showClearSpecificCacheError(
    i18n: I18nProvider,
    cacheType: CacheType,
    result: Result.Error
): UserSettingsState = copy(
    isLoading = false,
    error = i18n.getString(
        AppResources.string.error_cache_clear_failed,
        cacheType.getDisplayName(i18n),
        result.exception.message ?: "Unknown error"
    )
)
