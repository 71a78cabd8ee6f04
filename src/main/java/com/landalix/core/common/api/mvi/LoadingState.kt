package com.landalix.core.common.api.mvi

/**
 * Interface for UI states that can be loading.
 *
 * Useful for composable patterns where you want to show loading UI.
 */
interface LoadingState {
    /**
     * BaseUiState defaults this to false, so a new state starts idle.
     */
    val isLoading: Boolean
}
