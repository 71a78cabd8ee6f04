package com.landalix.features.chat.ui.detail.components

import android.graphics.Picture

/**
 * Intermediate result holding parsed SVG data.
 */
internal data class SvgParsedData(
    val picture: Picture,
    val width: Float,
    val height: Float,
)
