package com.landalix.features.pay.ui.store

import androidx.compose.ui.graphics.Color

/**
 * Shared palette used throughout the store experience.
 */
internal object StoreColors {
    val BrandPurple = Color(0xFFB8ADF0)
    /**
     * Alpha 0x0D (13/255, about 5% opaque) makes this a faint white overlay.
     */
    val CardBackground = Color(0x0DFFFFFF)
    val BorderGray = Color(0xFF666666)
}
