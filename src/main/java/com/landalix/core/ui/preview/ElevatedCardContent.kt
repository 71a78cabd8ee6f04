/*
 * Shows fixed text inset 16 dp on every side in the theme's medium body style; the ColumnScope
 * receiver means it can only be called inside a column's content.
 */
package com.landalix.core.ui.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

@Composable
private fun ColumnScope.ElevatedCardContent() {
  Text(
      text = "Elevated Card with shadow",
      modifier = Modifier.padding(16.dp),
      style = SiyaTheme.typography.bodyMedium)
}
