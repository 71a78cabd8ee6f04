package com.landalix.core.common.api.mvi

import androidx.compose.runtime.Stable

/**
 * Base interface for all UI state implementations.
 * Immutable state objects represent the entire UI at a given moment.
 */
@Stable
interface UiState
