/*
 * Renders a voice-clip bubble whose loading and playback progress are simulated locally. A load
 * state moves from idle to metadata-loaded when visible, then to downloading and downloaded when
 * isPlaying turns true. Once downloaded, it drops back to metadata-loaded after a second of not
 * being visible. The caller decides isPlaying and only receives clicks with the URL, while a timer
 * advances a 0-to-1 progress value that drives the twelve-bar waveform, the bottom progress bar
 * and the button spinner.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 懒加载的语音播放气泡
//
// 核心特性:
// - 只加载时长信息,音频数据按需下载
// - 显示波形图和进度条
// - 视口外自动卸载
@Composable
fun LazyVoicePlayer(
    voiceUrl: String,
    duration: Int,
    isVisible: Boolean = true,
    isPlaying: Boolean = false,
    onPlayClick: (voiceUrl: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both states are remembered without keys, so they survive recomposition with a different
    // voiceUrl or duration at the same call site.
    var loadState by remember { mutableStateOf<VoiceLoadState>(VoiceLoadState.Idle) }
    var progress by remember { mutableStateOf(0f) }

    val coroutineScope = rememberCoroutineScope()

    // 加载/卸载管理
    LaunchedEffect(isVisible) {
        // Only Idle is promoted, so becoming visible while MetadataLoaded or Downloading changes
        // nothing.
        if (isVisible && loadState is VoiceLoadState.Idle) {
            // 可见时只加载元数据(模拟快速加载)
            loadState = VoiceLoadState.MetadataLoaded(duration)
        } else if (!isVisible && loadState is VoiceLoadState.Downloaded) {
            // 不可见且已下载,延迟卸载
            delay(1000)
            // If isVisible flips during the one-second delay, the key changes and this effect is
            // cancelled before the reset, so only a bubble hidden for the whole second is
            // unloaded.
            if (!isVisible && !isPlaying) {
                loadState = VoiceLoadState.MetadataLoaded(duration)
            }
        }
    }

    // 播放时下载
    LaunchedEffect(isPlaying) {
        if (isPlaying) {
            // An already downloaded clip skips the simulated download, so progress starts at once;
            // otherwise it starts only after the 500 ms wait.
            if (loadState !is VoiceLoadState.Downloaded) {
                loadState = VoiceLoadState.Downloading
                delay(500)
                loadState = VoiceLoadState.Downloaded(duration)
            }
            // 模拟播放进度
            launch {
                // This coroutine runs in the effect's scope, so a change of isPlaying cancels it;
                // otherwise it ends when the loop condition fails or the bubble leaves
                // composition.
                while (isPlaying && progress < 1f) {
                    delay(100)
                    // Each 100 ms tick adds 0.1/duration, so progress reaches 1 after about
                    // duration seconds: for duration 10 it adds 0.01 per tick over 100 ticks. With
                    // duration 0 the Float division gives infinity, so one tick ends the loop.
                    progress += 0.1f / duration
                }
            }
        } else {
            // Stopping resets progress, so the next play starts from zero and the bottom bar
            // hides.
            progress = 0f
        }
    }

    // A click only reports voiceUrl; the icon, tint and effects change only when the parent passes
    // a new isPlaying.
    Box(
        modifier =
            modifier
                .wrapContentWidth()
                .height(60.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(
                    if (isPlaying) {
                        SiyaTheme.colors.primary.copy(alpha = 0.08f)
                    } else {
                        Color.Transparent
                    },
                )
                .clickable { onPlayClick(voiceUrl) },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 播放/停止按钮
            Box(
                modifier =
                    Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .background(SiyaTheme.colors.primary),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner replaces the icon only during the simulated download; otherwise the
                // icon follows isPlaying.
                if (loadState is VoiceLoadState.Downloading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(
                        imageVector = if (isPlaying) Icons.Filled.Stop else Icons.Filled.PlayArrow,
                        contentDescription = if (isPlaying) "停止" else "播放",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )
                }
            }

            // 波形和时长
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 波形图
                VoiceWaveform(
                    progress = progress,
                    isPlaying = isPlaying,
                    isDownloaded = loadState is VoiceLoadState.Downloaded,
                    modifier =
                        Modifier
                            .width(80.dp)
                            .height(28.dp),
                )

                // 时长
                Text(
                    text = formatDuration(duration),
                    color = SiyaTheme.colors.onSurface,
                    style = SiyaTheme.typography.bodyMedium,
                    modifier = Modifier.padding(end = 12.dp),
                )
            }
        }

        // 播放进度条
        if (isPlaying && progress > 0f) {
            // Shown only once the first tick has made progress positive.
            LinearProgressIndicator(
                progress = { progress },
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(2.dp),
                color = SiyaTheme.colors.primary,
                trackColor = Color.Transparent,
            )
        }
    }
}

/**
 * Draws twelve fixed bars whose heights spring-animate between targets. A bar counts as played
 * when its index divided by 12 is below progress: at progress 0.5, bars 0 to 5 are played (5/12 ≈
 * 0.42), but bar 6 (6/12 = 0.5) is not. Played bars are full height, unplayed bars are half height
 * while playing, and all bars are at 30% when stopped.
 */
@Composable
private fun VoiceWaveform(
    progress: Float,
    isPlaying: Boolean,
    isDownloaded: Boolean,
    modifier: Modifier = Modifier,
) {
    // 模拟波形数据
    val waveformData = remember { listOf(0.3f, 0.4f, 0.5f, 0.65f, 0.8f, 0.95f, 0.95f, 0.8f, 0.65f, 0.5f, 0.4f, 0.3f) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each bar's animateFloatAsState is tied to its position in this loop, which stays stable
        // because the list is constant.
        waveformData.forEachIndexed { index, height ->
            val animatedHeight by animateFloatAsState(
                targetValue =
                    if (isPlaying && (index.toFloat() / waveformData.size) < progress) {
                        height
                    } else if (isPlaying) {
                        height * 0.5f
                    } else {
                        height * 0.3f
                    },
                animationSpec =
                    spring(
                        dampingRatio = 0.8f,
                        stiffness = 500f,
                    ),
                label = "wave_height_$index",
            )

            Box(
                modifier =
                    Modifier
                        .width(2.dp)
                        .fillMaxHeight(animatedHeight)
                        .background(
                            if (!isDownloaded) {
                                // This check comes first, so during the simulated download the
                                // playing bars show at half height in this faint colour.
                                SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.2f)
                            } else if ((index.toFloat() / waveformData.size) < progress && isPlaying) {
                                SiyaTheme.colors.primary
                            } else if (isPlaying) {
                                SiyaTheme.colors.primary.copy(alpha = 0.4f)
                            } else {
                                SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.3f)
                            },
                            RoundedCornerShape(1.dp),
                        ),
            )
        }
    }
}

/**
 * From one minute up, this shows minutes and zero-padded seconds; below that, the raw seconds with
 * a seconds mark. For example, 75 gives "1:15", 65 gives "1:05" and 45 gives "45″".
 */
private fun formatDuration(seconds: Int): String {
    val mins = seconds / 60
    val secs = seconds % 60
    return if (mins > 0) {
        "$mins:${secs.toString().padStart(2, '0')}"
    } else {
        "$seconds″"
    }
}
