package com.landalix.core.ui.stability

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.landalix.core.common.api.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Compose 稳定性辅助工具
 *
 * 用于处理 Compose 动画和异步操作中的常见问题，
 * 特别是 LayoutNode detached 错误。
 *
 * 设计原则：
 * - 提供安全的 Composable 包装器
 * - 处理组件生命周期问题
 */
object ComposeStabilityHelper {

    // =========================================================================
    // 安全的 LaunchedEffect
    // =========================================================================

    /**
     * 安全的 LaunchedEffect
     *
     * 忽略组件 detached 后异步操作抛出的 LayoutNode 错误
     *
     * @param key 用于重新启动 Effect 的 key
     * @param logger 日志记录器
     * @param tag 日志标签
     * @param block 异步代码块
     *
     * 使用示例：
     * ```
     * ComposeStabilityHelper.SafeLaunchedEffect(
     *     key = showContent,
     *     logger = logger,
     *     tag = "showContent"
     * ) {
     *     delay(100)
     *     // 执行异步操作
     * }
     * ```
     */
    @Composable
    fun SafeLaunchedEffect(
        key: Any?,
        logger: Logger,
        tag: String = "SafeLaunchedEffect",
        block: suspend CoroutineScope.() -> Unit
    ) {
        // remember has no keys, so one scope is created on first composition and kept across
        // recompositions; later logger or tag values are not picked up.
        val scope = remember { createSafeScope(logger, tag) }

        // LaunchedEffect cancels the running block and starts a new one whenever key changes.
        // CancellationException is itself an IllegalStateException, so cancellation also reaches
        // this catch and is rethrown unless its message mentions LayoutNode.
        LaunchedEffect(key) {
            try {
                block()
            } catch (e: IllegalStateException) {
                // LayoutNode detached 错误
                if (e.message?.contains("LayoutNode") == true) {
                    logger.d("$tag: LayoutNode detached, operation skipped")
                } else {
                    // Any IllegalStateException without "LayoutNode" in its message, including one
                    // with a null message, propagates unchanged.
                    throw e
                }
            }
        }

        // 自动取消
        DisposableEffect(Unit) {
            onDispose {
                scope.cancel()
            }
        }
    }

    /**
     * 带两个 key 的安全 LaunchedEffect
     */
    @Composable
    fun SafeLaunchedEffect(
        key1: Any?,
        key2: Any?,
        logger: Logger,
        tag: String = "SafeLaunchedEffect",
        block: suspend CoroutineScope.() -> Unit
    ) {
        val scope = remember { createSafeScope(logger, tag) }

        // Same rules as the single-key form; a change to either key restarts the block.
        LaunchedEffect(key1, key2) {
            try {
                block()
            } catch (e: IllegalStateException) {
                if (e.message?.contains("LayoutNode") == true) {
                    logger.d("$tag: LayoutNode detached, operation skipped")
                } else {
                    throw e
                }
            }
        }

        DisposableEffect(Unit) {
            onDispose {
                scope.cancel()
            }
        }
    }

    // =========================================================================
    // 安全的 Composable 包装器
    // =========================================================================

    /**
     * 安全的 Composable 包装器
     *
     * error 状态不为空时显示 fallback，否则显示正常内容
     *
     * @param logger 日志记录器
     * @param fallback 错误时显示的内容
     * @param content 正常内容
     */
    @Composable
    fun SafeComposeBoundary(
        logger: Logger,
        fallback: @Composable (Throwable) -> Unit = { DefaultErrorContent() },
        content: @Composable () -> Unit
    ) {
        var error by remember { mutableStateOf<Throwable?>(null) }

        // Shows fallback only while error holds a Throwable; null means content is shown.
        if (error != null) {
            fallback(error!!)
        } else {
            content()
        }
    }

    /**
     * 默认错误内容
     */
    @Composable
    internal fun DefaultErrorContent() {
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            androidx.compose.material3.Text(
                text = "加载失败，请重试",
                color = androidx.compose.ui.graphics.Color.Gray
            )
        }
    }

    // =========================================================================
    // 协程作用域管理
    // =========================================================================

    /**
     * 创建安全的协程作用域
     *
     * 带有异常处理器的 SupervisorJob 作用域
     */
    fun createSafeScope(
        logger: Logger,
        tag: String = "ComposeUI"
    ): CoroutineScope {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            when (exception) {
                is IllegalStateException -> {
                    if (exception.message?.contains("LayoutNode") == true) {
                        // LayoutNode detached - 记录后不再抛出
                        logger.e("$tag: LayoutNode detached error (handled)", exception)
                    } else {
                        logger.e("$tag: IllegalStateException", exception)
                    }
                }
                else -> {
                    logger.e("$tag: Unexpected error", exception)
                }
            }
        }

        // SupervisorJob lets one child fail without cancelling its siblings or the scope. The
        // handler receives only uncaught exceptions from launch-style children; it logs every one
        // and never rethrows.
        return CoroutineScope(
            SupervisorJob() + exceptionHandler
        )
    }

    // =========================================================================
    // 组件生命周期检测
    // =========================================================================

    /**
     * 检测组件是否仍在组合中
     *
     * @return State<Boolean> 组件生命周期状态
     *
     * 使用示例：
     * ```
     * val isInComposition = ComposeStabilityHelper.rememberIsInComposition()
     *
     * LaunchedEffect(Unit) {
     *     while (true) {
     *         delay(1000)
     *         if (!isInComposition.value) break
     *         // 执行操作
     *     }
     * }
     * ```
     */
    @Composable
    fun rememberIsInComposition(): State<Boolean> {
        // Starts true and is set to false only in onDispose, so once false it never returns to
        // true for this instance.
        val isInComposition = remember { mutableStateOf(true) }

        DisposableEffect(Unit) {
            onDispose {
                isInComposition.value = false
            }
        }

        return isInComposition
    }

    // =========================================================================
    // 安全的列表状态
    // =========================================================================

    /**
     * 安全的列表滚动状态记忆
     */
    @Composable
    fun rememberSafeLazyListState(
        initialFirstVisibleItemIndex: Int = 0,
        initialFirstVisibleItemScrollOffset: Int = 0
    ) = androidx.compose.foundation.lazy.rememberLazyListState(
        initialFirstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset
    )

    // =========================================================================
    // 动画相关工具
    // =========================================================================

    /**
     * 安全的更新回调
     *
     * 仅在组件仍在组合中时调用 onUpdate
     *
     * @param onUpdate 更新时的回调
     */
    @Composable
    fun <T> rememberSafeUpdater(
        onUpdate: (T) -> Unit
    ): (T) -> Unit {
        val isInComposition = rememberIsInComposition()
        val currentOnUpdate by rememberUpdatedState(onUpdate)

        // The lambda is remembered without keys, so callers keep one updater; it calls the
        // onUpdate of the latest composition. It reads isInComposition at call time, so calls
        // after disposal do nothing.
        return remember {
            { value: T ->
                if (isInComposition.value) {
                    currentOnUpdate(value)
                }
            }
        }
    }
}
