/*
 * Wraps the shared icon button with an auto-mirrored back arrow and the literal "Back" text, and
 * passes taps to onBack.
 */
package com.landalix.features.user.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.landalix.core.ui.components.iconbutton.SiyaIconButton

/**
 * Back navigation icon
 */
@Composable
internal fun BackNavigationIcon(onBack: () -> Unit) {
    SiyaIconButton(
        Icons.AutoMirrored.Filled.ArrowBack,
        "Back",
        onBack
    )
}
