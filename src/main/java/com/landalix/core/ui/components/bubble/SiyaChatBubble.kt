/*
 * Draws chat containers: a bubble whose squared corner and default color depend on the sender, and
 * a translucent system card with an optional title. Both are flat surfaces with no shadow or tonal
 * elevation.
 */
package com.landalix.core.ui.components.bubble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landalix.core.ui.theme.SiyaTheme

@Composable
fun SiyaChatBubble(
    isUser: Boolean,
    modifier: Modifier = Modifier,
    color: Color? = null,
    agentColor: Color? = null,
    content: @Composable () -> Unit,
) {
    // User bubbles square off the bottom-end corner and agent bubbles the bottom-start corner.
    // Every other corner is rounded to 10dp.
    val shape = if (isUser) RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 10.dp) else RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 0.dp)
    // Each override applies only to its own sender: color is ignored for agent bubbles and
    // agentColor for user bubbles. A null override falls back to the theme color.
    val containerColor = if (isUser) color ?: SiyaTheme.colors.chatBubbleUser else agentColor ?: SiyaTheme.colors.chatBubbleAgent
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        shadowElevation = 0.dp,
        tonalElevation = 0.dp,
    ) {
        content()
    }
}

@Composable
fun SiyaSystemCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String,
) {
    val shape = RoundedCornerShape(12.dp)
    Surface(
        modifier = modifier,
        shape = shape,
        color = Color(0x99141414),
        shadowElevation = 0.dp,
        tonalElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 22.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) {
                Text(text = title, color = Color.White, style = SiyaTheme.typography.labelMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium))
                // The 4dp gap is added only when a message follows, so a card with just a title
                // has no trailing space.
                if (message.isNotBlank()) Spacer(modifier = Modifier.height(4.dp))
            }
            // A blank message is skipped. With no title as well, the card is empty but still 32dp
            // tall from its vertical padding.
            if (message.isNotBlank()) {
                Text(text = message, color = Color(0xCCFFFFFF), style = SiyaTheme.typography.bodyMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal))
            }
        }
    }
}
