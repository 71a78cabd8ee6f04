package com.landalix.features.agent.ui.create

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Composable Singletons class for lambda expressions.
 */
internal object ComposableSingletonsAgentCreateScreenKt {
  // Close icon
  internal val closeIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_close_white_small_24),
        contentDescription = null, modifier = Modifier.size(24.dp),
        tint = SiyaTheme.colors.onSurface, )
  }
}
