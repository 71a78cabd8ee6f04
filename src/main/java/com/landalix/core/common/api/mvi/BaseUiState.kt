package com.landalix.core.common.api.mvi

import androidx.compose.runtime.Stable
import com.landalix.core.common.api.result.SiyaException

/**
 * Base UI state with common loading and error properties.
 *
 * Most feature-specific UiStates should extend this and add their own properties.
 *
 * ## Usage
 *
 * ```kotlin
 * @Stable
 * data class HomeUiState(
 *     override val isLoading: Boolean = false,
 *     override val error: SiyaException? = null,
 *     val user: User? = null,
 *     val items: List<Item> = emptyList()
 * ) : UiState, LoadingErrorState
 * ```
 */
@Stable
data class BaseUiState(
    override val isLoading: Boolean = false,
    override val error: SiyaException? = null
) : UiState, LoadingErrorState
