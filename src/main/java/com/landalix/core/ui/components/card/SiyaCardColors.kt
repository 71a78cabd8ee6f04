/*
 * Groups the four colors a card uses in its enabled and disabled states.
 */
package com.landalix.core.ui.components.card

import androidx.compose.ui.graphics.Color

data class SiyaCardColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color
)
