/*
 * Shows the user's chats as a scrollable list whose rows slide left to reveal a delete button.
 * ChatListScreen collects the view model's state, asks it to load the list once, and shows a
 * loading spinner, an empty message or the list. Row taps and deletes go to the view model, which
 * answers navigation through its uiEvent flow. Errors in the state are copied into a local toast
 * message and then cleared in the view model. Each row keeps its own swipe offset, and
 * ChatListItem draws the avatar, display name, time, last message and pin mark inside it.
 */
package com.landalix.features.chat.ui.list

import W0.AsyncImage
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.landalix.core.common.api.datetime.TimeDisplayMode
import com.landalix.core.common.api.datetime.TimeFormatter
import com.landalix.core.common.api.extensions.toServerTimestamp
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.res.R
import com.landalix.core.ui.components.toast.ShowToast
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatContext
import dagger.hilt.android.EntryPointAccessors
import l1.AvatarImageRequest
import kotlin.math.roundToInt

/**
 * Chat list screen.
 */
@Composable
fun ChatListScreen(
    onNavigateToChat: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ChatListViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The logger is fetched through a Hilt entry point on the application context and remembered,
    // so the lookup runs once each time the screen enters composition, not on every recomposition.
    val logger = remember {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            ChatListScreenEntryPoint::class.java
        ).logger()
    }
    // Lifecycle-aware collection stops reading the state flow while the screen is below the
    // started state. Each new state recomposes the branches below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Text for the toast, where null means no toast. It is set from state errors and reset on
    // navigation or when the toast is dismissed.
    var toastMessage by remember { mutableStateOf<String?>(null) }

    // Debug: Log state changes
    LaunchedEffect(state) {
        logger.d("  - isLoading: ${state.isLoading}")
        logger.d("  - error: ${state.error}")
        logger.d("  - chatContexts.size: ${state.chatContexts.size}")
        // The effect is keyed on the whole state, so it restarts and logs every chat row again
        // whenever any part of the state changes.
        state.chatContexts.forEachIndexed { index, chat ->
            logger.d("  [$index] id=${chat.id}, name=${chat.agentName}")
            logger.d("       lastMessage=${chat.lastMessage?.take(30)}...")
            logger.d("       lastMessageTime=${chat.lastMessageTime}")
            logger.d("       isPinned=${chat.isPinned}")
        }
    }

    // Keyed on Unit, so loading is requested once when the screen first enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadChatList()
    }

    // ============ Handle UI events ============
    LaunchedEffect(viewModel.uiEvent) {
        // The collector lives as long as this effect. One-off events are handled here instead of
        // being held in state, so navigation fires once per event.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is ChatListUiEvent.NavigateToChat -> {
                    onNavigateToChat(event.contextId)
                    // Drops any pending error text when leaving for a chat.
                    toastMessage = null
                }
            }
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Background
        Image(
            painter = painterResource(R.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // statusBarsPadding keeps the title below the status bar, while the background image
        // behind it still fills the whole screen.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // Top nav
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringIntl(R.string.chat_all),
                    color = SiyaTheme.colors.onBackground,
                    style = SiyaTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Box(modifier = Modifier.fillMaxSize()) {
                // Loading takes priority over content. While isLoading is true the spinner shows
                // even if chatContexts already holds rows, and the empty message appears only once
                // loading is false.
                when {
                    state.isLoading -> {
                        logger.d("\u23f3 Showing loading indicator")
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = SiyaTheme.colors.primary
                        )
                    }
                    state.chatContexts.isEmpty() -> {
                        EmptyStateContent(modifier = Modifier.align(Alignment.Center))
                    }
                    else -> {
                        ChatListContent(
                            list = state.chatContexts,
                            onOpenChat = { id ->
                                viewModel.openChat(id)
                            },
                            onTogglePin = { id, isPinned ->
                                viewModel.togglePinChat(id, !isPinned)
                            },
                            onDeleteChat = { id ->
                                logger.d("\ud83d\uddd1\ufe0f ChatListContent onDeleteChat called for contextId: $id")
                                viewModel.deleteChat(id)
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                // ============ Show error toast ============
                state.error?.let { errorMessage ->
                    logger.e("\u274c Error in ChatListScreen: $errorMessage")
                    // Keyed on the message text, so the toast is set and clearError is called once
                    // per distinct error while this block stays composed. A recomposition with the
                    // same error does not restart it.
                    LaunchedEffect(errorMessage) {
                        toastMessage = errorMessage
                        viewModel.clearError()
                    }
                }
            }
        }
    }

    // Toast
    ShowToast(
        message = toastMessage,
        onDismiss = { toastMessage = null }
    )
}

/**
 * Renders the chats lazily, giving each one a SwipeableListItem that forwards open and delete with
 * that chat's id.
 */
@Composable
private fun ChatListContent(
    list: List<ChatContext>,
    onOpenChat: (String) -> Unit,
    onTogglePin: (String, Boolean) -> Unit,
    onDeleteChat: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Keying by id ties each row's remembered swipe offset to its chat, so after a reorder or
        // a deletion the open state moves with the chat rather than with the position. Ids must be
        // unique, because LazyColumn rejects duplicate keys.
        items(
            items = list,
            key = { chatContext -> chatContext.id }
        ) { chatContext ->
            SwipeableListItem(
                chatContext = chatContext,
                onOpen = { onOpenChat(chatContext.id) },
                onDelete = { onDeleteChat(chatContext.id) }
            )
        }
    }
}

/**
 * Draws one chat row: the avatar, the name with its time, the last message, and a small pin icon
 * in the top-end corner when the chat is pinned.
 */
@Composable
private fun ChatListItem(
    chatContext: ChatContext,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar
            AsyncImage(
                model = AvatarImageRequest(LocalContext.current).apply {
                    agentAvatarUrl = chatContext.agentAvatarUrl
                }.build(),
                contentDescription = stringIntl(R.string.chat_agent_avatar),
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Name & last message
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Names beginning with "Agent-" are replaced by the fixed label "AI
                    // Character", and any other name shows as is, cut to one line with an
                    // ellipsis. The weight lets the name shrink so the time stays visible.
                    Text(
                        text = if (chatContext.agentName.startsWith("Agent-")) "AI Character" else chatContext.agentName,
                        modifier = Modifier.weight(1f),
                        color = SiyaTheme.colors.onSurface,
                        style = SiyaTheme.typography.titleMedium,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // The time appears only when lastMessageTime is non-null. It is converted with
                    // toServerTimestamp, formatted in SMART mode and drawn at half opacity.
                    chatContext.lastMessageTime?.let { time ->
                        Text(
                            text = TimeFormatter.formatTime(
                                time.toServerTimestamp(),
                                TimeDisplayMode.SMART
                            ),
                            color = SiyaTheme.colors.onSurface.copy(alpha = 0.5f),
                            style = SiyaTheme.typography.bodySmall
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                // A null last message falls back to the localized no-message text.
                Text(
                    text = chatContext.lastMessage ?: stringIntl(R.string.chat_no_message),
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.3f),
                    style = SiyaTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // Drawn after the Row inside the Box, so the 12dp pin icon sits on top, in the top-end
        // corner of the padded area.
        if (chatContext.isPinned) {
            Image(
                painter = painterResource(R.drawable.ic_pinned),
                contentDescription = stringIntl(R.string.chat_pinned),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(12.dp)
            )
        }
    }
}

/**
 * Centered by the caller, and shown only when loading has finished and the list is empty.
 */
@Composable
private fun EmptyStateContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringIntl(R.string.chat_no_records),
            style = SiyaTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringIntl(R.string.chat_start_conversation),
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onSurfaceVariant
        )
    }
}

/**
 * Wraps a chat row in a fixed-height box whose content slides left over a delete button. The drag
 * position lives in offset, and isSwiped tells whether a drag is in progress. animatedOffset is
 * what gets drawn, and it also decides whether the delete button exists and what a tap does.
 */
@Composable
private fun SwipeableListItem(
    chatContext: ChatContext,
    onOpen: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Width of the delete button and also the open position: an open row rests at minus this width
    // in pixels.
    val actionWidth = 80.dp
    val itemHeight = 72.dp
    // Density converts actionWidth to pixels, because offset and the drag amounts are in pixels.
    val density = LocalDensity.current

    // offset is set to the snapped position on release, so the next drag starts from where the row
    // rests. It is capped at 0, so the row cannot be dragged right of its resting
    // place.
    var offset by remember { mutableFloatStateOf(0f) }
    // True only between drag start and drag end or cancel. While it is true, the animation targets
    // the raw offset.
    var isSwiped by remember { mutableStateOf(false) }

    // While dragging follow the finger, otherwise snap open past half the action width
    val animatedOffset by animateFloatAsState(
        targetValue = if (isSwiped) offset else {
            // Snap rule, for example with 80dp at density 2.0, which gives 160px: an offset below
            // -80px targets -160px (open), and anything from -80px up to 0 targets 0 (closed). The
            // same rule is applied to offset itself on release, so the two agree.
            if (offset < -with(density) { actionWidth.toPx() } / 2) {
                -with(density) { actionWidth.toPx() }
            } else {
                0f
            }
        },
        animationSpec = tween(200),
        label = "swipe_offset"
    )

    // The box has a fixed 72dp height, so the delete button's fillMaxHeight and the row's
    // fillMaxSize both match it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(itemHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Delete button background
        if (animatedOffset < 0) {
            // Composed before the main item, so it lies underneath and shows only in the strip the
            // row uncovers. It exists only while the drawn offset is negative.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(actionWidth)
                    .fillMaxHeight()
                    .background(SiyaTheme.colors.destructive)
                    .clickable(onClick = onDelete),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringIntl(R.string.button_delete),
                    color = SiyaTheme.colors.onDestructive,
                    style = SiyaTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // Main item
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(animatedOffset.roundToInt(), 0) }
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so this detector keeps running across
                    // recompositions and reads offset through the state delegate each time. Each
                    // drag delta is added and capped at 0 with no lower bound, so a row dragged
                    // past -actionWidth still snaps back to exactly -actionWidth on release.
                    detectHorizontalDragGestures(
                        onDragStart = { isSwiped = true },
                        onDragEnd = {
                            isSwiped = false
                            offset = if (offset < -actionWidth.toPx() / 2) -actionWidth.toPx() else 0f
                        },
                        onDragCancel = {
                            isSwiped = false
                            offset = if (offset < -actionWidth.toPx() / 2) -actionWidth.toPx() else 0f
                        }
                    ) { _, dragAmount ->
                        offset = (offset + dragAmount).coerceAtMost(0f)
                    }
                }
                .clickable {
                    // A tap on an open or opening row closes it instead of opening the chat. It
                    // sets offset to 0, and with isSwiped false the animation then targets 0.
                    if (animatedOffset < 0f) {
                        offset = 0f
                    } else {
                        onOpen()
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // fillMaxSize makes the row content take the whole 72dp slot it slides within.
            ChatListItem(
                chatContext = chatContext,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
