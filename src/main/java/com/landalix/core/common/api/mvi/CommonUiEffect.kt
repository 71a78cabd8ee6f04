package com.landalix.core.common.api.mvi

import com.landalix.core.common.api.result.SiyaException

/**
 * Common UI effects shared across all screens.
 *
 * These effects can be emitted from any feature for common actions like
 * navigation back, showing messages, etc.
 */
sealed class CommonUiEffect : UiEffect {

    /**
     * Navigate back in the navigation stack.
     */
    data object NavigateBack : CommonUiEffect()

    /**
     * Show a message to the user.
     *
     * @param message The message to display
     */
    data class ShowMessage(val message: String) : CommonUiEffect()

    /**
     * Show an error to the user.
     *
     * @param exception The error to display
     */
    data class ShowError(val exception: SiyaException) : CommonUiEffect()
}
