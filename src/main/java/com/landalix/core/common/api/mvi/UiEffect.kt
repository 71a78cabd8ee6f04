package com.landalix.core.common.api.mvi

import androidx.compose.runtime.Stable

/**
 * Base interface for all one-time UI effects (navigation, toasts, dialogs).
 * Effects are consumed once and then discarded.
 */
@Stable
interface UiEffect
