package com.landalix.core.ui.di

/**
 * Global animation configuration.
 */
data class AnimationConfig(
    val enabled: Boolean,
    val duration: Int
)
