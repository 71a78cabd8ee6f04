/*
 * Renders the sample user message for the theme preview: a 12 dp padded Box with one localized
 * line in bodyMedium and onSurface color, reused through previewUserMessage.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

// Sample user message inside the theme preview.
internal val ThemeSettingsPreviewUserLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(12.dp)) {
        // The text comes from theme_preview_user_message via stringIntl, and its styling matches
        // the agent sample, so the two samples differ only in wording.
        SiyaText(
            stringIntl(R.string.theme_preview_user_message),
            config = SiyaTextConfig(SiyaTheme.typography.bodyMedium, SiyaTheme.colors.onSurface)
        )
    }
}
