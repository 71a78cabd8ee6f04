package com.landalix.core.ui.components.appbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.foundation.SiyaSemantics

/**
 * Configuration for the Siya top app bar.
 */
data class SiyaTopAppBarConfig(
    val backgroundColor: Color? = null,
    val contentColor: Color? = null,
    val elevation: Dp = 0.dp,
    val enableHaptics: Boolean = true,
    val semantics: SiyaSemantics? = null
)
