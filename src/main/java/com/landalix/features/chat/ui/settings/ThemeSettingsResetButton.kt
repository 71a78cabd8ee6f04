/*
 * Row content that shows a text button with the localized reset label; clicking the button calls
 * resetTheme on the view model.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.i18n.stringIntl

internal class ThemeSettingsResetButton(private val viewModel: ThemeSettingsViewModel) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val resetLabel = stringIntl(R.string.theme_settings_reset)
        // Remembered per view model, so the click lambda stays the same instance across
        // recompositions unless the view model changes.
        val resetAction = androidx.compose.runtime.remember(viewModel) { { viewModel.resetTheme() } }
        SiyaTextButton(resetLabel, resetAction)
    }
}
