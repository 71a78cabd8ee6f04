package com.landalix.features.chat.ui.detail.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.landalix.features.chat.ui.detail.ChatDetailEvent
import com.landalix.features.chat.ui.detail.ChatDetailState
import com.landalix.features.chat.ui.detail.ChatDetailViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs

/**
 * 处理语音录音的拖拽手势（上拉取消）
 *
 * Handles voice recording drag gestures (swipe up to cancel; the cancel zone
 * also requires the horizontal offset to stay within 100dp).
 *
 * This function:
 * - Requests permission if not granted
 * - Initializes recording state and UI feedback
 * - Handles vertical and horizontal drag offsets
 * - Updates cancel zone state with haptic feedback
 * - Finalizes recording based on drag and duration
 */
suspend fun AwaitPointerEventScope.voiceRecordGesture(
    context: Context,
    recordAudioPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    haptics: HapticFeedback,
    onStartRecording: () -> Unit,
    onShowOverlayChange: (Boolean) -> Unit,
    onDragOffsetChange: (Float) -> Unit,
    onCancelRecording: () -> Unit,
    onStopRecording: () -> Unit,
    viewModel: ChatDetailViewModel,
    // Local mutable states from parent
    localDragOffsetY: MutableFloatState,
    localDragOffsetX: MutableFloatState,
    hasEnteredCancelZone: MutableState<Boolean>,
    isRecordingStarted: MutableState<Boolean>,
    cancelZoneThreshold: Float,
    density: Density,
    state: State<ChatDetailState>
) {
    val down = awaitFirstDown()
    // Without permission the press only triggers the request; no recording starts for this
    // gesture.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        return
    }
    println("🎤 开始录音")
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    onStartRecording()
    onShowOverlayChange(true)
    localDragOffsetY.floatValue = 0f
    localDragOffsetX.floatValue = 0f
    hasEnteredCancelZone.value = false
    isRecordingStarted.value = true
    onDragOffsetChange(0f) // 初始化偏移
    // Run once the gesture ends, whether the pointer lifted or the gesture was cancelled.
    fun resetGesture() {
        // 重置取消区域状态
        if (hasEnteredCancelZone.value) {
            viewModel.onEvent(ChatDetailEvent.UpdateVoiceCancelZone(false))
        }
        localDragOffsetY.floatValue = 0f
        localDragOffsetX.floatValue = 0f
        hasEnteredCancelZone.value = false
        isRecordingStarted.value = false
        onDragOffsetChange(0f) // 重置偏移
    }
    try {
        // Returns when the pointer lifts. Other exceptions are swallowed so the cleanup below runs;
        // cancellation discards the recording.
        drag(down.id) { change ->
            change.consume()
            // Per-event deltas are summed, so dragging up makes Y negative.
            localDragOffsetY.floatValue += (change.position.y - change.previousPosition.y)
            localDragOffsetX.floatValue += (change.position.x - change.previousPosition.x)
            // 实时更新覆盖层拖拽偏移
            onDragOffsetChange(localDragOffsetY.floatValue)
            // With a threshold of -150f, an offset of -200f is inside the zone.
            val isInVerticalCancelZone = localDragOffsetY.floatValue < cancelZoneThreshold
            // Sideways drift up to 100dp either way keeps the zone, which is 200px at density 2.0.
            val isInHorizontalCancelZone = abs(localDragOffsetX.floatValue) < with(density) { 100.dp.toPx() }
            val shouldBeInCancelZone = isInVerticalCancelZone && isInHorizontalCancelZone
            // Events fire only on transitions, so the haptic plays once per entry.
            if (shouldBeInCancelZone && !hasEnteredCancelZone.value) {
                // 进入取消区域，振动反馈并更新标记
                hasEnteredCancelZone.value = true
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                viewModel.onEvent(ChatDetailEvent.UpdateVoiceCancelZone(true))
            } else if (!shouldBeInCancelZone && hasEnteredCancelZone.value) {
                // 离开取消区域，清除标记
                hasEnteredCancelZone.value = false
                viewModel.onEvent(ChatDetailEvent.UpdateVoiceCancelZone(false))
            }
        }
    } catch (e: CancellationException) {
        onShowOverlayChange(false)
        onCancelRecording()
        resetGesture()
        throw e
    } catch (_: Exception) {
    }
    onShowOverlayChange(false)
    // Duration is read after release. Below 1 second the recording is discarded rather than sent.
    val startedDuration = state.value.recordingDuration
    println("🎤 手势结束 - hasEnteredCancelZone: ${hasEnteredCancelZone.value}, recordingDuration: $startedDuration")
    // Ending in the cancel zone discards the recording regardless of its length.
    if (hasEnteredCancelZone.value) {
        println("🎤 取消录音 - 进入了取消区域")
        onCancelRecording()
    } else if (startedDuration >= 1) {
        println("🎤 停止录音并发送 - 录音时长: $startedDuration 秒")
        onStopRecording()
    } else {
        println("🎤 取消录音 - 录音时间太短: $startedDuration 秒")
        onCancelRecording()
    }
    resetGesture()
}
