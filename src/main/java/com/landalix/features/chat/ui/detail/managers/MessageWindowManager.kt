/*
 * Trims a chat message list to a bounded range of indices around the message being viewed, and
 * publishes that range as observable state. Callers merge fetched pages into the current list with
 * mergeMessages, then pass the result to optimizeMessageWindow. That method picks the range
 * through calculateWindow and stores it in windowState. shouldLoadMore reads only the latest
 * stored range, so it reflects the most recent optimize or reset call. Lists of at most 1500
 * messages are returned whole.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.chat.domain.entity.ChatMessage
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 消息窗口管理器
 *
 * 负责管理聊天消息的内存优化和滑动窗口逻辑：
 * - 根据当前可见消息ID动态调整显示窗口
 * - 平衡内存占用和用户体验
 * - 支持消息的合并、去重、排序
 * - 判断是否需要分页加载更多消息
 */
class MessageWindowManager @Inject constructor(
    private val logger: Logger
) {

    companion object {
        const val MAX_MESSAGES_IN_MEMORY = 1200 // 内存中最大消息数量
        /**
         * This is higher than MAX_MESSAGES_IN_MEMORY, so a list of 1201 to 1500 messages is still
         * returned whole, and trimming only starts above 1500.
         */
        const val MIN_CLEANUP_THRESHOLD = 1500 // 触发清理的最小消息数阈值
        const val WINDOW_RADIUS = 500 // 窗口半径（可见消息前后各保留的消息数）
        const val OPTIMIZATION_DEBOUNCE_MS = 500L // 优化操作防抖延迟（毫秒）
        const val LAZY_CLEANUP_DELAY_MS = 1_000L // 延迟清理时间（毫秒）
        const val FAST_SCROLL_THRESHOLD = 10 // 快速滚动检测阈值
        const val RECENT_MESSAGES_COUNT = 100 // 最近消息数量
    }

    // 消息窗口状态
    data class WindowState(
        val visibleMessageId: String? = null, // 当前可见的消息ID
        val visibleIndex: Int = -1, // 当前可见消息在列表中的索引
        val windowStart: Int = 0, // 窗口起始索引
        val windowEnd: Int = 0, // 窗口结束索引
        val totalMessagesInMemory: Int = 0, // 内存中的总消息数
        val hasMoreOlder: Boolean = true, // 是否还有更旧的消息
        val hasMoreNewer: Boolean = false // 是否有更新的消息
    )

    // 窗口状态流，供外部订阅状态变化
    private val _windowState = MutableStateFlow(WindowState())
    /**
     * Read-only view whose value is replaced on every optimizeMessageWindow or reset call;
     * shouldLoadMore reads its current value.
     */
    val windowState = _windowState.asStateFlow()

    // 消息优化状态
    private var lastScrollIndex = 0 // 上次滚动索引
    private var lastScrollTime = 0L // 上次滚动时间戳
    private var isInFastScroll = false // 是否处于快速滚动状态
    private var pendingCleanupJob: Job? = null // 待执行的清理任务

    // 窗口计算核心逻辑

    /**
     * 计算窗口具体范围
     *
     * 算法流程：
     * 1. 检测最近消息区域（最后100条）
     * 2. 检测可见消息区域（以WINDOW_RADIUS为半径）
     * 3. 根据以下规则动态调整窗口：
     *    - 加载更多时：优先加载旧消息，维持固定窗口大小
     *    - 可见消息在最近区域：显示最新的1200条消息
     *    - 窗口小于阈值：保留完整范围
     *    - 窗口过大：创建以可见消息为中心的固定窗口
     *
     * @param totalSize 总消息数量
     * @param visibleIndex 当前可见消息的索引
     * @param isLoadingOlder 是否正在加载更多旧消息
     * @return 窗口范围键值对 (start, end)
     */
    private fun calculateWindow(
        totalSize: Int,
        visibleIndex: Int,
        isLoadingOlder: Boolean
    ): Pair<Int, Int> {
        // Index where the last 100 messages begin; with 2000 messages this is 1900.
        val recentStart = (totalSize - RECENT_MESSAGES_COUNT).coerceAtLeast(0)
        val windowStart = (visibleIndex - WINDOW_RADIUS).coerceAtLeast(0)
        val windowEnd = (visibleIndex + WINDOW_RADIUS).coerceAtMost(totalSize - 1)

        // Branches are checked in order, so loading older wins even when the visible message is
        // recent. With 2000 messages, loading at index 300 gives [0, 1199] and visible 1950 gives
        // [800, 1999]. Visible 1400 gives [900, 1999], 1100 messages, which is kept whole. Visible
        // 1000 spans 1500 messages, so it narrows to [800, 1200].
        return when {
            // 加载更多时的窗口策略
            isLoadingOlder -> Pair(windowStart, (windowStart + MAX_MESSAGES_IN_MEMORY - 1).coerceAtMost(totalSize - 1))

            // 可见消息在最近区域。窗口以最新消息为基准（保持最近消息区域的完整性）
            visibleIndex >= recentStart ->
                Pair((totalSize - MAX_MESSAGES_IN_MEMORY).coerceAtLeast(0), totalSize - 1)

            else -> {
                val start = min(windowStart, recentStart)
                // windowEnd never exceeds totalSize - 1, so end is always the newest index and
                // this range always reaches the newest message.
                val end = max(windowEnd, totalSize - 1)
                if (end - start + 1 <= MAX_MESSAGES_IN_MEMORY) {
                    // 窗口小于阈值，保留整个范围不需要清理，确保保留最近区域消息
                    Pair(start, end)
                } else {
                    // 窗口过大，创建以可见消息为中心的固定窗口
                    val halfWindow = MAX_MESSAGES_IN_MEMORY / 6
                    // The fallback keeps 200 messages on each side of the visible one, 401 in
                    // total, well below the 1200 cap.
                    val newStart = (visibleIndex - halfWindow).coerceAtLeast(0)
                    val newEnd = (visibleIndex + halfWindow).coerceAtMost(totalSize - 1)
                    // If the narrowed window reaches into the last 100 messages, it is extended to
                    // the newest message so that region stays whole.
                    if (newEnd < recentStart) Pair(newStart, newEnd)
                    else Pair(newStart, totalSize - 1)
                }
            }
        }
    }

    private fun updateWindowState(
        newState: WindowState
    ) {
        // Assigning a WindowState equal to the current one emits nothing, since StateFlow compares
        // values with equals.
        _windowState.value = newState
    }

    /**
     * 合并消息列表
     *
     * 根据消息类型（新旧）进行不同顺序的拼接：
     * - 加载更多旧消息：旧消息 + 当前消息
     * - 加载新消息或实时消息：当前消息 + 新消息
     *
     * @param currentMessages 当前已加载的消息列表
     * @param newMessages 新获取的消息列表
     * @param isOlderMessages 是否是更旧的消息
     * @return 合并后的消息列表
     */
    fun mergeMessages(
        currentMessages: List<ChatMessage>,
        newMessages: List<ChatMessage>,
        isOlderMessages: Boolean
    ): List<ChatMessage> =
        // 根据消息类型确定合并顺序
        when (isOlderMessages) {
            // distinctBy keeps the first occurrence, so on a duplicate id the copy from
            // newMessages wins here. sortedBy is stable, so messages with equal createdAt keep
            // this concatenation order.
            true -> {
                // 加载更多：将旧消息放在前面
                val combined = newMessages + currentMessages
                // 1. 使用HashSet去重，保证消息唯一性
                // 2. 按创建时间排序，确保消息顺序正确
                combined.distinctBy { it.id }.sortedBy { it.createdAt }
            }

            // Here the existing copy in currentMessages wins over a duplicate id from newMessages.
            false -> {
                // 加载新消息或实时消息：将当前消息放在前面
                val combined = currentMessages + newMessages
                // 1. 使用HashSet去重，保证消息唯一性
                // 2. 按创建时间排序，确保消息顺序正确
                combined.distinctBy { it.id }.sortedBy { it.createdAt }
            }
        }


    /**
     * 计算并应用消息窗口优化
     *
     * 优化流程：
     * 1. 消息数≤1500时：直接返回全部消息
     * 2. 超过阈值时：计算新的窗口范围
     * 3. 更新窗口状态
     * 4. 返回优化后的消息列表
     *
     * @param allMessages 所有消息列表
     * @param visibleMessageId 当前可见的消息ID
     * @param isLoadingOlder 是否正在加载更多旧消息
     * @return 优化后的消息列表
     */
    fun optimizeMessageWindow(
        allMessages: List<ChatMessage>,
        visibleMessageId: String?,
        isLoadingOlder: Boolean = false
    ): List<ChatMessage> {
        // 空消息列表直接返回
        if (allMessages.isEmpty()) {
            // Publishes the same default state as reset().
            updateWindowState(WindowState())
            return emptyList()
        }

        // 消息数未超过清理阈值时，直接返回全部消息
        if (allMessages.size <= MIN_CLEANUP_THRESHOLD) {
            // Stays -1 when no message matches visibleMessageId; unlike the larger-list path,
            // there is no fallback to the newest message.
            val visibleIndex = allMessages.indexOfFirst { it.id == visibleMessageId }
            // Both flags are false because nothing is trimmed, so shouldLoadMore returns false
            // until the list grows past 1500.
            updateWindowState(
                WindowState(
                    visibleMessageId = visibleMessageId,
                    visibleIndex = visibleIndex,
                    windowStart = 0,
                    windowEnd = allMessages.size - 1,
                    totalMessagesInMemory = allMessages.size,
                    hasMoreOlder = false,
                    hasMoreNewer = false
                )
            )
            return allMessages
        }

        // 计算可见消息在列表中的索引
        val visibleIndex = if (visibleMessageId != null) {
            // If the id is absent, this falls back to the newest message, as when no id is given.
            allMessages.indexOfFirst { it.id == visibleMessageId }.takeIf { it >= 0 } ?: (allMessages.size - 1)
        } else {
            // 如果没有可见消息ID，默认以最新消息为中心
            allMessages.size - 1
        }

        // visibleIndex is always between 0 and size - 1 here, so calculateWindow gets a valid
        // index.
        val (windowStart, windowEnd) = calculateWindow(allMessages.size, visibleIndex, isLoadingOlder)
        // windowEnd is inclusive, hence the + 1.
        val optimizedMessages = allMessages.subList(windowStart, windowEnd + 1)

        // 更新窗口状态
        updateWindowState(
            WindowState(
                visibleMessageId = visibleMessageId,
                visibleIndex = visibleIndex,
                windowStart = windowStart,
                windowEnd = windowEnd,
                totalMessagesInMemory = optimizedMessages.size,
                hasMoreOlder = windowStart > 0,
                hasMoreNewer = windowEnd < allMessages.size - 1
            )
        )
        // Logged only on the trimming path; smaller lists return before this.
        logger.d("""
            📊 消息窗口优化:
            - 总消息数: ${allMessages.size}
            - 可见索引: $visibleIndex
            - 窗口范围: [$windowStart, $windowEnd]
            - 内存消息: ${optimizedMessages.size}
            - 节省内存: ${allMessages.size - optimizedMessages.size} 条
        """.trimIndent())
        // The stored flags are true only when messages were cut from that end of allMessages.
        return optimizedMessages
    }

    /**
     * 重置窗口状态
     */
    fun reset() {
        _windowState.value = WindowState()
    }

    /**
     * 检查是否需要触发分页加载
     *
     * 当用户滚动到窗口边缘附近时触发加载更多
     *
     * @param currentIndex 当前滚动位置的索引
     * @param isScrollingUp 是否向上滚动
     * @return 是否需要加载更多消息
     */
    fun shouldLoadMore(currentIndex: Int, isScrollingUp: Boolean): Boolean {
        // Uses the state from the latest optimizeMessageWindow call, so callers must optimize
        // before asking. Example: with windowStart 800 and hasMoreOlder true, scrolling up at
        // index 850 returns true, while 851 returns false.
        val state = _windowState.value
        return if (isScrollingUp) {
            // 向上滚动：检查是否接近窗口起始位置
            state.hasMoreOlder && currentIndex <= state.windowStart + 50
        } else {
            // 向下滚动：检查是否接近窗口结束位置
            state.hasMoreNewer && currentIndex >= state.windowEnd - 50
        }
    }
}
