/*
 * Holds layout sizes as Int and timing values as Long, grouped by icons, spacing, corners,
 * elevation, animation, splash, toast and avatars. No unit is attached, so callers must apply the
 * one they draw or wait in.
 */
package com.landalix.core.common.api.constants

object UiConstants {
    
    // Icon sizes
    const val ICON_SIZE_SMALL = 16
    const val ICON_SIZE_MEDIUM = 24
    const val ICON_SIZE_LARGE = 32
    const val ICON_SIZE_EXTRA_LARGE = 48
    
    // Spacing
    const val SPACING_TINY = 4
    const val SPACING_SMALL = 8
    const val SPACING_MEDIUM = 16
    const val SPACING_LARGE = 24
    const val SPACING_EXTRA_LARGE = 32
    
    // Border radius
    const val CORNER_RADIUS_SMALL = 4
    const val CORNER_RADIUS_MEDIUM = 8
    const val CORNER_RADIUS_LARGE = 16
    
    // Elevation
    const val ELEVATION_SMALL = 2
    const val ELEVATION_MEDIUM = 4
    const val ELEVATION_LARGE = 8
    
    // Animation durations
    const val ANIMATION_FAST = 150L
    /**
     * Equals AppConstants.ANIMATION_DURATION, but the two are separate constants, so changing one
     * leaves the other at 300.
     */
    const val ANIMATION_NORMAL = 300L
    const val ANIMATION_SLOW = 500L
    
    // Splash screen delay
    const val SPLASH_DELAY = 2000L
    
    // Toast duration
    const val TOAST_DURATION_SHORT = 2000L
    const val TOAST_DURATION_LONG = 3500L
    
    // Avatar sizes
    const val AVATAR_SIZE_SMALL = 32
    const val AVATAR_SIZE_MEDIUM = 48
    const val AVATAR_SIZE_LARGE = 64
    const val AVATAR_SIZE_EXTRA_LARGE = 96
}
