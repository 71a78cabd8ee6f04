package com.landalix.core.common.api.mvi

import com.landalix.core.common.api.result.SiyaException

/**
 * Interface for UI states that can have errors.
 *
 * Useful for composable patterns where you want to show error UI.
 */
interface ErrorState {
    /**
     * Null means there is no error to show; BaseUiState defaults to null.
     */
    val error: SiyaException?
}
