package com.landalix.features.user.ui.settings.protocol

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Held as a composable lambda value so it can be passed as a slot rather than called directly.
 */
internal val SettingDocumentsTitle: @Composable () -> Unit = {
    val text = stringIntl(R.string.settings_documents)
    Text(
        text = text,
        style = SiyaTheme.typography.titleLarge,
        color = SiyaTheme.colors.onSurface,
    )
}
