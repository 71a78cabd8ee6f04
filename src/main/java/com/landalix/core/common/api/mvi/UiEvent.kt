package com.landalix.core.common.api.mvi

import androidx.compose.runtime.Stable

/**
 * Base interface for all user interface events.
 */
@Stable
interface UiEvent
