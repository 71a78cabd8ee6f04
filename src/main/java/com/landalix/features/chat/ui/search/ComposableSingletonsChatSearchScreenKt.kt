/*
 * Holds two reusable composable lambdas for the chat search screen: a title that shows the
 * localized chat search title in the theme's large title style, and a grid item that ignores its
 * Int argument and draws a blank 40 dp square to space cells.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Each lambda is built once when the object initializes, so every caller gets the same instance.
 */
object ComposableSingletonsChatSearchScreenKt {
  // Title shown in the chat search top bar
  internal val searchTitle: @Composable () -> Unit = {
      SiyaText(
          stringIntl(R.string.chat_search_title),
          config = SiyaTextConfig(SiyaTheme.typography.titleLarge),
      )
  }

  // Fixed-size empty cell used as grid spacing
  internal val gridSpacerItem: @Composable LazyGridItemScope.(Int) -> Unit = {
      Spacer(Modifier.size(40.dp))
  }
}
