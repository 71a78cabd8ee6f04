/*
 * Lays out one padded row of card content inside the caller's column: a star icon, an 8 dp gap,
 * then a label, all centred vertically.
 */
package com.landalix.core.ui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

@Composable
private fun ColumnScope.ClickableCardContent() {
  // Padding sits on the row itself, so the 16 dp inset surrounds the icon and label together.
  Row(
      modifier = Modifier.padding(16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative, so accessibility services
        // announce only the label text.
        Icon(imageVector = Icons.Default.Star, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Clickable Card", style = SiyaTheme.typography.bodyMedium)
      }
}
