/*
 * Renders a centred, rounded, translucent dark pill that shows a message group's time. The
 * LocalDateTime is converted to a server timestamp and then formatted in chat display mode. This
 * happens on every recomposition.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.landalix.core.common.api.datetime.TimeConverter
import com.landalix.core.common.api.datetime.TimeDisplayMode
import com.landalix.core.common.api.datetime.TimeFormatter
import com.landalix.core.ui.theme.SiyaTheme

import kotlinx.datetime.LocalDateTime

/**
 * Displays a time group header between groups of messages
 *
 * @param timestamp The local date-time used to derive the header label
 * @param modifier Modifier to apply to the header container
 */
@Composable
fun TimeGroupHeader(
    timestamp: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // The outer box takes the full row width so the pill sits horizontally centred, however short
    // the label is.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The background is applied before the padding, so the rounded fill also covers the 12dp
        // horizontal and 4dp vertical inset around the text. Its colour has alpha 0x99, about 60%
        // opacity.
        Box(
            modifier =
                Modifier
                    .background(
                        color = Color(0x99141414),
                        shape = RoundedCornerShape(12.dp),
                    ).padding(
                        horizontal = 12.dp,
                        vertical = 4.dp,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The formatter is given the converted server timestamp, not the LocalDateTime itself.
            val dateTimeKey =
                TimeConverter
                    .localDateTimeToServerTimestamp(timestamp)
            val value = TimeFormatter.formatTime(dateTimeKey, TimeDisplayMode.CHAT)
            // The text colour is white with alpha 0xCC, about 80% opacity. The theme's chat
            // timestamp style is used with its weight forced to Normal.
            Text(
                text = value,
                color = Color(0xCCFFFFFF),
                style =
                    SiyaTheme.typography.chatTimestamp.copy(
                        fontWeight = FontWeight.Normal,
                    ),
            )
        }
    }
}
