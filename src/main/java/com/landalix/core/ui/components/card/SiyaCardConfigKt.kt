/*
 * Maps a card's style to a shadow elevation and its size to even inner padding, each through an
 * exhaustive when.
 */
@file:JvmName("SiyaCardConfigKt")

package com.landalix.core.ui.components.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle

/**
 * Only Default and Elevated styles cast a shadow; Outlined and Text return 0.dp.
 */
fun ComponentStyle.getCardElevation(): Dp {
    return when (this) {
        ComponentStyle.Default -> 1.dp
        ComponentStyle.Outlined -> 0.dp
        ComponentStyle.Elevated -> 6.dp
        ComponentStyle.Text -> 0.dp
    }
}

/**
 * Padding grows by 8.dp per size step, on all four sides; for example, Medium gives 16.dp.
 */
fun ComponentSize.getCardPadding(): PaddingValues {
    return when (this) {
        ComponentSize.Small -> PaddingValues(8.dp)
        ComponentSize.Medium -> PaddingValues(16.dp)
        ComponentSize.Large -> PaddingValues(24.dp)
    }
}
