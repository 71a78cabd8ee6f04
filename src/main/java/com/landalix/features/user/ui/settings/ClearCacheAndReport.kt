/*
 * Clears all cache through the use case. On success it zeroes the shown size, toasts the summary
 * and reloads the size; on failure it stores an error.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager

private suspend fun UserSettingsViewModel.clearCacheAndReport() {
    when (val result = manageUserSettingsUseCase.clearCache()) {
        is Result.Success -> {
            val clearResult = result.data
            updateState { it.resetCacheSize() }
            ToastManager.success(clearResult.summaryMessage)
            // The reset set cacheSizeInfo to null, so this reload refills it with a fresh reading.
            loadCacheSize()
        }
        is Result.Error -> updateState { it.showCacheClearError(result) }
        is Result.Loading -> { }
    }
}

private fun UserSettingsState.resetCacheSize(): UserSettingsState = copy(
    isLoading = false,
    cacheSizeInfo = null,
    cacheSize = "0 B"
)

private fun UserSettingsState.showCacheClearError(
    result: Result.Error
): UserSettingsState = copy(
    isLoading = false,
    error = "清除缓存失败: ${result.exception.message}"
)
