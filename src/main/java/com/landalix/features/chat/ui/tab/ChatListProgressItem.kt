/*
 * Draws a small spinner centered in a full-width, 16 dp padded box, meant to be emitted as one
 * item of a lazy list.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

@Composable
internal fun LazyItemScope.ChatListProgressItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A 24 dp size with a 2 dp stroke keeps the indicator compact, and the primary theme color
        // tints it.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = SiyaTheme.colors.primary,
            strokeWidth = 2.dp,
        )
    }
}
