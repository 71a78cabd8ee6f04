/*
 * Turns one press-and-drag gesture on a rounded box into a voice recording session. Touch-down
 * starts recording, vertical drag is summed and reported outward along with the cancel-zone state,
 * and release either cancels or stops. The label reads only the hoisted isRecording, duration and
 * dragOffsetY, so the parent must feed onDragOffsetChange back into dragOffsetY for the label to
 * change.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.ui.detail.ChatDetailEvent
import com.landalix.features.chat.ui.detail.ChatDetailViewModel

/**
 * 按住说话按钮：按下开始录音，上滑超过取消区后松开取消，否则松开发送
 */
@Composable
fun VoiceRecordButton(
    modifier: Modifier = Modifier,
    isRecording: Boolean,
    duration: Int,
    dragOffsetY: Float,
    onDragOffsetChange: (Float) -> Unit,
    onShowOverlayChange: (Boolean) -> Unit,
    onStartRecording: () -> Unit,
    onCancelRecording: () -> Unit,
    onStopRecording: () -> Unit,
    viewModel: ChatDetailViewModel,
) {
    // 80 dp in pixels, for example 240 px at density 3; the gesture and the label both compare
    // against this value.
    val cancelThresholdPx = with(LocalDensity.current) { 80.dp.toPx() }
    Box(
        modifier = modifier
            .background(SiyaTheme.colors.surfaceVariant, RoundedCornerShape(24.dp))
            .pointerInput(Unit) {
                awaitEachGesture {
                    // Before onStartRecording runs, the offset is reset and the overlay is shown,
                    // so listeners never see the previous gesture's offset.
                    awaitFirstDown()
                    var offsetY = 0f
                    onDragOffsetChange(0f)
                    onShowOverlayChange(true)
                    onStartRecording()
                    while (true) {
                        val event = awaitPointerEvent()
                        // Only the first pointer is followed. A missing change or a lifted finger
                        // both leave the loop and fall through to the release handling.
                        val change = event.changes.firstOrNull() ?: break
                        if (!change.pressed) break
                        // Screen y grows downward, so dragging up makes offsetY negative; moving
                        // up 100 px and then down 30 px leaves -70.
                        offsetY += change.positionChange().y
                        onDragOffsetChange(offsetY)
                        // Dragging up past the threshold arms the cancel zone.
                        viewModel.onEvent(ChatDetailEvent.UpdateVoiceCancelZone(offsetY < -cancelThresholdPx))
                        // Each move is consumed so that outer scroll or drag handlers do not also
                        // act on it.
                        change.consume()
                    }
                    onShowOverlayChange(false)
                    // With a 240 px threshold, ending at -250 cancels and ending at -200 sends.
                    // This is the same strict comparison the cancel-zone event uses.
                    if (offsetY < -cancelThresholdPx) onCancelRecording() else onStopRecording()
                    onDragOffsetChange(0f)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = when {
                // When not recording, the hold prompt shows whatever the drag. While recording, a
                // drag past the threshold shows the cancel text; otherwise the send text is
                // followed by the seconds, such as "5s".
                !isRecording -> stringIntl(R.string.chat_hold_to_talk)
                dragOffsetY < -cancelThresholdPx -> stringIntl(R.string.chat_release_to_cancel)
                else -> "${stringIntl(R.string.chat_release_to_send)} ${duration}s"
            },
            color = SiyaTheme.colors.onSurface,
        )
    }
}
