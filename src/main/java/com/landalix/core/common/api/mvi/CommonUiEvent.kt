package com.landalix.core.common.api.mvi

/**
 * Common UI events shared across all features.
 *
 * These events can be sent from any feature for common actions like
 * clearing errors, refreshing, etc.
 */
sealed class CommonUiEvent : UiEvent {

    /**
     * Clear the current error state.
     */
    data object ClearError : CommonUiEvent()

    /**
     * Retry the last failed operation.
     */
    data object Retry : CommonUiEvent()

    /**
     * Refresh data from the source.
     */
    data object Refresh : CommonUiEvent()
}
