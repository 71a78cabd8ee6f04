package com.landalix.features.agent.ui.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.landalix.core.res.R
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Composable Singletons class for lambda expressions.
 */
internal object ComposableSingletonsTagSelectScreenKt {
  // Title text
  internal val titleText: @Composable () -> Unit = {
    SiyaText(text = stringIntl(R.string.tag_text), config =
        SiyaTextConfig(style = SiyaTheme.typography.titleLarge, ))
  }
  // Save button text
  internal val saveButtonText: @Composable RowScope.() -> Unit = {
    SiyaText(text = stringIntl(R.string.button_save), config =
        SiyaTextConfig(style = SiyaTheme.typography.titleMedium, color =
        SiyaTheme.colors.primary, ))
  }
}
