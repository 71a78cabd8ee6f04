/*
 * Immutable UI state of the username setup screen, with its loading, saving, validation and error
 * fields.
 */
package com.landalix.features.user.ui.username

import com.landalix.core.common.api.mvi.UiState

data class UsernameSetupState(
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val username: String = "",
    val usernameError: String? = null,
    val isCheckingUsername: Boolean = false,
    val isUsernameValidated: Boolean = false,
    val error: String? = null
) : UiState {
    /**
     * Continuing is allowed only for a non-blank, validated name with no error, and only while no
     * check or save is running.
     */
    val canContinue: Boolean get() = username.isNotBlank() && usernameError == null && !isCheckingUsername && !isSaving && isUsernameValidated
}
