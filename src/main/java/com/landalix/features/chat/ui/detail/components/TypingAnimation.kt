/*
 * Reveals text one character at a time in a Compose Text, then calls onAnimationFinished.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.delay

@Composable
fun TypingText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = SiyaTheme.typography.bodyMedium.copy(color = Color.White),
    onAnimationFinished: () -> Unit = {},
) {
    // Keyed on text, so a new text restarts the reveal from empty.
    var displayedText by remember(text) { mutableStateOf("") }

    LaunchedEffect(text) {
        // True for an empty text, which finishes at once.
        if (displayedText == text) {
            onAnimationFinished()
            return@LaunchedEffect
        }
        displayedText = ""
        for (char in text) {
            displayedText += char
            // Each character waits 30 ms, so 10 characters take about 300 ms; a text change
            // cancels this loop before onAnimationFinished runs.
            delay(30L)
        }
        onAnimationFinished()
    }

    Text(text = displayedText, modifier = modifier, style = style)
}
