/*
 * Runs the conversation screen by collecting the view model's state and turning list, paging and
 * scroll callbacks into events. One-shot effects are turned into local remembered state by a
 * collector. That local state holds the pending scroll request, the image preview and the
 * delete-confirmation flags, and the pane and footer write it while the dialogs at the end read
 * it. Loading starts when contextId changes, the highlight scroll follows once messages exist, and
 * a lifecycle observer is added and removed with the owner. requestScroll lets a new scroll
 * request replace the current one only when it outranks it.
 */
package com.landalix.features.chat.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.chat.ui.detail.components.ChatDetailLayout
import com.landalix.features.chat.ui.detail.components.ImagePreviewDialog
import com.landalix.features.chat.ui.detail.components.PointsInsufficientDialog
import com.landalix.features.chat.ui.detail.components.SiyaConfirmDialog
import com.landalix.features.chat.ui.detail.models.ScrollIntent

/**
 * 聊天详情页（会话页）
 *
 * Loads the conversation [contextId], shows its messages with the input bar and sends the user's
 * messages, whose replies stream in through the view model. [highlightMessageId] (from search)
 * is scrolled to and highlighted once the messages are there.
 */
@Composable
fun ChatDetailScreen(
    contextId: String,
    highlightMessageId: String? = null,
    isNewContext: Boolean = false,
    onSettingsClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onAgentDetailClick: (String) -> Unit = {},
    onCurrencyDetailClick: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: ChatDetailViewModel = hiltViewModel(),
) {
    // This is kept as a State rather than delegated, so the helpers it is passed to can read
    // .value when they run and get the latest snapshot instead of a captured copy.
    val state = viewModel.state.collectAsState()
    val playingVoiceUrl by viewModel.playingVoiceUrl.collectAsState()
    val clipboard = LocalClipboard.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Null means no scroll is pending, and the layout resets it to null through onScrollCompleted
    // once it has scrolled.
    val currentScrollIntent = remember { mutableStateOf<ScrollIntent?>(null) }
    // An empty list means the preview is closed, and a non-empty list opens the dialog at
    // imagePreviewIndex.
    val imagePreviewUrls = remember { mutableStateOf<List<String>>(emptyList()) }
    val imagePreviewIndex = remember { mutableIntStateOf(0) }
    // When the dialog is shown while this is null, the confirmation applies to the multi-select
    // delete.
    val pendingDeleteMessageId = remember { mutableStateOf<String?>(null) }
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }

    // Keyed only on contextId, so loading reruns when the conversation changes. isNewContext is
    // read at that moment, and changing it alone starts no new load.
    LaunchedEffect(contextId) {
        viewModel.onEvent(ChatDetailEvent.LoadChatDetail(contextId, isNewContext))
    }

    // The highlight target is located once messages are there; the effect scrolls to it.
    LaunchedEffect(highlightMessageId, state.value.messages.isNotEmpty()) {
        // The key is a Boolean, so this reruns only when the list switches between empty and
        // non-empty. Going from 0 to 20 messages triggers it once, but going from 20 to 21 does
        // not.
        if (highlightMessageId != null && state.value.messages.isNotEmpty()) {
            viewModel.onEvent(ChatDetailEvent.ScrollToMessage(highlightMessageId))
        }
    }

    // Collection lasts while this composition holds the same view model, and the collector gets
    // the callbacks and local state it needs to apply each effect.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect(
            createEffectCollector(
                currentScrollIntent,
                imagePreviewUrls,
                imagePreviewIndex,
                onSettingsClick,
                onBackClick,
                clipboard,
                state
            )
        )
    }

    // The observer is registered again if the owner or view model changes, and onDispose removes
    // it so it does not outlive the screen.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = ChatDetailLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Scroll positions are saved only when a message id is known, and a null syncProgress is shown
    // as Idle.
    ChatDetailLayout(
        state = state.value,
        scrollIntent = currentScrollIntent.value,
        onScrollCompleted = { currentScrollIntent.value = null },
        onRefreshOlder = { viewModel.onEvent(ChatDetailEvent.RefreshOlderMessages) },
        onRefreshNewer = { viewModel.onEvent(ChatDetailEvent.RefreshNewerMessages) },
        onSaveScrollPosition = { messageId, index, offset ->
            if (messageId != null) viewModel.onEvent(ChatDetailEvent.SaveScrollPosition(messageId, index, offset))
        },
        onScrollStateChanged = { isNearBottom, isScrolling ->
            viewModel.onEvent(ChatDetailEvent.OnListScrollStateChanged(isNearBottom, isScrolling))
        },
        modifier = modifier,
        pagingState = state.value.pagingState,
        syncProgress = state.value.syncProgress ?: MessageSyncProgress.Idle,
        header = { ChatDetailTopBarContent(onBackClick, viewModel, state).Content() },
        footer = {
            ChatDetailBottomContent(viewModel, onAgentDetailClick, state, showDeleteConfirmDialog, currentScrollIntent).Content()
        },
    ) { listState, padding ->
        ChatMessagesPane(
            listState,
            padding,
            highlightMessageId,
            playingVoiceUrl,
            viewModel,
            state,
            pendingDeleteMessageId,
            showDeleteConfirmDialog
        )
    }

    // One confirmation serves the single delete (a pending id) and the multi-select delete.
    if (showDeleteConfirmDialog.value) {
        // The pending id is captured here, so onConfirm deletes the id shown in this dialog. Both
        // buttons clear both flags, which closes the dialog before any event is sent.
        val single = pendingDeleteMessageId.value
        SiyaConfirmDialog(
            title = stringIntl(R.string.chat_delete_confirm_title),
            message = if (single != null) stringIntl(R.string.chat_delete_single_confirm)
                else stringIntl(R.string.chat_delete_multiple_confirm),
            onConfirm = {
                showDeleteConfirmDialog.value = false
                pendingDeleteMessageId.value = null
                if (single != null) viewModel.onEvent(ChatDetailEvent.DeleteMessage(single))
                else viewModel.onEvent(ChatDetailEvent.DeleteSelectedMessages)
            },
            onDismiss = {
                showDeleteConfirmDialog.value = false
                pendingDeleteMessageId.value = null
            },
            confirmText = stringIntl(R.string.button_delete),
            dismissText = stringIntl(R.string.button_cancel),
            isDestructive = true
        )
    }

    // Rolling back asks first; the view model holds the pending start message.
    val rollbackId = state.value.pendingDeleteMessageId
    // This dialog is driven by view-model state, not local state. rollbackId is a local val so the
    // null check holds and the confirm lambda keeps that id.
    if (state.value.pendingDeleteType == DeleteType.ROLLBACK && rollbackId != null) {
        SiyaConfirmDialog(
            title = stringIntl(R.string.chat_rollback_title),
            message = stringIntl(R.string.chat_rollback_confirm),
            onConfirm = { viewModel.onEvent(ChatDetailEvent.ConfirmRollbackDelete(rollbackId)) },
            onDismiss = { viewModel.onEvent(ChatDetailEvent.ClearDeletePending) },
            confirmText = stringIntl(R.string.button_confirm),
            dismissText = stringIntl(R.string.button_cancel),
            isDestructive = true
        )
    }

    if (state.value.showPointsInsufficientDialog) {
        // Buying more points first dismisses the dialog through the view model and then navigates
        // with this conversation's id.
        PointsInsufficientDialog(
            onDismiss = { viewModel.onEvent(ChatDetailEvent.DismissPointsInsufficientDialog) },
            onNavigateToPurchase = {
                viewModel.onEvent(ChatDetailEvent.DismissPointsInsufficientDialog)
                onCurrencyDetailClick(contextId)
            }
        )
    }

    if (imagePreviewUrls.value.isNotEmpty()) {
        // Dismissing empties the URL list, and an empty list is what hides this dialog.
        ImagePreviewDialog(
            imageUrls = imagePreviewUrls.value,
            initialIndex = imagePreviewIndex.intValue,
            onDismiss = { imagePreviewUrls.value = emptyList() }
        )
    }
}

/**
 * Keeps the current scroll request unless the new one outranks it (see [ScrollIntent.shouldOverride]).
 */
internal fun requestScroll(currentScrollIntent: MutableState<ScrollIntent?>, intent: ScrollIntent) {
    // The current request may be null, and shouldOverride decides the case. When it returns false,
    // the new intent is dropped.
    if (intent.shouldOverride(currentScrollIntent.value)) {
        currentScrollIntent.value = intent
    }
}
