/*
 * Renders the chat tab: a titled header over a background image, a pull-to-refresh list of chats
 * with paging, and a delete confirmation dialog. ChatTabScreen collects the view model's state,
 * starts the first load, and turns navigation events into onNavigateToChat calls. ChatListContent
 * lays out the rows and asks for the next page when the last item shows. Each row is a
 * SwipeableListItem wrapped around a ChatListItem: dragging left reveals a delete button. Tapping
 * that button sets the screen's selectedChat, which opens the dialog, and confirming the dialog
 * calls deleteChat.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.landalix.core.common.api.datetime.TimeDisplayMode
import com.landalix.core.common.api.datetime.TimeFormatter
import com.landalix.core.common.api.extensions.toServerTimestamp
import com.landalix.core.res.R
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.dialog.SiyaDialogType
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.widget.SwipeRefresh
import com.landalix.features.chat.domain.entity.ChatContext
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.roundToInt

/**
 * Lays out one row per chat, then at most one trailing item. A progress row appears while more are
 * loading; otherwise an empty-state message appears when there are no chats. The paging effect
 * below watches the same list state to decide when to call onLoadMore.
 */
@Composable
private fun ChatListContent(
    chats: List<ChatContext>,
    isLoadingMore: Boolean,
    onChatClick: (ChatContext) -> Unit,
    onSwipeAction: (ChatContext, Boolean) -> Unit,
    onDelete: (ChatContext) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The state is remembered once here so that the paging effect and the LazyColumn observe the
    // same scroll position.
    val listState: LazyListState = rememberLazyListState()

    // Request the next page once the last item becomes visible
    LaunchedEffect(listState, isLoadingMore) {
        // Restarted when isLoadingMore changes, so the check below reads its current value.
        // Re-emits on every layout pass, including scrolls, so onLoadMore may be called repeatedly
        // while the last item stays visible.
        snapshotFlow { listState.layoutInfo }
            .collect { layoutInfo ->
                val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                // With no chats the only item is the empty state or the progress row, which is
                // the last item, so this fires onLoadMore even when there are no chats.
                if (lastVisibleItemIndex >= layoutInfo.totalItemsCount - 1 && !isLoadingMore) {
                    onLoadMore()
                }
            }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(), state = listState
    ) {
        // Rows are keyed by chat.id, so each row's remembered swipe offset follows its chat when
        // items are inserted or removed above it. LazyColumn does not accept two items with the
        // same key, so ids must be unique within the list.
        items(chats, key = { chat -> chat.id }) { chat ->
            SwipeableListItem(chat = chat,
                onSelect = { onChatClick(chat) },
                onDelete = { onDelete(chat) })
        }

        // The progress row wins over the empty state. With 20 chats and no load in progress, there
        // is no trailing item, so totalItemsCount is 20 and paging fires once index 19 is visible.
        if (isLoadingMore) {
            item {
                ChatListProgressItem()
            }
        } else if (chats.isEmpty()) {
            item {
                EmptyStateContent()
            }
        }
    }
}

/**
 * Draws one row with a 48dp circular avatar, the name with the time on its right, and a one-line
 * preview of the last message. A pin icon is overlaid in the top-end corner of the padded box.
 */
@Composable
private fun ChatListItem(
    chat: ChatContext, modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(chat.displayAvatarUrl)
                    .build(),
                contentDescription = stringIntl(resId = R.string.chat_agent_avatar),
                modifier = Modifier.size(48.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start
            ) {
                // Name and Time Row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A name that begins with the literal prefix "Agent-" is replaced by a fixed
                    // label. For example, "Agent-7" shows as "AI Character", while "Agent7" is
                    // shown unchanged. The name takes weight 1f and ellipsizes, so a long name
                    // never pushes the timestamp out of the row.
                    Text(
                        text = if (chat.agentName.startsWith("Agent-"))
                            "AI Character"
                        else
                            chat.agentName,
                        modifier = Modifier.weight(1f),
                        color = SiyaTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = SiyaTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // The time is shown only when lastMessageTime is non-null. It is converted
                    // with toServerTimestamp, then formatted in SMART display mode.
                    chat.lastMessageTime?.let { timestamp ->
                        Text(
                            text = TimeFormatter.formatTime(
                                timestamp.toServerTimestamp(),
                                mode = TimeDisplayMode.SMART
                            ),
                            color = SiyaTheme.colors.onSurface.copy(alpha = 0.5f),
                            style = SiyaTheme.typography.chatTimestamp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                // last message
                val lastMsg = chat.lastMessage
                    ?: stringIntl(resId = R.string.chat_no_message)
                Text(
                    text = lastMsg,
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.3f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SiyaTheme.typography.chatMessageSecondary
                )

            }
        }

        // The icon is drawn after the Row inside the same Box, so it sits on top of the row
        // content at the top-end corner.
        if (chat.isPinned) {
            Image(
                painter = painterResource(R.drawable.ic_pinned),
                contentDescription = stringIntl(resId = R.string.chat_pinned),
                modifier = Modifier.align(Alignment.TopEnd).size(12.dp)
            )
        }
    }
}

/**
 * The screen owns the delete-dialog state and wires list callbacks to the view model. Tapping a
 * row calls openChat; navigation only happens when the view model later emits NavigateToChat.
 */
@Composable
fun ChatTabScreen(
    onNavigateToChat: (chatId: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ChatTabViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    // The logger comes from a Hilt entry point on the application context. It is remembered so
    // that the lookup runs once while the screen stays in composition.
    val logger = remember {
        EntryPointAccessors.fromApplication(
            context.applicationContext, ChatTabScreenEntryPoint::class.java
        ).logger()
    }

    val state by viewModel.state.collectAsState()
    // This holds the chat waiting for delete confirmation, and null means no dialog is shown. The
    // delete buttons on the rows set it, and every button in the dialog clears it.
    var selectedChat by remember { mutableStateOf<ChatContext?>(null) }
    
    // The effect is keyed on the whole state, so it relaunches and logs every chat each time a new
    // state value is collected. The preview is cut to its first 30 characters.
    LaunchedEffect(state) {
        logger.d("  - isLoading: ${state.isLoading}")
        logger.d("  - isRefreshing: ${state.isRefreshing}")
        logger.d("  - isLoadingMore: ${state.isLoadingMore}")
        logger.d("  - error: ${state.error}")
        logger.d("  - chatContexts.size: ${state.chatContexts.size}")
        state.chatContexts.forEachIndexed { index, chat ->
            logger.d("  [$index] id=${chat.id}, name=${chat.agentName}")
            logger.d("       lastMessage=${chat.lastMessage?.take(30)}...")
            logger.d("       lastMessageTime=${chat.lastMessageTime}")
            logger.d("       isPinned=${chat.isPinned}")
        }
    }
    
    // The Unit key makes the first load run when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadChatList()
    }

    // Events are collected for as long as the screen stays composed. NavigateToChat forwards its
    // contextId to the caller's navigation lambda.
    LaunchedEffect(viewModel.uiEvent) {
        viewModel.uiEvent.collect { uiEvent ->
            when (val event: ChatListUiEvent = uiEvent) {
                is ChatListUiEvent.NavigateToChat -> onNavigateToChat(event.contextId)
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The background is drawn first so the header, list and dialog sit above it. FillBounds
        // stretches the image to the box without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding()
        ) {
            // The header bar is a fixed 56dp tall with its title centered vertically at the start.
            Box(
                modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringIntl(resId = R.string.chat_all),
                    color = SiyaTheme.colors.onBackground,
                    style = SiyaTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Pulling down calls refreshChatList, and the refresh indicator follows
            // state.isRefreshing. This is separate from isLoadingMore, which drives the trailing
            // progress row inside the list.
            SwipeRefresh(
                isRefreshing = state.isRefreshing,
                onRefresh = { viewModel.refreshChatList() },
                modifier = Modifier.fillMaxSize()
            ) {
                // Both the swipe callback and the delete button only record the chat in
                // selectedChat. Nothing is deleted until the dialog is confirmed.
                ChatListContent(
                    chats = state.chatContexts,
                    isLoadingMore = state.isLoadingMore,
                    onChatClick = { chat -> viewModel.openChat(chat.id) },
                    onSwipeAction = { chat, _ -> selectedChat = chat },
                    onDelete = { chat -> selectedChat = chat },
                    onLoadMore = { viewModel.loadMoreChatList() })
            }
        }

        // The dialog is composed only while selectedChat is non-null. Confirming deletes by id and
        // then clears the selection so the dialog closes; dismissing or cancelling only clears it.
        // The message uses the raw agentName, not the "AI Character" label shown in the row.
        selectedChat?.let { chat ->
            SiyaAlertDialog(
                onDismissRequest = { selectedChat = null },
                title = stringIntl(resId = R.string.chat_delete_confirm_title),
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.deleteChat(chat.id)
                        selectedChat = null
                    }) {
                        Text(text = stringIntl(resId = R.string.button_delete))
                    }
                },
                text = stringIntl(
                    R.string.chat_delete_conversation_message,
                    chat.agentName
                ),
                type = SiyaDialogType.Warning,
                dismissButton = {
                    TextButton(onClick = { selectedChat = null }) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                })
        }
    }
}

/**
 * This is shown as the list's single trailing item when there are no chats and no page is loading.
 * It has a bold title and a hint below it.
 */
@Composable
private fun EmptyStateContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringIntl(resId = R.string.chat_no_records),
            fontWeight = FontWeight.Bold,
            style = SiyaTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringIntl(resId = R.string.chat_start_conversation),
            color = SiyaTheme.colors.onSurfaceVariant,
            style = SiyaTheme.typography.chatSystemMessage
        )
    }
}

/**
 * The row slides left over a delete button. offsetX holds the raw drag position in pixels, and
 * isSwiping tells whether a drag is in progress. animatedOffsetX is what is actually drawn.
 */
@Composable
private fun SwipeableListItem(
    chat: ChatContext,
    onSelect: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The width is kept in dp and converted to pixels where it is used. At density 2.5, 80dp is
    // 200px, so the open/close threshold is -100px.
    val deleteButtonWidth = 80.dp
    val density = LocalDensity.current
    // The offset is in pixels and clamped to the range from minus the button width up to 0, so the
    // row never moves right of its resting place.
    var offsetX by remember { mutableFloatStateOf(0f) }
    var isSwiping by remember { mutableStateOf(false) }

    // Once the drag ends, snap fully open past half the button width, otherwise closed
    val animatedOffsetX by animateFloatAsState(
        targetValue = if (!isSwiping) {
            // While dragging, the target is offsetX itself, so the row follows the finger. After
            // release at 200px button width, -120px is below -100, so the row animates to -200
            // (open). Releasing at -60px animates it back to 0.
            if (offsetX < -with(density) { deleteButtonWidth.toPx() } / 2) {
                -with(density) { deleteButtonWidth.toPx() }
            } else {
                0f
            }
        } else {
            offsetX
        },
        animationSpec = tween(durationMillis = 200),
        label = "swipe_offset"
    )

    Box(
        modifier = modifier.fillMaxWidth().height(72.dp)
    ) {
        // The delete button is composed only once the content has moved left. The content box is
        // drawn after it, so the button stays hidden until the row slides.
        if (animatedOffsetX < 0) {
            Box(
                modifier = Modifier.align(Alignment.CenterEnd).width(deleteButtonWidth)
                    .fillMaxHeight().background(SiyaTheme.colors.destructive)
                    .clickable { onDelete() }, contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringIntl(resId = R.string.button_delete),
                    color = SiyaTheme.colors.onDestructive,
                    style = SiyaTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // This box is drawn after the button, so it covers the button until it is offset. The
        // lambda form of offset reads animatedOffsetX during placement rather than during
        // composition.
        Box(
            modifier = Modifier.fillMaxSize().offset { IntOffset(animatedOffsetX.roundToInt(), 0) }
                .pointerInput(Unit) {
                    // Each drag amount is added to offsetX and clamped. For example, -180px plus
                    // -50px becomes -200px at 200px width. Ending and cancelling both snap offsetX
                    // with the same half-width rule as the animation target, so the stored offset
                    // agrees with where the row comes to rest.
                    detectHorizontalDragGestures(
                        onDragStart = { isSwiping = true },
                        onDragEnd = {
                            isSwiping = false
                            offsetX = if (offsetX < -deleteButtonWidth.toPx() / 2) -deleteButtonWidth.toPx() else 0f
                        },
                        onDragCancel = {
                            isSwiping = false
                            offsetX = if (offsetX < -deleteButtonWidth.toPx() / 2) -deleteButtonWidth.toPx() else 0f
                        },
                        onHorizontalDrag = { _, dragAmount ->
                            offsetX = (offsetX + dragAmount).coerceIn(-deleteButtonWidth.toPx(), 0f)
                        })
                }.clickable {
                    // Any negative drawn offset, including one still animating, makes a tap close
                    // the row instead of opening the chat. Only a fully closed row forwards
                    // onSelect.
                    if (animatedOffsetX < 0) {
                        offsetX = 0f
                    } else {
                        onSelect()
                    }
                }) {
            // The item fills the 72dp row, so taps anywhere on the visible content reach the
            // clickable above.
            ChatListItem(
                chat = chat, modifier = Modifier.fillMaxSize()
            )
        }
    }
}
