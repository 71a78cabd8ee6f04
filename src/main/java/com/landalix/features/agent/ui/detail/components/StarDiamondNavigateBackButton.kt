/*
 * Draws a back-arrow icon button that hands each tap straight to the caller's callback.
 */
package com.landalix.features.agent.ui.detail.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.i18n.stringIntl

@Composable
fun StarDiamondNavigateBackButton(onNavigateBack: () -> Unit) {
    IconButton(onClick = onNavigateBack) {
        // The auto-mirrored arrow flips direction in right-to-left layouts, and the content
        // description gives screen readers a localized label.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringIntl(AppResources.string.cd_back),
        )
    }
}
