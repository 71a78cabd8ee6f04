/*
 * Renders a back-arrow icon button that calls the given navigation callback when clicked.
 */
package com.landalix.features.pay.ui.currency

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.landalix.core.res.R
import com.landalix.core.ui.components.iconbutton.SiyaIconButton

@Composable
private fun BackButtonContent(
    onNavigateBack: () -> Unit
) {
    // Auto-mirrored icons flip in right-to-left layouts; the description text is read from string
    // resources.
    SiyaIconButton(
        icon = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(
            R.string.content_desc_back
        ),
        onClick = onNavigateBack
    )
}
