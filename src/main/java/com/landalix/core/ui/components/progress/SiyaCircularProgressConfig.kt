package com.landalix.core.ui.components.progress

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.SiyaSemantics

/**
 * Configuration for a circular progress indicator.
 */
public data class SiyaCircularProgressConfig(
    val size: ComponentSize = ComponentSize.Medium,
    val color: Color? = null,
    val strokeWidth: Dp? = null,
    val strokeCap: StrokeCap = StrokeCap.Round,
    val animationDuration: Int = 1333,
    val semantics: SiyaSemantics? = null,
)
