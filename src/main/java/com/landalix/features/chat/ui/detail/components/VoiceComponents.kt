/*
 * Three composables draw the voice-message recording UI for a chat screen. The full-screen overlay
 * shows the elapsed time as mm:ss in a bubble, with a round cancel button and a bottom hint, and
 * recolours all of them when isInCancelZone is true. The recording interface turns an 80dp button
 * into a press-and-drag gesture: a drag start checks RECORD_AUDIO and either starts recording or
 * asks for the permission, an upward drag moves the centre column, and release past 150dp cancels
 * while any other release stops. The caller owns VoiceRecordState and reacts to the callbacks,
 * while this code keeps only the drag offset and a dragging flag. Both screens use
 * VoiceWaveformAnimation, which draws 40 bars from random base heights scaled by |sin| of a phase
 * that loops every two seconds.
 */
package com.landalix.features.chat.ui.detail.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.ui.detail.models.VoiceRecordState
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.random.Random

/**
 * Full-screen voice recording overlay with waveform animation
 */
@Composable
fun VoiceRecordingFullScreenOverlay(
    recordingDuration: Int,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    isInCancelZone: Boolean = false,
) {
    // Children are drawn in order, so later ones sit on top. The bubble is 120dp tall and lifted
    // 60dp, so its bottom edge lies on the box centre, and the 64dp cancel button centred there
    // overlaps the bubble's lower 32dp.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    ) {
        // Chat bubble with recording duration and waveform
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = (-60).dp)
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .height(120.dp),
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 20.dp,
                bottomStart = 0.dp
            ), // No bottom-start corner radius
            color = if (isInCancelZone) SiyaTheme.colors.error else Color(0xFFBA8FFE)
        ) {
            // The duration is split with /60 and %60, so 75 shows as "01:15". Locale.ROOT keeps
            // the digits ASCII, and %02d is only a minimum width, so 6000 or more shows three
            // minute digits.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Recording duration display
                Text(
                    text = String.format(
                        Locale.ROOT,
                        "%02d:%02d",
                        recordingDuration / 60,
                        recordingDuration % 60
                    ),
                    color = Color.White,
                    style = SiyaTheme.typography.chatUserName
                )

                // The waveform below gets isPlaying = !isInCancelZone, so in the cancel zone the
                // bars freeze at 10% height in the faded colour.
                Spacer(modifier = Modifier.height(8.dp))

                // Voice waveform animation
                VoiceWaveformAnimation(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(40.dp),
                    isPlaying = !isInCancelZone,
                    color = Color.White.copy(alpha = 0.8f)
                )
            }
        }

        // Cancel button overlay - one-click cancel
        Surface(
            onClick = onCancel,
            modifier = Modifier
                .align(Alignment.Center)
                .size(64.dp),
            shape = CircleShape,
            color = if (isInCancelZone) SiyaTheme.colors.error else Color(0xFFE8E8ED) // Change color based on cancel zone
        ) {
            // The cancel surface already handles the click, so this box only centres the icon.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The tint flips to white in the cancel zone so the icon stays visible on the
                // error-coloured circle set above.
                Icon(
                    painter = painterResource(R.drawable.ic_record_cancel),
                    contentDescription = stringIntl(R.string.common_cancel),
                    modifier = Modifier.size(28.dp),
                    tint = if (isInCancelZone) Color.White else Color(0xFF8E8E93) // White in cancel zone
                )
            }
        }

        // Bottom hint area
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(120.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFE3D2FF).copy(alpha = 0.97f),
                            Color(0xFFF8F4FF),
                            Color(0xFFF8F4FF),
                        ),
                        startY = -0.03f * with(LocalDensity.current) { 120.dp.toPx() },
                        endY = with(LocalDensity.current) { 120.dp.toPx() },
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The box's gradient starts 3% of its height above its top edge. At density 3 that is
            // -10.8px against an end of 360px, so the first visible row is already slightly past
            // the top colour.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This is the only line that changes text with the zone: release to cancel inside
                // it, release to send outside it.
                Text(
                    text = if (isInCancelZone) stringIntl(R.string.chat_release_to_cancel) else stringIntl(R.string.chat_release_to_send),
                    color = if (isInCancelZone) SiyaTheme.colors.error else Color(0xFF666666),
                    style = SiyaTheme.typography.chatInputText
                )

                // The slide-up hint shows only outside the cancel zone, because inside it the line
                // above already says what release will do.
                if (!isInCancelZone) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringIntl(R.string.chat_slide_up_to_cancel),
                        color = Color(0xFF999999),
                        style = SiyaTheme.typography.chatBadge
                    )
                }
            }
        }
    }
}

/**
 * Voice recording interface
 */
@Composable
fun VoiceRecordingInterface(
    modifier: Modifier = Modifier,
    voiceRecordState: VoiceRecordState,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
    recordAudioPermissionLauncher: ActivityResultLauncher<String>
) {
    // 获取当前上下文
    val context = LocalContext.current
    // The density converts the 150dp cancel threshold to pixels, for example 300px at density 2.0,
    // to match the pixel deltas reported by the drag detector.
    val density = LocalDensity.current
    // Vertical drag offset in pixels, kept at or below zero. The column reads it inside an offset
    // lambda, so a change triggers only relayout, not recomposition.
    val offsetY = remember { mutableFloatStateOf(0f) }
    // Set only after onDragStart found the permission granted and started recording. The end and
    // cancel handlers check it, so a drag that only asked for permission sends no stop or cancel
    // callback.
    val isDragging = remember { mutableStateOf(false) }
    // Latest state for the gesture lambdas, which are not restarted on recomposition.
    val currentVoiceRecordState by rememberUpdatedState(voiceRecordState)

    // 取消区域的阈值（上滑多远才算取消）
    val cancelThreshold = with(density) { 150.dp.toPx() }

    // The fixed 200dp height bounds the area where the top hint and the dragged column can be
    // placed.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
    ) {
        // 背景遮罩
        if (voiceRecordState == VoiceRecordState.RECORDING || voiceRecordState == VoiceRecordState.WILL_CANCEL) {
            // The dim layer and the top hint both appear only while RECORDING or WILL_CANCEL, and
            // IDLE shows just the button and its label.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SiyaTheme.colors.background.copy(alpha = 0.5f))
            )
        }

        // 上层显示取消提示
        if (voiceRecordState == VoiceRecordState.RECORDING || voiceRecordState == VoiceRecordState.WILL_CANCEL) {
            // The close icon's background and tint switch to error colours in WILL_CANCEL, to mark
            // that release will discard the recording.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 顶部显示X，表示取消
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "取消录音",
                    modifier = Modifier.size(48.dp)
                        .background(
                            color = if (voiceRecordState == VoiceRecordState.WILL_CANCEL) SiyaTheme.colors.error else SiyaTheme.colors.surfaceVariant,
                            shape = CircleShape
                        )
                        .padding(12.dp),
                    tint = if (voiceRecordState == VoiceRecordState.WILL_CANCEL) SiyaTheme.colors.onError else SiyaTheme.colors.onSurfaceVariant,
                )

                // The hint text switches between the slide-up prompt and the release-to-cancel
                // prompt on the same state.
                Spacer(modifier = Modifier.height(8.dp))

                // 取消状态提示文字
                Text(
                    text = if (voiceRecordState == VoiceRecordState.WILL_CANCEL) "松开即可取消" else "上滑取消录音",
                    color = SiyaTheme.colors.onSurface,
                    style = SiyaTheme.typography.bodySmall
                )
            }
        }

        // 中间显示波形动画
        Column(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(0, offsetY.floatValue.roundToInt()) },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 波形动画
            if (voiceRecordState == VoiceRecordState.RECORDING || voiceRecordState == VoiceRecordState.WILL_CANCEL) {
                // The bars animate only in RECORDING, and in WILL_CANCEL they freeze at the paused
                // height.
                VoiceWaveformAnimation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 32.dp),
                    isPlaying = voiceRecordState == VoiceRecordState.RECORDING
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // 录音按钮
            Surface(
                modifier = Modifier
                    .size(80.dp)
                    .pointerInput(Unit) {
                        // detectDragGestures calls onDragStart only after movement passes touch
                        // slop, so a still tap does nothing. With pointerInput keyed on Unit this
                        // block is never restarted and keeps the context and callbacks from the
                        // first composition. Only values read through state objects, such as
                        // offsetY, isDragging and currentVoiceRecordState, stay current inside it.
                        detectDragGestures(
                            onDragStart = {
                                // 检查RECORD_AUDIO权限
                                if (ContextCompat.checkSelfPermission(
                                        context,
                                        Manifest.permission.RECORD_AUDIO
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Recording starts before isDragging is set, so later drag
                                    // events are only handled once the start callback has been
                                    // made.
                                    onStartRecording()
                                    isDragging.value = true
                                } else {
                                    // isDragging stays false here, so the rest of this gesture is
                                    // ignored and the user must press again after granting the
                                    // permission.
                                    recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                }
                            },
                            onDragEnd = {
                                if (isDragging.value) {
                                    // The flag is cleared first, so a repeated end or cancel event
                                    // for the same gesture cannot send a second callback.
                                    isDragging.value = false

                                    // The comparison is strict. With a 300px threshold, an offset
                                    // of -320 cancels, while -200 or exactly -300 stops and sends.
                                    if (offsetY.floatValue < -cancelThreshold) {
                                        // 上滑超过阈值，取消录音
                                        onCancelRecording()
                                    } else {
                                        // 正常结束录音
                                        onStopRecording()
                                    }
                                    // 重置位置
                                    offsetY.floatValue = 0f
                                }
                            },
                            onDragCancel = {
                                if (isDragging.value) {
                                    // A drag the detector cancels, for example when another
                                    // handler takes the pointer, is treated as a discard, not a
                                    // send.
                                    isDragging.value = false
                                    // The offset is reset after the callback in both end paths, so
                                    // the column snaps back to rest for the next press.
                                    onCancelRecording()
                                    // Resetting to zero here matches onDragEnd, so every finished
                                    // gesture starts the next one from the rest position.
                                    offsetY.floatValue = 0f
                                }
                            },
                            onDrag = { change, dragAmount ->
                                if (isDragging.value && currentVoiceRecordState == VoiceRecordState.RECORDING) {
                                    // dragAmount.y is negative when moving up and is summed per
                                    // event. Deltas of -40 then +60 give -40, then 20, which the
                                    // clamp below returns to 0.
                                    offsetY.floatValue += dragAmount.y

                                    // 确保只允许向上拖动(负值)
                                    if (offsetY.floatValue > 0) {
                                        // The clamp stops the column from moving below its rest
                                        // position, so only upward travel counts toward the
                                        // threshold.
                                        offsetY.floatValue = 0f
                                    }

                                    // 检测是否超过取消阈值
                                    if (offsetY.floatValue < -cancelThreshold && currentVoiceRecordState != VoiceRecordState.WILL_CANCEL) {
                                        // 触发取消视觉效果
                                    }
                                }
                            }
                        )
                    },
                shape = CircleShape,
                color = when (voiceRecordState) {
                    // This when is used as a value and must cover every VoiceRecordState case, so
                    // a new state needs a branch here and in the label below.
                    VoiceRecordState.IDLE -> SiyaTheme.colors.primary
                    // RECORDING and WILL_CANCEL share the error colour, and WILL_CANCEL is drawn
                    // at 60% alpha to tell them apart.
                    VoiceRecordState.RECORDING -> SiyaTheme.colors.error
                    // The shadow below also rises from 2dp to 8dp in any non-IDLE state.
                    VoiceRecordState.WILL_CANCEL -> SiyaTheme.colors.error.copy(alpha = 0.6f)
                },
                shadowElevation = if (voiceRecordState != VoiceRecordState.IDLE) 8.dp else 2.dp
            ) {
            }

            // The button has no content, so this label is the only text that shows the current
            // state.
            Spacer(modifier = Modifier.height(16.dp))

            // 按钮提示文字
            Text(
                text = when (voiceRecordState) {
                    // The IDLE label tells the user to press and hold, which matches the
                    // drag-start trigger above.
                    VoiceRecordState.IDLE -> stringIntl(R.string.chat_hold_to_talk)
                    // RECORDING reuses the chat_typing string resource.
                    VoiceRecordState.RECORDING -> stringIntl(R.string.chat_typing)
                    // WILL_CANCEL uses a literal label, not a string resource.
                    VoiceRecordState.WILL_CANCEL -> "松开取消"
                },
                color = if (voiceRecordState != VoiceRecordState.IDLE)
                    SiyaTheme.colors.onSurface
                else
                    SiyaTheme.colors.onSurfaceVariant,
                style = SiyaTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Waveform animation component
 * Draws a row of bars whose heights follow a moving sine wave
 */
@Composable
fun VoiceWaveformAnimation(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    color: Color = SiyaTheme.colors.onSurface
) {
    // Infinite transition driving the waveform
    val infiniteTransition = rememberInfiniteTransition(label = "waveform")

    // Phase animation for wave movement
    val phase by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "wave_phase"
    )

    // Random base amplitude per bar
    val barCount = 40
    // Base heights lie in [0, 1) and are created once per composition instance, so recomposition
    // keeps the same bar pattern and only the phase moves it.
    val barHeights = remember {
        List(barCount) { Random.nextFloat() }
    }

    // Colors for playing and paused states
    val mainColor = remember(color) { color }
    // The 30% alpha copy is used for paused bars. Both colours are keyed on color, so they are
    // rebuilt only when the caller passes a different one.
    val secondaryColor = remember(color) { color.copy(alpha = 0.3f) }

    // phase is read inside the draw lambda through its delegate, so each animation frame redraws
    // the canvas without recomposing the caller.
    Canvas(modifier = modifier) {
        // Width and height come from the measured canvas, so the bars scale to whatever size the
        // modifier gives.
        val width = size.width
        val height = size.height
        // Bars are centred vertically on this line and grow the same amount up and down.
        val centerY = height / 2
        // Each bar gets an equal slot. A 320px canvas gives 8px slots, bars 4.8px wide, and a
        // 2.4px corner radius.
        val barWidth = width / barCount
        // The radius is half of the 0.6 bar width, so subtracting it from the slot centre centres
        // the bar. For index 0 with 8px slots, x = 4 - 2.4 = 1.6, and the bar spans 1.6 to 6.4.
        val cornerRadius = barWidth * 0.3f

        // Draw each bar
        barHeights.forEachIndexed { index, baseHeight ->
            // Calculate dynamic height using sine wave with phase offset
            val angleRad = Math.toRadians(
                ((if (isPlaying) (index * 15f + phase) % 360f else 0f).toDouble())
            )
            // Neighbouring bars are 15° apart, and |sin| repeats every 180°, so the 40 bars show
            // peaks 12 bars apart. The phase moves 360° every 2000 ms.
            val heightMultiplier = if (isPlaying)
                baseHeight * abs(sin(angleRad)).toFloat()
            else
                0.1f

            // Heights stay below 80% of the canvas. With a 120px canvas, a base height of 0.5 at
            // 90° gives 48px, and a paused bar is 0.1 × 120 × 0.8 = 9.6px.
            val barHeight = heightMultiplier * height * 0.8f

            // Bar color depends on playing state
            val barColor = if (isPlaying) mainColor else secondaryColor

            // Draw rounded bar
            drawRoundRect(
                color = barColor,
                topLeft = Offset(
                    x = barWidth / 2 + index * barWidth - cornerRadius,
                    y = centerY - barHeight / 2
                ),
                size = Size(
                    width = barWidth * 0.6f,
                    height = barHeight
                ),
                cornerRadius = CornerRadius(cornerRadius)
            )
        }
    }
}
