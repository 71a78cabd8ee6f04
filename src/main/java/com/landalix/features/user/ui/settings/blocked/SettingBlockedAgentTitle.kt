/*
 * Shows the blocked-agents section title as one Text, its string resolved through stringIntl and
 * styled with the theme's titleLarge typography and onSurface color.
 */
package com.landalix.features.user.ui.settings.blocked

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Titre de la section agents bloqués.
 */
@Composable
public fun SettingBlockedAgentTitle() {
    Text(
        text = stringIntl(AppResources.string.settings_blocked_agents),
        style = SiyaTheme.typography.titleLarge,
        color = SiyaTheme.colors.onSurface,
    )
}
