/*
 * Two small Compose indicators: a translucent circle that marks a background update, and a spinner
 * centered in all available space for loading.
 */
package com.landalix.features.agent.ui.detail.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.landalix.core.ui.theme.SiyaTheme

@Composable
fun BackgroundUpdateIndicator(
    modifier: Modifier = Modifier
) {
    // The content is empty, so the caller's modifier alone sets the circle's size; the tint is
    // primaryContainer at 87% alpha.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = SiyaTheme.colors.primaryContainer.copy(alpha = 0.87f)
    ) {}
}

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
