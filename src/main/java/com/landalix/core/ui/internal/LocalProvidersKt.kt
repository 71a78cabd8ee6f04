package com.landalix.core.ui.internal

import androidx.compose.runtime.staticCompositionLocalOf

// ==================== SIMPLE LOCAL PROVIDERS ====================

/**
 * Defines whether animations are enabled.
 *
 * Default: true
 */
val LocalAnimationsEnabled = staticCompositionLocalOf { true }

/**
 * Defines whether ripple effects are enabled.
 *
 * Default: true
 */
val LocalRippleEnabled = staticCompositionLocalOf { true }

/**
 * Defines the default animation duration for transitions.
 *
 * Default: 300ms
 */
val LocalAnimationDuration = staticCompositionLocalOf { 300 }

/**
 * Indicates if components are being rendered in preview mode.
 *
 * Default: false
 */
val LocalIsInPreview = staticCompositionLocalOf { false }
