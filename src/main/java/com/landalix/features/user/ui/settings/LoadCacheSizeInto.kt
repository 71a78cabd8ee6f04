/*
 * Reads the cache size from the use case into state. Success keeps the CacheSizeInfo and its
 * formatted total; failure shows a generic failure label as the size and a localized error with
 * the exception text.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.features.user.domain.entity.CacheSizeInfo

private suspend fun UserSettingsViewModel.loadCacheSizeInto() {
    when (val result = manageUserSettingsUseCase.getCacheSize()) {
        is Result.Success -> updateState { it.withCacheSize(result.data) }
        is Result.Error -> updateState { it.showCacheSizeError(i18n, result) }
        is Result.Loading -> { }
    }
}

/**
 * Leaves isLoading and any earlier error unchanged.
 */
private fun UserSettingsState.withCacheSize(
    info: CacheSizeInfo
): UserSettingsState = copy(
    cacheSizeInfo = info,
    cacheSize = info.formatTotalSize()
)

private fun UserSettingsState.showCacheSizeError(
    i18n: I18nProvider,
    result: Result.Error
): UserSettingsState = copy(
    cacheSize = i18n.getString(AppResources.string.error_operation_failed),
    error = (i18n.getString(AppResources.string.settings_cache_size_error)) + ": ${result.exception.message}"
)
