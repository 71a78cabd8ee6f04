/*
 * Renders ComposeStabilityHelper's default error content for the given throwable.
 */
package com.landalix.core.ui.stability

import androidx.compose.runtime.Composable

@Composable
private fun StabilityErrorContent(it: Throwable) {
  ComposeStabilityHelper.DefaultErrorContent()
}
