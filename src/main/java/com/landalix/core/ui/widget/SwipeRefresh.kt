/*
 * Draws a pull-to-refresh wrapper: a nested scroll connection watches drags that the child content
 * doesn't consume, grows a damped pull offset, and shifts the content down by that offset. On
 * fling end the offset is compared with the trigger distance; past it, onRefresh is launched and
 * the offset parks at the trigger distance, otherwise it returns to zero. A LaunchedEffect clears
 * the offset whenever isRefreshing turns false. A spinner shows while the offset is positive or a
 * refresh runs. refreshOffset and isSwipeInProgress are the state shared between the scroll
 * callbacks, the effect and the layout.
 */
package com.landalix.core.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 下拉刷新组件
 *
 * 用法：
 * ```
 * SwipeRefresh(
 *     isRefreshing = uiState.isLoading,
 *     onRefresh = { viewModel.refresh() },
 * ) {
 *     LazyColumn {  },
 * }
 * ```
 *
 * @param isRefreshing 是否正在刷新
 * @param onRefresh 下拉触发的刷新回调
 * @param modifier 外层修饰符
 * @param swipeEnabled 是否启用下拉刷新
 * @param refreshTriggerDistance 触发刷新的下拉距离（dp）
 * @param content 列表内容
 */
@Composable
fun SwipeRefresh(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    swipeEnabled: Boolean = true,
    refreshTriggerDistance: Dp = 80.dp,
    content: @Composable () -> Unit,
) {
    // onRefresh is launched in this scope from onPostFling.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The trigger is kept in pixels, since scroll deltas arrive in pixels; at density 2 the
    // default 80dp is 160px.
    val refreshTriggerPx = with(density) { refreshTriggerDistance.toPx() }

    // 当前下拉偏移量
    val refreshOffset = remember { mutableFloatStateOf(0f) }
    // 是否正在下拉
    val isSwipeInProgress = remember { mutableStateOf(false) }

    // 嵌套滚动连接，拦截顶部下拉手势
    val nestedScrollConnection = remember(swipeEnabled, onRefresh, refreshTriggerPx) {
        // The connection is remembered without isRefreshing as a key, so onPostFling reads the
        // isRefreshing value from the composition that created it.
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // When disabled, nothing is consumed and the child scrolls normally.
                if (!swipeEnabled) return Offset.Zero
                // 向上滑动时先消耗掉下拉偏移
                if (available.y < 0 && refreshOffset.floatValue > 0) {
                    // An upward drag first takes back the pull offset; with offset 30 and
                    // available -50, 30 is consumed and the child receives the remaining -20.
                    val consumed = abs(available.y).coerceAtMost(refreshOffset.floatValue)
                    refreshOffset.floatValue -= consumed
                    return Offset(0f, -consumed)
                }
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                if (!swipeEnabled) return Offset.Zero
                // 向下滑动时累积偏移
                if (available.y > 0 && consumed.y == 0f) {
                    // The pull only grows when the child consumed nothing, which happens once it
                    // can't scroll further up; half the drag is applied, so 40px of finger
                    // movement adds 20px, capped at twice the trigger.
                    val delta = available.y * 0.5f // 阻尼效果
                    refreshOffset.floatValue = (refreshOffset.floatValue + delta)
                        .coerceAtMost(refreshTriggerPx * 2)
                    isSwipeInProgress.value = true
                    // All of the downward delta is reported as consumed, even though only half of
                    // it moved the offset.
                    return Offset(0f, available.y)
                }
                return Offset.Zero
            }

            /**
             * Flings are left to the child before it runs.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                return Velocity.Zero
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity,
            ): Velocity {
                // Only a drag that grew the offset is settled here, so a plain fling leaves the
                // offset alone.
                if (isSwipeInProgress.value) {
                    isSwipeInProgress.value = false
                    if (refreshOffset.floatValue > refreshTriggerPx) {
                        scope.launch {
                            onRefresh()
                        }
                    }
                    // Past the trigger, the offset holds at exactly the trigger distance while
                    // refreshing; otherwise it snaps to zero without animation.
                    refreshOffset.floatValue =
                        if (refreshOffset.floatValue > refreshTriggerPx && !isRefreshing) {
                            refreshTriggerPx
                        } else {
                            0f
                        }
                }
                return Velocity.Zero
            }
        }
    }

    // 刷新完成后重置偏移
    LaunchedEffect(isRefreshing) {
        // This clears a parked offset once the caller reports the refresh has finished.
        if (!isRefreshing) {
            refreshOffset.floatValue = 0f
        }
    }

    Box(
        modifier =
            modifier
                .nestedScroll(nestedScrollConnection),
    ) {
        // 内容层
        Box(
            modifier =
                Modifier
                    .offset { IntOffset(0, refreshOffset.floatValue.roundToInt()) },
        ) {
            // The content is moved by the rounded pull offset, not resized.
            content()
        }

        // 刷新指示器
        if (refreshOffset.floatValue > 0 || isRefreshing) {
            Box(
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .offset {
                            // The spinner stays 48dp behind the pull; at density 2 with a 160px
                            // offset it sits 64px down, and it never goes above zero.
                            val indicatorOffset =
                                (refreshOffset.floatValue - with(density) { 48.dp.toPx() })
                                    .roundToInt()
                            IntOffset(0, indicatorOffset.coerceAtLeast(0))
                        }
                        .padding(top = 16.dp),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = SiyaTheme.colors.primary,
                )
            }
        }
    }
}
