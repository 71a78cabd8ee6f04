/*
 * Builds a chat detail screen in Compose: a background, a header, a message area and a footer. The
 * message area shows a spinner, an empty state or caller-supplied list content. ChatDetailLayout
 * owns the LazyListState, passes it to that content, and drives it from scroll intents and from a
 * pull-down gesture that asks for older messages; it also reports position and near-bottom state
 * through callbacks. ChatMessagesContent is one such content: it filters and sorts messages, adds
 * time headers when more than five whole minutes pass between neighbours, and calls onLoadMore as
 * the list nears either end. One mutable pull offset is written by the nested scroll connection
 * and read by the list translation and the top spinner.
 */
package com.landalix.features.chat.ui.detail.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.landalix.core.ui.components.list.SafeLazyListHelper
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessagePagingState
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.entity.MessageSendStatus
import com.landalix.features.chat.domain.model.sortedByTimeAndRole
import com.landalix.features.chat.ui.detail.ChatDetailState
import com.landalix.features.chat.ui.detail.MessageSyncProgress
import com.landalix.features.chat.ui.detail.models.ScrollIntent
import com.landalix.features.chat.ui.detail.models.ScrollTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.DurationUnit

// ==================== 常量定义 ====================

private const val BUFFER_COUNT = 10 // 触发加载的缓冲区大小
/**
 * Used twice: leftover drag is added to the pull offset at half rate, and the list is then shifted
 * by half that offset, so the content moves a quarter of the leftover finger distance.
 */
private const val PULL_REFRESH_SENSITIVITY = 0.5f // 下拉刷新灵敏度

/**
 * 聊天详情布局组件
 */
@Composable
fun ChatDetailLayout(
    // 状态参数
    state: ChatDetailState,
    scrollIntent: ScrollIntent? = null,
    onScrollCompleted: () -> Unit = {},
    onRefreshOlder: () -> Unit,
    onRefreshNewer: () -> Unit,
    onSaveScrollPosition: (messageId: String?, index: Int, offset: Int) -> Unit = { _, _, _ -> },
    onScrollStateChanged: (isNearBottom: Boolean, isScrolling: Boolean) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier,
    isCompact: Boolean = true,
    pagingState: MessagePagingState? = null,
    syncProgress: MessageSyncProgress = MessageSyncProgress.Idle,
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    content: @Composable (LazyListState, Dp) -> Unit
) {
    // ==================== 基础状态 ====================
    val listState = rememberLazyListState()
    // Tapping anywhere in the message area clears focus through this manager.
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    // ==================== 下拉刷新状态 ====================
    val pullRefreshOffset = remember { mutableStateOf(0f) }
    // Pull distance that arms a refresh, in pixels; at density 2.0 this is 240 px, and the pull
    // offset is capped at 1.5 times it, 360 px.
    val thresholdPx = with(density) { 120.dp.toPx() }
    // Footer height in pixels, written by onSizeChanged on the footer box.
    var bottomBarHeight by remember { mutableIntStateOf(0) }

    // ==================== 底部检测 ====================
    val isNearBottom = remember(listState) {
        // Near bottom means the last visible item index is at least total minus 6: with 50 items,
        // index 44 or later counts, and an empty list counts as near bottom.
        derivedStateOf { listState.isNearBottom(buffer = 6) }
    }

    // ==================== 滚动状态通知 ====================
    // 通知是否接近底部以及是否正在滚动
    LaunchedEffect(isNearBottom.value, listState.isScrollInProgress) {
        // Runs once per change of either key, so the callback reports transitions rather than
        // every scroll frame.
        onScrollStateChanged(isNearBottom.value, listState.isScrollInProgress)
    }

    // ==================== 嵌套滚动处理 ====================
    // Keyed on the refresh flag, so the connection below always reads the current one.
    val nestedScrollConnection = remember(state.isRefreshingTop) {
        object : NestedScrollConnection {
            /**
             * Runs before the list scrolls. Upward movement (negative y) is fully consumed while a
             * top refresh runs, which holds the list still. Otherwise, if the list is pulled down,
             * that movement first shrinks the pull offset: offset 100 and y -30 give 70. The whole
             * y is consumed even when it is larger than the remaining offset.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return when {
                    state.isRefreshingTop && available.y < 0 -> Offset(0f, available.y)
                    pullRefreshOffset.value > 0 && available.y < 0 -> {
                        pullRefreshOffset.value = (pullRefreshOffset.value + available.y).coerceAtLeast(0f)
                        Offset(0f, available.y)
                    }
                    else -> Offset.Zero
                }
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                when {
                    // Only downward leftovers while the list is already at its top grow the pull.
                    // At sensitivity 0.5 and a 240 px threshold, 480 px of extra drag are needed
                    // to pass it. The leftover is reported as consumed, so parent scrollers don't
                    // receive it.
                    available.y > 0 && !listState.canScrollBackward -> {
                        pullRefreshOffset.value = (
                            pullRefreshOffset.value + available.y * PULL_REFRESH_SENSITIVITY
                        ).coerceAtMost(thresholdPx * 1.5f)
                        Offset(0f, available.y)
                    }
                    else -> Offset.Zero
                }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Called when the finger lifts with fling velocity. A pull past the threshold asks
                // for older messages once, unless a top refresh is already running.
                if (pullRefreshOffset.value > thresholdPx && !state.isRefreshingTop) {
                    onRefreshOlder()
                }

                // This reads the same captured flag as the check above, so after requesting a
                // refresh the offset is cleared here too. The offset is kept only when a refresh
                // was already running as the fling began.
                if (!state.isRefreshingTop) pullRefreshOffset.value = 0f

                // No velocity is consumed, so the list flings as it would without this connection.
                return Velocity.Zero
            }
        }
    }

    // 重置下拉状态
    LaunchedEffect(state.isRefreshingTop) {
        // Also runs on first composition. Whenever the flag is false, any leftover pull is cleared
        // 100 ms later, and a new flag value cancels a pending wait.
        if (!state.isRefreshingTop) {
            delay(100)
            pullRefreshOffset.value = 0f
        }
    }

    // ==================== 滚动管理 ====================
    // 处理滚动意图
    LaunchedEffect(scrollIntent, state.messages.size) {
        // Returning here skips onScrollCompleted, so an intent that arrives before any messages
        // stays pending and runs again when the message count changes.
        if (state.messages.isEmpty()) return@LaunchedEffect

        val currentIntent = scrollIntent ?: return@LaunchedEffect

        // Because the effect is also keyed on the message count, each change in count while an
        // intent is set repeats the scroll and calls onScrollCompleted again.
        when (val target = currentIntent.target) {
            is ScrollTarget.Bottom -> {
                // 直接滚动到底部，不要检查isAtBottom
                SafeLazyListHelper.safeScrollToBottom(listState, animated = false)
            }
            is ScrollTarget.Message -> {
                // 使用协程来确保在主线程执行
                withContext(Dispatchers.Main) {
                    // The message's position in state.messages is used directly as the list item
                    // index. An id that isn't found leaves the list where it is, and completion is
                    // still reported.
                    val index = state.messages.indexOfFirst { it.id == target.messageId }
                    if (index >= 0) {
                        listState.scrollToItem(index)
                    }
                }
            }
        }
        onScrollCompleted()
    }

    // 滚动位置状态
    val scrollPosition by SafeLazyListHelper.rememberSafeScrollPosition(listState)

    // 保存滚动位置
    LaunchedEffect(scrollPosition) {
        // Positions at or past the message count are not reported. Otherwise the saved id is that
        // of the message at the same index in state.messages.
        if (state.messages.isNotEmpty() && scrollPosition.firstVisibleIndex < state.messages.size) {
            val message = state.messages.getOrNull(scrollPosition.firstVisibleIndex)
            onSaveScrollPosition(
                message?.id,
                scrollPosition.firstVisibleIndex,
                scrollPosition.firstVisibleOffset
            )
        }
    }

    // ==================== 底部IME高度 ====================
    val imeBottom by rememberImeBottom()

    // ==================== UI渲染 ====================
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景层
        ChatBackground(
            backgroundImage = state.chatDetailInfo?.settings?.chatBackgroundImgUrl,
            avatarUrl = state.chatDetailInfo?.agent?.displayAvatarUrl,
            modifier = Modifier.fillMaxSize()
        )

        // 主内容区
        Column(modifier = Modifier.fillMaxSize()) {
            // The header sits above the list at its natural height.
            header()

            // Outside compact mode, this spacer and the list box split the height left after the
            // header and footer equally, so the list fills only the lower half.
            if (!isCompact) {
                Spacer(modifier = Modifier.weight(1f))
            }

            // 消息列表容器
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .nestedScroll(nestedScrollConnection)
                    .graphicsLayer { translationY = pullRefreshOffset.value * PULL_REFRESH_SENSITIVITY }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { focusManager.clearFocus() }
            ) {
                when {
                    // Loading takes precedence over an empty list, which takes precedence over
                    // content, so content is called only when messages exist and loading is off.
                    state.isLoading -> {
                        // 加载中
                        LoadingIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                    // The empty state gets the agent name, or an empty string when no detail info
                    // has loaded.
                    state.messages.isEmpty() -> {
                        // 空状态
                        EmptyMessagesContent(
                            agentName = state.chatDetailInfo?.agent?.name ?: "",
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    else -> {
                        // 显示内容（由外部传递的content参数)
                        content(listState, 16.dp)
                    }
                }

                // 顶部刷新指示器
                if (pullRefreshOffset.value > 0 || state.isRefreshingTop) {
                    // Shown while pulled or refreshing. Its scale follows pull progress, the
                    // offset over the threshold clamped to 0..1; for example, 120 of 240 px gives
                    // half size. Alpha follows the same progress only while not refreshing and is
                    // full during a refresh.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 16.dp)
                            .size(24.dp)
                            .graphicsLayer {
                                val pullProgress = (pullRefreshOffset.value / thresholdPx).coerceIn(0f, 1f)
                                alpha = if (!state.isRefreshingTop) pullProgress else 1f
                                scaleX = pullProgress
                                scaleY = pullProgress
                            },
                        color = SiyaTheme.colors.primary,
                        strokeWidth = 2.dp
                    )
                }

                // 同步进度指示器
                if (syncProgress !is MessageSyncProgress.Idle) {
                    // Only the two sync kinds carry a label and progress. Any other non-idle kind
                    // maps to an empty label and draws nothing.
                    val (syncText, progress) = when (syncProgress) {
                        is MessageSyncProgress.FullSync -> "全量同步" to syncProgress.progress
                        is MessageSyncProgress.IncrementalSync -> "增量同步" to syncProgress.progress
                        else -> "" to 0f
                    }

                    if (syncText.isNotEmpty()) {
                        SyncProgressIndicator(
                            progress = progress,
                            label = syncText,
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 48.dp)
                        )
                    }
                }

                // 底部刷新指示器
                if (state.isRefreshingBottom) {
                    // This bottom spinner uses the default color and shows whenever the newer-page
                    // refresh flag is set.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp)
                            .size(24.dp),
                        strokeWidth = 2.dp
                    )
                }
            }

            // 底部固定输入框
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { bottomBarHeight = it.height }
            ) {
                // The footer sits below the list at its natural height.
                footer()
            }
        }
    }
}

/**
 * 聊天消息内容组件
 */
@Composable
fun ChatMessagesContent(
    messages: List<ChatMessage>,
    title: String?,
    isLoading: Boolean,
    searchKeyword: String,
    isCompact: Boolean,
    selectedMessageIds: Set<String>,
    subtitle: String?,
    hasMore: Boolean,
    isSelectable: Boolean = true,
    footerText: String?,
    isEnabled: Boolean,
    showFooter: Boolean = true,
    onMessageAction: (MessageAction) -> Unit,
    listState: LazyListState,
    background: Color? = null,
    contentColor: Color? = null,
    pagingState: MessagePagingState? = null,
    onLoadMore: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
    floatAnimatedPadding: Dp
) {
    // 监听滚动以触发加载更多
    val shouldLoadOlder = remember(listState, pagingState) {
        derivedStateOf {
            val firstVisibleIndex = listState.firstVisibleItemIndex
            // Re-evaluated as the first visible index changes, and made anew for each new
            // pagingState. It is true within the first 10 items while older pages remain and
            // none are loading.
            firstVisibleIndex < BUFFER_COUNT && pagingState?.hasMoreOlder == true && pagingState?.isLoadingOlder == false
        }
    }

    // True when the last visible index is more than total minus 10; with 50 items, that is index
    // 41 or later. With nothing visible the index defaults to 0, which also passes on lists under
    // 10 items. Newer pages must remain and none may be loading, and a null pagingState gives
    // false.
    val shouldLoadNewer = remember(listState, pagingState) {
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleIndex > listState.layoutInfo.totalItemsCount - BUFFER_COUNT && pagingState?.hasMoreNewer == true && pagingState?.isLoadingNewer == false
        }
    }

    // Keyed on the boolean, so onLoadMore(true) fires each time it turns true, not on every scroll
    // frame. A load sets isLoadingOlder, which turns it false. If the view is still near the top
    // when that load ends, it turns true and asks again.
    LaunchedEffect(shouldLoadOlder.value) {
        if (shouldLoadOlder.value) {
            onLoadMore(true)
        }
    }

    // Same pattern for newer pages, passing false.
    LaunchedEffect(shouldLoadNewer.value) {
        if (shouldLoadNewer.value) {
            onLoadMore(false)
        }
    }

    // Items are spaced 16 dp apart with 40 dp top padding, and the bottom padding takes
    // floatAnimatedPadding as given on each composition.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, top = 40.dp, end = 16.dp, bottom = floatAnimatedPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 历史消息加载指示器
        if (pagingState?.isLoadingOlder == true) {
            // While older messages load, this indicator is an extra first item, so every message
            // item sits one position later.
            item {
                PagingIndicator()
            }
        }

        // While loading, nothing is dropped. Otherwise, assistant messages with empty content and
        // no parentMessageId in metadata are hidden. Both paths sort with sortedByTimeAndRole.
        val filteredMessages = if (isLoading) {
            messages.sortedByTimeAndRole()
        } else {
            messages
                .filterNot { it.content.isEmpty() && it.metadata["parentMessageId"] == null && it.roleType == MessageRoleType.ASSISTANT }
                .sortedByTimeAndRole()
        }

        // 计算最后一个助手消息ID
        val lastAssistantMessageId = filteredMessages
            .lastOrNull { it.roleType == MessageRoleType.ASSISTANT }
            ?.id

        // 显示过滤后的消息
        filteredMessages.forEachIndexed { index, message ->
            val prevMessage = if (index > 0) filteredMessages[index - 1] else null

            // 判断是否显示时间分组
            val shouldShowTime = shouldShowTimeGroup(
                current = message.createdAt,
                previous = prevMessage?.createdAt
            )

            // A header's key joins creation time and id, which keeps it apart from the message's
            // own key. LazyColumn requires every key to be unique, so repeated message ids fail
            // here.
            if (shouldShowTime) {
                item(key = "time_${message.createdAt}_${message.id}") {
                    TimeGroup(message = message)
                }
            }

            // lastAssistantMessageId comes from the filtered, sorted list, so a hidden empty
            // assistant message is never picked as the last one.
            item(key = message.id) {
                ChatMessageRow(
                    message = message,
                    lastAssistantMessageId = lastAssistantMessageId,
                    selectedMessageIds = selectedMessageIds,
                    isSelectionMode = isCompact,
                    onMessageAction = onMessageAction,
                    agentAvatarUrl = title,
                    highlightMessageId = subtitle,
                    enablePointDeductionTips = hasMore,
                    separateBubbles = isSelectable,
                    playingVoiceUrl = footerText,
                    userBubbleColor = background,
                    agentBubbleColor = contentColor
                )
            }
        }

        // 发送未就绪时 并且最后一条消息用户消息
        val lastMessage = filteredMessages.lastOrNull()

        // 仅在启用时显示占位
        if (isEnabled && lastMessage?.roleType == MessageRoleType.USER && lastMessage.sendStatus == MessageSendStatus.SENDING) {
            // 检查是否有真正的助手消息（而不是占位消息）
            val hasRealAssistantReply = filteredMessages.any {
                // The placeholder needs the list enabled and the newest shown message to be the
                // user's and still SENDING. It is skipped once any assistant message names that
                // message in replyToMessageId.
                it.roleType == MessageRoleType.ASSISTANT &&
                it.replyToMessageId == lastMessage.id
            }

            if (!hasRealAssistantReply) {
                // The fixed key allows at most one placeholder in the list.
                item(key = "typing_placeholder") {
                    TypingPlaceholder(contentColor)
                }
            }
        }

    }
}

/**
 * 加载指示器
 */
@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A spinner without progress, centered in whatever space the modifier gives.
        CircularProgressIndicator()
    }
}

/**
 * 同步进度指示器
 */
@Composable
private fun SyncProgressIndicator(
    progress: Float,
    label: String,
    modifier: Modifier = Modifier
) {
    // The card surface is 95% opaque, so the list shows faintly behind it.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = SiyaTheme.colors.surface.copy(alpha = 0.95f)
        )
    ) {
        // The percentage text truncates, so progress 0.456 shows as 45%.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // 进度指示器
            CircularProgressIndicator(
                progress = { progress },
                modifier = Modifier.size(20.dp),
                color = SiyaTheme.colors.primary,
                strokeWidth = 2.dp
            )

            // 文本
            Text(
                text = label,
                style = SiyaTheme.typography.bodySmall,
                color = SiyaTheme.colors.onSurface
            )

            // 进度百分比
            Text(
                text = "${(progress * 100).toInt()}%",
                style = SiyaTheme.typography.bodySmall,
                color = SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}

// ==================== 扩展函数 ====================

/**
 * 检查列表是否接近底部
 */
private fun LazyListState.isNearBottom(buffer: Int = 2): Boolean =
    layoutInfo.totalItemsCount.let { total ->
        if (total == 0) return true
        (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= total - buffer
    }

/**
 * 键盘底部高度
 */
@Composable
private fun rememberImeBottom(): State<Int> {
    // Holds the keyboard's bottom inset in pixels, or 0 when the root insets are unavailable.
    val imeBottom = remember { mutableIntStateOf(0) }
    val rootView = LocalView.current

    DisposableEffect(rootView) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val imeInsets = ViewCompat.getRootWindowInsets(rootView)
                ?.getInsets(WindowInsetsCompat.Type.ime())
                ?.bottom ?: 0
            // The listener runs on every global layout, but it writes only on change, so readers
            // recompose only when the inset differs.
            if (imeBottom.intValue != imeInsets) imeBottom.intValue = imeInsets
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Keyed on the view, so the listener is removed when this leaves composition or the view
        // changes, and is added again for a new view.
        onDispose { rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // The state object itself is returned, so readers using by recompose when it changes.
    return imeBottom
}

/**
 * 判断是否应该显示时间分组（间隔超过5分钟）
 */
private fun shouldShowTimeGroup(current: LocalDateTime, previous: LocalDateTime?): Boolean =
    when {
        // The first message always starts a group.
        previous == null -> true
        else -> {
            val timeZone = TimeZone.currentSystemDefault()
            // Both times use the device's current zone, and the difference is truncated to whole
            // minutes. From 10:00, a message at 10:05:59 gives 5 and no header, while 10:06 gives
            // 6. A message older than its predecessor gives a negative diff and no header.
            val diff = (current.toInstant(timeZone) - previous.toInstant(timeZone)).toLong(DurationUnit.MINUTES)
            diff > 5
        }
    }

/**
 * 计算消息列表中的时间分组数量
 */
private fun calculateTimeGroups(messages: List<ChatMessage>): Int {
    if (messages.isEmpty()) return 0
    // Counts the headers the list would show for messages in the given order. Any non-empty list
    // counts at least one, since the first message always starts a group.
    var count = 0
    var previousTime: LocalDateTime? = null
    messages.forEach { message ->
        if (shouldShowTimeGroup(message.createdAt, previousTime)) count++
        previousTime = message.createdAt
    }
    return count
}
