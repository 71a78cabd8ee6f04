/*
 * Shows one line of fixed text, inset 16 dp on every side and styled with the theme's medium body
 * typography, as content placed within a column.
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
private fun ColumnScope.DefaultCardContent() {
  Text(
      text = "This is a default card",
      modifier = Modifier.padding(16.dp),
      style = SiyaTheme.typography.bodyMedium)
}
