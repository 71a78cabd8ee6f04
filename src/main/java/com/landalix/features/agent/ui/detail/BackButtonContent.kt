/*
 * Draws a back button as a 40 dp circle filled with black at 30 percent alpha, with an icon button
 * centred inside it that calls the navigation callback on tap.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.i18n.stringIntl

/** Round translucent back button shown as the navigation icon. */
internal class BackButtonContent(
  private val onNavigateBack: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    // The translucent circle sits behind the icon and gives the arrow a dark backing.
    Box(
      modifier = Modifier
        .size(40.dp)
        .background(
          color = Color.Black.copy(alpha = 0.3f),
          shape = CircleShape,
        ),
      contentAlignment = Alignment.Center,
    ) {
      // The button has the same 40 dp size as the Box, so its touch area covers the whole circle.
      // Its content description comes from the localised common back string.
      SiyaIconButton(
        icon = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringIntl(R.string.common_back),
        onClick = onNavigateBack,
        modifier = Modifier.size(40.dp),
      )
    }
  }
}
