package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.chat.domain.entity.ChatMessage
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Trims a chat message list to a window around the visible position and caches the result. Small
 * lists pass through; lists above HARD_LIMIT are cut at once; lists between the limits are cut
 * later by a debounced background pass. Scroll speed decides whether a fast-scrolling call reuses
 * the cache.
 */
@Singleton
class SmartMessageWindowManager @Inject constructor(
    private val logger: Logger,
    private val coroutineScope: CoroutineScope
) {
    companion object {
        /**
         * Messages kept on each side of the visible or target index, so a plain window holds at
         * most 2 × 500 + 1 = 1001 messages.
         */
        const val WINDOW_RADIUS = 500          // 单端消息数
        /**
         * Lists of this size or smaller are returned unchanged. A cache larger than this is
         * re-optimized after a fast scroll ends.
         */
        const val SOFT_LIMIT = 1500            // 窗口扩展触发
        /**
         * Lists above this size are trimmed on the calling thread instead of waiting for the
         * debounce.
         */
        const val HARD_LIMIT = 2000            // 立即优化阈值
        const val MAX_MESSAGES_IN_MEMORY = 1200
        /**
         * If the visible index is within this many messages of the end, the whole list is kept,
         * e.g. size 3000 keeps everything from index 2900 on.
         */
        const val RECENT_MESSAGES_COUNT = 100
        /**
         * Compared with the velocity from updateScrollState, measured in indexes per 100 ms.
         */
        const val FAST_SCROLL_VELOCITY = 20
        const val PRELOAD_THRESHOLD = 100
        /**
         * Lower bound for the preload count in getPredictiveLoadRange.
         */
        const val PRELOAD_SIZE = 50
        /**
         * Fast scrolling is considered over once this long passes with no further fast update.
         */
        const val SCROLL_END_DELAY_MS = 200L
        const val CLEANUP_DELAY_MS = 1000L
        const val DEBOUNCE_DELAY_MS = 300L
    }

    /**
     * Holds the last window returned; it is shared by the synchronous, debounced, scroll-end and
     * search-jump paths.
     */
    private var cachedMessages: List<ChatMessage>? = null
    /**
     * Has the form "index_size". Only the part after '_' is read back, as the list size when the
     * cache was built.
     */
    private var cacheKey: String = ""
    /**
     * Together with the size in cacheKey, this id lets a list of the same length with a different
     * last message invalidate the cache.
     */
    private var cacheLastId: String? = null
    /**
     * Updated only by updateScrollState, so lists at or below SOFT_LIMIT leave it unchanged.
     */
    private var lastScrollIndex = 0

    // 去抖机制
    private val optimizationRequests = MutableSharedFlow<OptimizationRequest>()
    /**
     * Only one scroll-end check is pending at a time; each fast update replaces it.
     */
    private var scrollEndJob: Job? = null
    private var optimizationJob: Job? = null

    // 滚动状态
    private val _scrollState = MutableStateFlow(ScrollState())
    val scrollState: StateFlow<ScrollState> = _scrollState.asStateFlow()

    /**
     * The collector starts at construction and runs until cleanup cancels it or the scope ends.
     * Debounce keeps only the last request after 300 ms without a new one.
     */
    init {
        // 启动优化请求处理
        optimizationJob = coroutineScope.launch {
            optimizationRequests
                .debounce(DEBOUNCE_DELAY_MS)
                .collect { request ->
                    performOptimization(request)
                }
        }
    }

    data class ScrollState(
        val velocity: Float = 0f,
        val direction: ScrollDirection = ScrollDirection.NONE,
        val isFastScrolling: Boolean = false,
        val lastUpdateTime: Long = 0L
    )

    enum class ScrollDirection {
        UP, DOWN, NONE
    }

    data class OptimizationRequest(
        val messages: List<ChatMessage>,
        val visibleIndex: Int,
        val timestamp: Long
    )

    // ====================== 核心优化方法 ======================

    /**
     * 立即更新缓存（无去抖）
     */
    private fun performImmediateOptimization(
        allMessages: List<ChatMessage>,
        visibleIndex: Int
    ): List<ChatMessage> {
        /**
         * Example with 3000 messages and visibleIndex 1200: start 700, end 1700, giving a window
         * of 1001 messages.
         */
        val start = maxOf(0, visibleIndex - WINDOW_RADIUS)
        val end = minOf(allMessages.lastIndex, visibleIndex + WINDOW_RADIUS)

        val optimized = when {
            // A visible index near the end keeps a full copy, e.g. 3000 messages with visibleIndex
            // 2950 ≥ 2900.
            visibleIndex >= maxOf(0, allMessages.size - RECENT_MESSAGES_COUNT) ->
                allMessages.toList() // 直接使用副本
            end - start + 1 > MAX_MESSAGES_IN_MEMORY -> {
                // 只保存MAX_MESSAGES_IN_MEMORY条
                val targetStart = maxOf(0, visibleIndex - MAX_MESSAGES_IN_MEMORY / 2)
                val targetEnd = minOf(allMessages.lastIndex, targetStart + MAX_MESSAGES_IN_MEMORY - 1)
                allMessages.subList(targetStart, targetEnd + 1)
            }
            else -> {
                allMessages.subList(start, end + 1)
            }
        }

        cachedMessages = optimized
        /**
         * The index part is written but only the size part is compared, in optimizeSmartWindow.
         */
        cacheKey = "${visibleIndex}_${allMessages.size}"
        cacheLastId = allMessages.lastOrNull()?.id

        logger.d("⚡ 立即优化: ${allMessages.size} -> ${optimized.size} 条")
        return optimized
    }

    /**
     * 延迟优化（由去抖后的请求触发）
     */
    private suspend fun performOptimization(request: OptimizationRequest) {
        // 检查是否仍在快速滚动中
        if (_scrollState.value.isFastScrolling) {
            // The request is dropped, not retried. A later one comes from new calls or from the
            // scroll-end cleanup.
            logger.d("⏭️ 跳过优化：正在快速滚动")
            return
        }

        // The result only refreshes the cache; callers see it on their next optimizeSmartWindow
        // call if the list size and last id still match.
        val optimized = performImmediateOptimization(request.messages, request.visibleIndex)
        logger.d("✅ 延迟优化完成: ${request.messages.size} -> ${optimized.size} 条")
    }

    // ====================== 滚动状态管理 ======================

    private fun updateScrollState(currentIndex: Int, velocity: Float) {
        val now = System.currentTimeMillis()
        val currentState = _scrollState.value

        // 有时间差时按索引变化计算速度，否则使用传入的 velocity
        val actualVelocity = if (now - currentState.lastUpdateTime > 0) {
            val distance = abs(currentIndex - lastScrollIndex)
            val time = now - currentState.lastUpdateTime
            distance * 100f / time
        } else velocity

        val direction = when {
            currentIndex > lastScrollIndex -> ScrollDirection.DOWN
            currentIndex < lastScrollIndex -> ScrollDirection.UP
            else -> ScrollDirection.NONE
        }

        // 使用 FAST_SCROLL_VELOCITY 常量
        val isFastScrolling = actualVelocity > FAST_SCROLL_VELOCITY

        _scrollState.value = ScrollState(
            velocity = actualVelocity,  // 使用计算的速度
            direction = direction,
            isFastScrolling = isFastScrolling,
            lastUpdateTime = now
        )

        // Set after the direction is worked out, because the comparisons above need the previous
        // index.
        lastScrollIndex = currentIndex

        // 快速滚动时安排滚动结束检查
        if (isFastScrolling) scheduleScrollEndCheck()
    }

    private fun scheduleScrollEndCheck() {
        // Cancelling first means the flag clears only 200 ms after the last fast update, not after
        // the first one.
        scrollEndJob?.cancel()
        scrollEndJob = coroutineScope.launch {
            delay(SCROLL_END_DELAY_MS)
            _scrollState.update {
                it.copy(
                    isFastScrolling = false
                )
            }

            performPendingCleanup()
        }
    }

    // ====================== 缓存管理 ======================

    private suspend fun performPendingCleanup() {
        // This only triggers when the cache is larger than SOFT_LIMIT, such as a full copy kept
        // near the end. The cache itself becomes the source list for the new request.
        if (cachedMessages != null && cachedMessages!!.size > SOFT_LIMIT) {
            logger.d("🧹 执行延迟清理")
            // 重新计算优化
            requestDelayedOptimization(cachedMessages!!, lastScrollIndex)
        }
    }

    /**
     * 请求延迟优化
     */
    private fun requestDelayedOptimization(
        allMessages: List<ChatMessage>,
        visibleIndex: Int
    ) {
        // Launching returns at once, so callers on the UI path never wait on the suspended emit.
        coroutineScope.launch {
            optimizationRequests.emit(
                OptimizationRequest(
                    messages = allMessages,
                    visibleIndex = visibleIndex,
                    timestamp = System.currentTimeMillis()
                )
            )
        }
    }

    // ====================== 公共优化方法 ======================

    /**
     * 智能窗口优化 - 主要优化方法
     */
    fun optimizeSmartWindow(
        allMessages: List<ChatMessage>,
        visibleIndex: Int,
        scrollVelocity: Float = 0f,
    ): List<ChatMessage> {
        // 1. 消息太少则直接返回
        if (allMessages.size <= SOFT_LIMIT) {
            // Small lists skip updateScrollState entirely, so velocity and lastScrollIndex keep
            // their old values.
            cachedMessages = allMessages
            cacheKey = "${visibleIndex}_${allMessages.size}"
            cacheLastId = allMessages.lastOrNull()?.id
            return allMessages
        }

        // 2. 更新滚动状态
        updateScrollState(visibleIndex, scrollVelocity)

        // 3. 快速滚动中直接返回缓存
        val cacheIsCurrent = cachedMessages != null &&
            cacheKey.substringAfter('_') == allMessages.size.toString() &&
            cacheLastId == allMessages.lastOrNull()?.id
        // The cache counts as current when only the size and last message id match, whatever the
        // visible index. So a fast scroll may return a window built around an earlier position.
        if (_scrollState.value.isFastScrolling && cacheIsCurrent) {
            logger.d("⚡ 快速滚动中，使用缓存 (${cachedMessages!!.size} 条)")
            return cachedMessages!!
        }

        // 4. 消息太多时需要优化
        return when {
            // Above HARD_LIMIT the list is trimmed synchronously. Between the limits the caller
            // gets the cache made from this same list, or the full list, until the debounced pass
            // updates it.
            allMessages.size > HARD_LIMIT -> {
                performImmediateOptimization(allMessages, visibleIndex)
            }
            allMessages.size > SOFT_LIMIT -> {
                requestDelayedOptimization(allMessages, visibleIndex)
                // Before the debounced pass runs, a matching cache from an earlier call is
                // returned; otherwise the caller gets the untrimmed list.
                cachedMessages?.takeIf { cacheIsCurrent } ?: allMessages
            }
            else -> allMessages
        }
    }

    // ====================== 搜索跳转处理 ======================

    suspend fun handleSearchJump(
        allMessages: List<ChatMessage>,
        targetMessageId: String
    ): List<ChatMessage> = withContext(Dispatchers.Default) {
        // A linear scan. If the id is missing, the full list is returned and the cache is left
        // unchanged.
        val targetIndex = allMessages.indexOfFirst { it.id == targetMessageId }
        if (targetIndex == -1) return@withContext allMessages

        val start = maxOf(0, targetIndex - WINDOW_RADIUS)
        val end = minOf(allMessages.lastIndex, targetIndex + WINDOW_RADIUS)
        val realStart = minOf(start, maxOf(0, allMessages.size - RECENT_MESSAGES_COUNT))
        // Because lastIndex is always at least end, the window always runs to the last message.
        val realEnd = maxOf(end, allMessages.lastIndex)

        // Example with 3000 messages and target 1000: realStart 500, realEnd 2999 gives 2500 >
        // 1200, so the slice is 400..1599. With target 2700 it is 2200..2999, 800 messages.
        val optimized = if (realEnd - realStart + 1 > MAX_MESSAGES_IN_MEMORY) {
            if (targetIndex > allMessages.size - WINDOW_RADIUS) {
                allMessages.toList()
            } else {
                val targetStart = maxOf(0, targetIndex - MAX_MESSAGES_IN_MEMORY / 2)
                val targetEnd = minOf(allMessages.lastIndex, targetStart + MAX_MESSAGES_IN_MEMORY - 1)
                allMessages.subList(targetStart, targetEnd + 1)
            }
        } else {
            allMessages.subList(realStart, realEnd + 1)
        }

        cachedMessages = optimized
        // Stores the target index in the key, so a following optimizeSmartWindow call can reuse
        // this window during a fast scroll while size and last id are unchanged.
        cacheKey = "${targetIndex}_${allMessages.size}"
        cacheLastId = allMessages.lastOrNull()?.id

        logger.d("""
            🎯 搜索跳转优化:
            - 目标消息索引: $targetIndex
            - 总消息数: ${allMessages.size}
            - 窗口消息数: ${optimized.size}
            - 内存节省: ${allMessages.size - optimized.size} 条
        """.trimIndent())

        optimized
    }

    // ====================== 预加载预测 ======================

    fun getPredictiveLoadRange(): Pair<Int, Int> {
        val state = _scrollState.value
        // Example: velocity 25 gives 125. Velocity 4 gives 20, raised to 50. Velocity 100 gives
        // 500, capped at 200.
        val predictCount = (state.velocity * 5).toInt().coerceIn(PRELOAD_SIZE, 200)
        return when (state.direction) {
            ScrollDirection.UP -> Pair(lastScrollIndex - predictCount, lastScrollIndex)
            ScrollDirection.DOWN -> Pair(lastScrollIndex, lastScrollIndex + predictCount)
            // With no movement the range is empty, starting and ending at the last index.
            ScrollDirection.NONE -> Pair(lastScrollIndex, lastScrollIndex)
        }
    }

    // ====================== 资源清理 ======================

    fun cleanup() {
        // The collector launched in init is not restarted, so later delayed requests are no longer
        // processed. Clearing the cache makes the next fast-scroll call rebuild it.
        optimizationJob?.cancel()
        scrollEndJob?.cancel()
        cachedMessages = null
    }
}
