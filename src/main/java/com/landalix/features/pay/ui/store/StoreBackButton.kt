/*
 * Shows a back-arrow icon button that calls the supplied navigation callback when clicked. The
 * arrow is auto-mirrored, so it flips in right-to-left layouts.
 */
package com.landalix.features.pay.ui.store

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.components.iconbutton.SiyaIconButton

private class StoreBackButton(
    private val onNavigateBack: () -> Unit,
) {
    @Composable operator fun invoke() {
        SiyaIconButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(AppResources.string.content_desc_back),
            onClick = onNavigateBack
        )
    }
}
