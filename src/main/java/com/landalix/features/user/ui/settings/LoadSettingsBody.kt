/*
 * Fills email and username from the cached user, then fetches stored settings and, on success,
 * loads the cache size. Any error result or thrown exception ends loading and stores its message.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.result.Result

internal suspend fun UserSettingsViewModel.loadSettingsBody() {
    try {
        val cachedUser = getCurrentUser()
        updateState {
            copy(
                userEmail = cachedUser?.email ?: "",
                isEmailVerified = cachedUser?.email.isNullOrBlank().not(),
                username = cachedUser?.username ?: ""
            )
        }

        when (val result = manageUserSettingsUseCase.getCurrentUserSettings()) {
            is Result.Success -> {
                updateState { copy(isLoading = false, settings = result.data) }
                loadCacheSize()
            }
            is Result.Error -> updateState { copy(isLoading = false, error = result.exception.message) }
            is Result.Loading -> Unit
        }
    } catch (e: Exception) {
        updateState { copy(isLoading = false, error = e.message) }
    }
}
