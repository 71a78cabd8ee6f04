/*
 * Holds six colors for a dialog's container, content, title, text, buttons and scrim.
 */
package com.landalix.core.ui.components.dialog

import androidx.compose.ui.graphics.Color

public data class SiyaDialogColors(
    val containerColor: Color,
    val contentColor: Color,
    val titleColor: Color,
    val textColor: Color,
    val buttonColor: Color,
    val scrimColor: Color
)
