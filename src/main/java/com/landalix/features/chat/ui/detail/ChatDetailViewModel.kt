/*
 * Drives the chat detail screen: UI events enter through onEvent and are routed to private
 * handlers, which update an immutable ChatDetailState through updateState and emit one-shot
 * ChatDetailEffect values for navigation, scrolling and the clipboard. loadChatDetail starts two
 * collectors, one for chat details and one for the message list, and keeps their Jobs so that a
 * later context switch or onCleared can cancel them in clearPreviousSession. Sending text or voice
 * goes through ChatStreamManager, and each result it emits is turned into a state change, toast or
 * effect by handleSendResult and handleStreamResult. The mutable fields are shared between
 * handlers: currentContextId and messageObserverJob decide whether a load is skipped, and
 * navigateToSettings sets needsRefreshAfterSettings, which checkAndRefreshIfNeeded later reads.
 */
package com.landalix.features.chat.ui.detail

import kotlinx.coroutines.flow.StateFlow
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R as AppResources
import com.landalix.core.storage.api.FileCategory
import com.landalix.core.storage.api.FileManager
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.chat.domain.entity.MessageSendStatus
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager
import com.landalix.features.chat.domain.usecase.ChatSessionManager
import com.landalix.features.chat.ui.detail.managers.ChatDetailLoader
import com.landalix.features.chat.ui.detail.managers.ChatStreamManager
import com.landalix.features.chat.ui.detail.managers.MediaManager
import com.landalix.features.chat.ui.detail.managers.MessageManager
import com.landalix.features.chat.ui.detail.managers.SmartMessageWindowManager
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * 聊天详情ViewModel
 * 使用MVI架构模式管理聊天详情页状态
 */
@HiltViewModel
class ChatDetailViewModel @Inject constructor(
    private val chatDetailLoader: ChatDetailLoader,
    private val messageManager: MessageManager,
    private val mediaManager: MediaManager,
    private val chatStreamManager: ChatStreamManager,
    private val chatRepository: ChatRepository,
    private val sessionManager: ChatSessionManager, 
    private val syncManager: ChatMessageSyncManager, 
    private val windowManager: SmartMessageWindowManager,
    private val userCenter: UserCenter, 
    private val i18n: I18nProvider,
    private val logger: Logger,
    private val fileManager: FileManager
) : BaseViewModel<ChatDetailState, ChatDetailEvent, ChatDetailEffect>(
    ChatDetailState()
) {
    // 存储当前加载的contextId，用于防止重复加载
    private var currentContextId: String? = null

    // 设置页面返回标记变量
    private var needsRefreshAfterSettings = false

    //  录音时长收集任务
    private var recordingDurationJob: Job? = null
    
    //  消息观察Job（用于在清理会话时取消）
    private var messageObserverJob: Job? = null

    //  聊天详情观察Job（用于在切换会话时取消）
    private var chatDetailObserverJob: Job? = null
    
    /**
     * The category and recording-duration collectors started here run for the whole life of
     * viewModelScope. They are not kept in the Job fields, so clearPreviousSession does not stop
     * them, and it keeps the category list when it resets the state.
     */
    init {
        // 监听 Agent 分类列表
        observeAgentCategories()
        //  监听录音状态
        observeRecordingState()
    }
    
    /**
     * Every handler is called synchronously from here. Handlers that need suspend work start their
     * own coroutines, so onEvent returns before that work ends. Events with no branch fall to the
     * else branch and are only logged.
     */
    override fun onEvent(event: ChatDetailEvent) {
        when (event) {
            is ChatDetailEvent.LoadChatDetail -> loadChatDetail(event)
            is ChatDetailEvent.RefreshAfterSettings -> refreshChatDetail()
            is ChatDetailEvent.CheckAndRefreshIfNeeded -> checkAndRefreshIfNeeded()
            is ChatDetailEvent.OnListScrollStateChanged -> handleListScrollStateChanged(event)

            is ChatDetailEvent.SendMessage -> sendMessage(event)
            is ChatDetailEvent.StartVoiceRecording -> startVoiceRecording()
            is ChatDetailEvent.StopVoiceRecording -> stopVoiceRecording()
            is ChatDetailEvent.CancelVoiceRecording -> cancelVoiceRecording()
            is ChatDetailEvent.AddImage -> addImage(event)
            is ChatDetailEvent.RemoveImage -> removeImage(event)

            is ChatDetailEvent.DeleteMessage -> deleteMessage(event)
            is ChatDetailEvent.RollbackDeleteFromMessage -> rollbackDeleteFromMessage(event)
            is ChatDetailEvent.ConfirmRollbackDelete -> confirmRollbackDelete(event)
            is ChatDetailEvent.ClearDeletePending -> clearDeletePending()
            is ChatDetailEvent.CopyMessage -> copyMessage(event)
            is ChatDetailEvent.SearchMessages -> searchMessages(event)
            is ChatDetailEvent.ClearSearch -> clearSearch()

            // 批量删除相关事件
            is ChatDetailEvent.EnterMultiSelectMode -> enterMultiSelectMode(event)
            is ChatDetailEvent.ExitMultiSelectMode -> exitMultiSelectMode()
            is ChatDetailEvent.ToggleMessageSelection -> toggleMessageSelection(event)
            is ChatDetailEvent.DeleteSelectedMessages -> deleteSelectedMessages()

            is ChatDetailEvent.LoadMoreOlderMessages -> loadMoreOlder()
            is ChatDetailEvent.LoadMoreNewerMessages -> loadMoreNewer()
            is ChatDetailEvent.RefreshOlderMessages -> refreshOlder()
            is ChatDetailEvent.RefreshNewerMessages -> refreshNewer()
            is ChatDetailEvent.ScrollToMessage -> scrollToMessage(event)

            is ChatDetailEvent.NavigateToSettings -> navigateToSettings()

            is ChatDetailEvent.ResetScrollFlag -> updateState { let { it.copy(shouldScrollToBottom = false) }}
            is ChatDetailEvent.EnableAutoScroll -> {
                // The flag is set before the effect is sent. handleStreamResult reads
                // shouldScrollToBottom on each streamed content update, so streaming keeps the
                // list scrolled down after this event.
                updateState { let { it.copy(shouldScrollToBottom = true) }}
                sendEffect(ChatDetailEffect.ScrollToBottom)
            }
            is ChatDetailEvent.SaveScrollPosition -> saveScrollPosition(event)
            is ChatDetailEvent.UpdateVisibleMessage -> updateVisibleMessage(event)

            is ChatDetailEvent.UpdateMessageInput -> {
                // The whole TextFieldValue is stored, cursor and selection included.
                // handleStreamResult replaces it with an empty value when the user message is
                // added.
                updateState { let {
                    it.copy(messageInput = event.input)
                }}
            }
            is ChatDetailEvent.SetInitialCategory -> setInitialCategory(event.categoryId)

            //  监听分类切换事件
            is ChatDetailEvent.ChangeAgentCategory -> changeAgentCategory(event.categoryId)

            else -> logger.d("Unhandled event: $event")
        }
    }
    
    private fun observeAgentCategories() {
        // catch sits before collect, so an upstream failure is logged and the flow ends. After
        // that, agentCategories keeps the last list it received, and no new list arrives for the
        // rest of the ViewModel's life.
        viewModelScope.launch {
            chatDetailLoader.observeAgentCategories()
                .catch { error ->
                    logger.e("加载分类失败: ${error.message}")
                }
                .collect { categories ->
                    // 更新状态中的分类列表
                    updateState { let { it.copy(agentCategories = categories) }}
                    logger.d("Agent分类列表已更新: ${categories.size}个分类")
                }
        }
    }

    /**
     * A load is skipped only when the context is the same and its message observer is still
     * running. For example, a second LoadChatDetail("A") while A's observer is active returns at
     * once. If A's observer has been cancelled, A is observed again. Switching from A to B first
     * tears down A's session. The very first load has no previous context, so nothing is cleared.
     */
    private fun loadChatDetail(event: ChatDetailEvent.LoadChatDetail) {
        val startTime = System.currentTimeMillis()
        val activeObserverJob = messageObserverJob
        // This is false when the Job is null, cancelled or completed, so a stopped observer never
        // blocks a reload.
        val hasActiveObserverJob = activeObserverJob?.isActive == true

        // 防止重复加载相同的contextId
        if (currentContextId == event.contextId && hasActiveObserverJob) {
            logger.d("✅ Same context, already observing: ${event.contextId}")
            return
        }
        //  只在真正的新contextId时才清理旧会话
        val previousContextId = currentContextId
        // Only a real switch between two known contexts clears the session. Reloading the same
        // context whose observer has stopped keeps the current state and only restarts the
        // observers.
        if (previousContextId != null && previousContextId != event.contextId) {
            logger.d("═".repeat(40))
            logger.d("🔄 CONTEXT SWITCH INITIATED")
            logger.d("  From: $currentContextId")
            logger.d("  To: ${event.contextId}")
            logger.d("═".repeat(40))
            
            // The reset runs while currentContextId still holds the old id, which is what the
            // teardown logs. The new id is stored only afterwards.
            clearPreviousSession()
        }

        // 记录当前contextId
        currentContextId = event.contextId

        logger.d("📝 Loading chat detail for context: $currentContextId, isNewContext: ${event.isNewContext}")
        
        //  开始观察聊天详情和消息
        launchSafe {
            // observeChatDetail and setupMessageObserver each launch coroutines and return without
            // waiting. The time logged below therefore covers starting the observers, not loading
            // any data.
            observeChatDetail(event.contextId, event.isNewContext)
            setupMessageObserver(event.contextId)
            logger.d("⏱️ Chat detail loaded in ${System.currentTimeMillis() - startTime}ms")
        }
    }

    /**
     * 观察聊天详情更新
     */
    private fun observeChatDetail(contextId: String, isNewContext: Boolean = false) {
        // Cancelling first keeps a single detail collector alive, so details from an earlier
        // context cannot overwrite the new one.
        chatDetailObserverJob?.cancel()
        chatDetailObserverJob = viewModelScope.launch {
            chatDetailLoader.observeChatDetailUpdates(contextId).collect { result ->
                // Only loaded details replace the shown ones; a failed refresh keeps them.
                if (result is Result.Success) {
                    // A failed refresh leaves chatDetailInfo unchanged. Before the first success,
                    // it stays null, and sendMessage, sendVoiceMessage and paging all return
                    // early.
                    updateState { let { it.copy(chatDetailInfo = result.data) }}
                }
            }
        }
        // The full sync runs in its own untracked coroutine. Cancelling chatDetailObserverJob or
        // clearing the session does not stop it. While it runs, sessionManager.isFullSyncing()
        // blocks loadMoreOlder and refreshOlder.
        viewModelScope.launch {
            syncManager.performFullSync(contextId, null, null)
        }
    }
    
    /**
     * Only messages already held in state are searched, by case-insensitive substring. For
     * example, the keyword "hi" matches "Hi there". An empty keyword is stored with empty results.
     * isSearchMode is not changed here.
     */
    private fun searchMessages(event: ChatDetailEvent.SearchMessages) {
        launchSafe {
            updateState { let { currentState ->
                val filtered = if (event.keyword.isEmpty()) {
                    emptyList()
                } else {
                    currentState.messages.filter { message ->
                        message.content.contains(event.keyword, ignoreCase = true)
                    }
                }

                currentState.copy(
                    searchKeyword = event.keyword,
                    searchResults = filtered
                )
            }}
        }
    }

    /**
     * Returns silently when details are not loaded or no username is known. The category falls
     * back from the user's selection, to the agent's category, to "". For example, with no
     * selection and an agent in category "c1", "c1" is sent.
     */
    private fun sendMessage(event: ChatDetailEvent.SendMessage) {
        // 只从 chatDetailInfo 获取 contextId 和 agentId
        val chatDetailInfo = currentState.chatDetailInfo ?: return
        // 从 UserCenter 获取 username
        val userProfile = userCenter.userProfile.value
        val username = userProfile?.username ?: return
        //  获取当前选中的 categoryId（优先使用 state 中的用户选择，其次使用 Agent 的默认 categoryId）
        val currentCategoryId = currentState.selectedAgentCategoryId
            ?: chatDetailInfo.agent?.category?.id
            ?: ""

        // Arguments are positional. The pending image URLs and local paths are passed as they are
        // now, and the voice URL, local voice path and duration are left null. handleStreamResult
        // clears the pending image lists when the user message is added.
        val context = ChatStreamManager.SendContext(
            chatDetailInfo.contextId,
            chatDetailInfo.agent?.agentId,
            currentCategoryId,
            username,
            event.content,
            currentState.pendingImageUrls,
            currentState.pendingImageLocalPaths,
            null,
            null,
            null,
            false
        )
        
        launchSafe {
            // Results are handled one by one in the order the send flow emits them. The whole send
            // is in launchSafe, so this call returns before streaming begins.
            chatStreamManager.sendTextMessage(context).collect { result ->
                handleSendResult(result)
            }
        }
    }
    
    /**
     * Success and Error end a send. StreamUpdate carries the step-by-step updates made while a
     * reply is streaming.
     */
    private fun handleSendResult(result: ChatStreamManager.SendResult) {
        when (result) {
            is ChatStreamManager.SendResult.Success -> {
                //  用真实的助手消息替换 typing 占位消息
                updateState { let {
                    // Every message whose id starts with "typing_" is replaced by the final
                    // assistant message. If several placeholders exist, each becomes that same
                    // message. isSendingMessage is not touched in this branch.
                    it.copy(
                        messages = it.messages.map { message ->
                            if (message.id.startsWith("typing_")) result.assistantMessage else message
                        },
                        shouldScrollToBottom = false
                    )
                }}
            }

            is ChatStreamManager.SendResult.Error -> {
                //  确保错误发生时移除 typing 占位消息并重置发送状态
                updateState { let {
                    // Removing the placeholders and clearing isSendingMessage together stops the
                    // screen from showing a pending reply after a failure.
                    it.copy(
                        messages = it.messages.filter { message -> !message.id.startsWith("typing_") },
                        isSendingMessage = false,
                        shouldScrollToBottom = false //  错误时停止滚动
                    )
                }}
                
                //  检查是否是本地化key（以error_开头）
                val errorMessage = if (result.message.startsWith("error_")) {
                    // 直接使用i18n获取本地化字符串
                    val resourceId = getStringResourceId(result.message)
                    // A message starting with "error_" is treated as a key: "error_timeout" maps
                    // to its own string, while an unlisted key such as "error_foo" shows the
                    // generic error_unknown text. Any other message is shown as it stands.
                    i18n.getString(resourceId)
                } else {
                    // 如果不是本地化key，直接显示
                    result.message
                }
                ToastManager.error(errorMessage)
            }

            is ChatStreamManager.SendResult.StreamUpdate -> {
                handleStreamResult(result.update)
            }
        }
    }

    /**
     * 将错误key映射为字符串资源ID
     */
    private fun getStringResourceId(key: String): Int {
        // Matching is exact and case-sensitive. "internal_server_error", "500", "SERVER_ERROR" and
        // "error_server" all give the same server error text. The keys without the "error_" prefix
        // can reach this map only through StreamResult.ShowToast, because the Error branch above
        // checks the prefix first.
        return when (key) {
            "error_send_message_failed" -> AppResources.string.error_send_message_failed
            "internal_server_error" -> AppResources.string.error_server
            "error_content_blocked" -> AppResources.string.error_content_blocked
            "error_network" -> AppResources.string.error_network
            "error_data_not_found" -> AppResources.string.error_data_not_found
            "error_permission_denied" -> AppResources.string.error_permission_denied
            "500" -> AppResources.string.error_server
            "error_timeout" -> AppResources.string.error_timeout
            "error_points_insufficient" -> AppResources.string.error_points_insufficient
            "error_auth_failed" -> AppResources.string.error_auth_failed
            "error_invalid_parameters" -> AppResources.string.error_invalid_parameters
            "error_server" -> AppResources.string.error_server
            "error_rate_limit" -> AppResources.string.error_rate_limit
            "SERVER_ERROR" -> AppResources.string.error_server
            "error_gateway" -> AppResources.string.error_gateway
            "error_maintenance" -> AppResources.string.error_maintenance
            else -> AppResources.string.error_unknown
        }
    }
    
    /**
     * Turns each streamed instruction into a change of messages, flags or dialogs, or into an
     * effect or toast. Instructions that replace or remove by id only affect messages that are
     * already in the list.
     */
    private fun handleStreamResult(streamResult: StreamResult) {
        when (streamResult) {
            is StreamResult.UpdateMessage -> {
                //  避免重复滚动：只在内容真正变化时滚动
                val currentMessage = currentState.messages.find { it.id == streamResult.message.id }
                // Compared against the list before the update. If the message is not in the list
                // yet, find returns null, which differs from any content, so the change counts as
                // real.
                val hasContentChanged = currentMessage?.content != streamResult.message.content
                
                // map only replaces. An update whose id is not in the list leaves the list
                // unchanged, and it does not append.
                updateState { let { state ->
                    state.copy(
                        messages = state.messages.map { message ->
                            if (message.id == streamResult.message.id) streamResult.message else message
                        }
                    )
                }}
                
                // The update above does not touch shouldScrollToBottom. Whether to scroll
                // therefore depends on the user not having scrolled away, as
                // handleListScrollStateChanged decides, and on the content having changed.
                if (currentState.shouldScrollToBottom && hasContentChanged) {
                    sendEffect(ChatDetailEffect.ScrollToBottom)
                }
            }

            is StreamResult.AddUserMessage -> {
                //  添加用户消息并清空输入框和待发送图片
                updateState { let { state ->
                    state.copy(
                        messages = state.messages + streamResult.message,
                        isSendingMessage = true,
                        messageInput = TextFieldValue(""),
                        pendingImageUrls = emptyList(),
                        pendingImageLocalPaths = emptyList(),
                        shouldScrollToBottom = true
                    )
                }}
                //  新消息：强制滚动到底部
                sendEffect(ChatDetailEffect.ScrollToBottom)
            }

            is StreamResult.CreateAssistantMessage -> {
                // Creating the assistant message is the point where isSendingMessage goes back to
                // false. Auto-scroll is also turned back on so the reply stays in view.
                updateState { let { state ->
                    state.copy(
                        messages = state.messages + streamResult.message,
                        isSendingMessage = false,
                        shouldScrollToBottom = true
                    )
                }}
                //  新助手消息：强制滚动到底部
                sendEffect(ChatDetailEffect.ScrollToBottom)
            }

            is StreamResult.RemoveTypingMessage -> {
                // Removes by exact id, unlike the "typing_" prefix match used when a whole send
                // ends.
                updateState { let { state ->
                    state.copy(
                        messages = state.messages.filterNot { it.id == streamResult.messageId }
                    )
                }}
            }

            is StreamResult.UpdateUserMessageStatus -> {
                // Only FAILED ends the sending state here. Other statuses only change the
                // message's sendStatus.
                updateState { let { state ->
                    // 更新消息发送状态,消息已经在乐观更新时添加
                    state.copy(
                        messages = state.messages.map { msg ->
                            if (msg.id == streamResult.messageId) {
                                msg.copy(sendStatus = streamResult.status)
                            } else {
                                msg
                            }
                        },
                        // 发送失败时结束发送状态
                        isSendingMessage = if (streamResult.status == MessageSendStatus.FAILED)
                            false else state.isSendingMessage
                    )
                }}

                //  确保最终状态被保存
                viewModelScope.launch {
                    // The status is saved in a separate coroutine that is not awaited, so the
                    // screen changes before the save finishes.
                    messageManager.updateMessageSendStatus(
                        streamResult.messageId, 
                        streamResult.status
                    )
                }
            }
            
            is StreamResult.UpdateMessageWithMetadata -> {
                //  更新包含metadata的消息
                updateState { let { state ->
                    state.copy(
                        messages = state.messages.map { message ->
                            if (message.id == streamResult.message.id) streamResult.message else message
                        }
                    )
                }}
            }

            is StreamResult.ShowIntimacyChange -> {
                // 更新亲密度显示
                val chatDetailInfo = currentState.chatDetailInfo
                // Nothing happens when the chat has no intimacy info. The change in that case is
                // dropped, not stored.
                val intimacyInfo = chatDetailInfo?.intimacy
                if (intimacyInfo != null) {
                    // The running local score is preferred over the server value. For example,
                    // with a server score of 50: +2 gives 52, then +3 gives 55. This holds even if
                    // the detail observer later writes the server's 50 back into chatDetailInfo.
                    val currentScore = currentState.localIntimacyScore ?: intimacyInfo.intimacyScore
                    val newScore = currentScore + streamResult.change
                    updateState { let {
                        it.copy(
                            chatDetailInfo = it.chatDetailInfo?.copy(
                                intimacy = intimacyInfo.copy(intimacyScore = newScore)
                            ),
                            localIntimacyScore = newScore
                        )
                    }}
                }
            }

            is StreamResult.ShowPointsInsufficientDialog -> {
                //  显示积分不足提示UI
                updateState { let {
                    // Only the flag is set here. No handler in this ViewModel resets
                    // showPointsInsufficientDialog.
                    it.copy(showPointsInsufficientDialog = true)
                }}
            }

            is StreamResult.ShowErrorDialog -> {
                //  显示错误提示
                ToastManager.error(streamResult.message)
            }

            is StreamResult.ShowMessage -> {
                //  显示普通消息提示
                ToastManager.info(streamResult.message)
            }

            is StreamResult.ScrollToBottom -> {
                // Unlike UpdateMessage, this scroll does not check shouldScrollToBottom.
                sendEffect(ChatDetailEffect.ScrollToBottom)
            }

            is StreamResult.ShowRetryOption -> {
                //  记录发送失败的消息以便重试
                updateState { let { state ->
                    state.copy(
                        failedMessageIds = state.failedMessageIds + streamResult.messageId,
                        retryableMessageId = streamResult.messageId
                    )
                }}
                //  显示友好的错误提示
                ToastManager.error(i18n.getString(AppResources.string.error_send_failed_retry))
            }

            is StreamResult.ShowToast -> {
                //  显示本地化Toast消息
                val message = i18n.getString(getStringResourceId(streamResult.messageKey))
                // The key goes through getStringResourceId, so an unlisted key shows the
                // error_unknown text, even in an info toast.
                if (streamResult.isError) {
                    ToastManager.error(message)
                } else {
                    ToastManager.info(message)
                }
            }

            is StreamResult.ShowRetryCountdown -> {
                //  记录被限流的消息及其重试等待时间
                updateState { let { 
                    // Adding to the map replaces any earlier entry for the same message. For
                    // example, delaySeconds = 30 marks the message for 30 000 ms. A null delay is
                    // stored as null and cleared after a zero wait.
                    it.copy(
                        rateLimitedMessages = it.rateLimitedMessages +
                            mapOf(streamResult.messageId to streamResult.delaySeconds)
                    ) 
                }}
                
                //  等待结束后解除限流标记
                viewModelScope.launch {
                    // This timer coroutine is not tracked. A session reset does not cancel it, and
                    // its removal then has no effect on the fresh state.
                    delay((streamResult.delaySeconds ?: 0) * 1000L)
                    updateState { let { it.copy(rateLimitedMessages = it.rateLimitedMessages - streamResult.messageId) }}
                }
            }

            is StreamResult.RequestReAuth -> {
                // 跳转到登录页重新认证
                logger.w("需要重新认证: ${streamResult.reason}")
                // Logging in again is left to the UI through the effect. The send state is not
                // changed here.
                sendEffect(ChatDetailEffect.NavigateToLogin)
            }

            // The remaining results carry nothing this screen shows.
            else -> Unit
        }
    }

    /**
     * 处理列表滚动状态变化
     * 用户手动滚动时停止自动滚动到底部
     */
    private fun handleListScrollStateChanged(event: ChatDetailEvent.OnListScrollStateChanged) {
        // 正在跳转到指定消息时忽略滚动事件
        if (currentState.isScrollingToMessage) return
        
        // Any scroll report turns auto-scroll off, whether the user or the code moved the list,
        // except during the window in which handleSearchJump sets isScrollingToMessage.
        // Auto-scroll comes back only through EnableAutoScroll, or when a new user or assistant
        // message is added.
        if (event.isScrolling && currentState.shouldScrollToBottom) {
            updateState { let { it.copy(shouldScrollToBottom = false) }}
        }
    }

    /**
     * 发送语音消息到服务器
     * @param audioFile 录音文件
     * @param duration 录音时长（秒）
     */
    private fun sendVoiceMessage(audioFile: File, duration: Int) {
        // 只从 chatDetailInfo 获取 contextId 和 agentId
        val chatDetailInfo = currentState.chatDetailInfo ?: return
        // 从 UserCenter 获取 username
        val userProfile = userCenter.userProfile.value
        // Same preconditions and category fallback as sendMessage. chatDetailInfo, username and
        // category are read before the upload, so the send uses the context that was current when
        // recording stopped.
        val username = userProfile?.username ?: return
        //  获取当前选中的 categoryId（优先使用 state 中的用户选择，其次使用 Agent 的默认 categoryId）
        val currentCategoryId = currentState.selectedAgentCategoryId
            ?: chatDetailInfo.agent?.category?.id
            ?: ""

        //  详细日志：记录发送语音消息时的上下文信息
        logger.d("""
            🎤 ========== 开始发送语音消息 ==========
            📁 文件信息:
            - 文件名: ${audioFile.name}
            - 文件路径: ${audioFile.absolutePath}
            - 文件大小: ${audioFile.length()} bytes
            - 录音时长: ${duration}秒

            🔍 上下文信息:
            - ContextId: ${chatDetailInfo.contextId}
            - AgentId: ${chatDetailInfo.agent?.agentId}
            - UserId: $username
            - CategoryId: $currentCategoryId
            ========================================
        """.trimIndent())
        
        // Each successful upload emission leads to exactly one send. Progress and errors are
        // skipped by the guard below.
        launchSafe {
            //  上传语音文件，上传完成后发送语音消息
            mediaManager.uploadVoice(audioFile.absolutePath).collect { upload ->
                // Progress and failures of the upload send nothing; the finished upload sends.
                if (upload !is MediaManager.UploadResult.Success) return@collect
                // A voice send has empty text and no images. The server URL, local path and
                // duration fill the three slots that text sends leave null.
                val voiceUrl = upload.serverUrl
                val context = ChatStreamManager.SendContext(
                    chatDetailInfo.contextId,
                    chatDetailInfo.agent?.agentId,
                    currentCategoryId,
                    username,
                    "",
                    emptyList(),
                    emptyList(),
                    voiceUrl,
                    audioFile.absolutePath,
                    duration,
                    false
                )
                // The send flow is collected inside the upload collector. The upload flow
                // therefore does not go on to its next emission until this send has finished
                // streaming.
                chatStreamManager.sendTextMessage(context).collect { result ->
                    handleSendResult(result)
                }
            }
        }
    }

    /**
     * 设置初始分类
     * 打开聊天页面时使用 agent.category.id 初始化
     */
    private fun setInitialCategory(categoryId: String) {
        // Overwrites any category already chosen, with no check.
        logger.d("设置初始分类: $categoryId")
        updateState { let {
            it.copy(selectedAgentCategoryId = categoryId)
        }}
    }

    /**
     * 切换agent分类
     * 下拉选择 agent 分类时触发
     */
    private fun changeAgentCategory(categoryId: String) {
        // Only local state changes here, and nothing is sent to the server. The new selection
        // takes effect on the next sendMessage or sendVoiceMessage.
        logger.d("切换Agent分类: $categoryId")

        updateState { let {
            it.copy(selectedAgentCategoryId = categoryId)
        }}

        // Used only for the log line below.
        val agentId = currentState.chatDetailInfo?.agent?.agentId
        if (agentId != null) {
            logger.d("Agent $agentId 分类切换为: $categoryId")
        }
    }

    /**
     * Messages are grouped by a String "msgId" in their metadata. For example, if three messages
     * share msgId "m1", entering the mode from one of them selects all three. This replaces any
     * earlier selection. If the tapped id is not in the list, nothing happens.
     */
    private fun enterMultiSelectMode(event: ChatDetailEvent.EnterMultiSelectMode) {
        // ✅ 如果消息有msgId，选择所有共享相同msgId的消息
        val clickedMessage = currentState.messages.find { it.id == event.messageId }
            ?: return
        // The safe cast treats a missing or non-String value as no msgId. The message is then
        // selected alone.
        val msgId = clickedMessage.metadata["msgId"] as? String
        val selectedMessageIds = if (!msgId.isNullOrEmpty()) {
            // 选择所有具有相同msgId的消息ID
            currentState.messages
                .filter { it.metadata["msgId"] == msgId }
                .map { it.id }
                .toSet()
        } else {
            // 如果没有msgId，只选择当前消息ID
            setOf(event.messageId)
        }

        updateState { let { state ->
            state.copy(
                isMultiSelectMode = true,
                selectedMessageIds = selectedMessageIds
            )
        }}
    }

    private fun exitMultiSelectMode() {
        updateState { let { state ->
            state.copy(
                isMultiSelectMode = false,
                selectedMessageIds = emptySet()
            )
        }}
    }

    /**
     * A group toggles as one unit: if any member is selected, the whole group is deselected,
     * otherwise the whole group is selected. For example, with group {a, b} and only a selected,
     * tapping b clears both.
     */
    private fun toggleMessageSelection(event: ChatDetailEvent.ToggleMessageSelection) {
        // ✅ 查找点击的消息
        val clickedMessage = currentState.messages.find { it.id == event.messageId }
            ?: return
        val msgId = clickedMessage.metadata["msgId"] as? String

        // ✅ 如果消息有msgId，则处理所有共享相同msgId的消息
        if (!msgId.isNullOrEmpty()) {
            // 找到所有具有相同msgId的消息
            val relatedMessageIds = currentState.messages
                .filter { it.metadata["msgId"] == msgId }
                .map { it.id }
                .toSet()

            // 检查这些消息中是否已有任一被选中
            val anySelected = relatedMessageIds.any { it in currentState.selectedMessageIds }

            // The group was computed from the state before the update, but the sets are combined
            // with the state's current selection.
            updateState { let { state ->
                val newSelectedIds = if (anySelected) {
                    // 已有选中 -> 取消选中所有相关消息
                    state.selectedMessageIds - relatedMessageIds
                } else {
                    // 全部未选中 -> 选中所有相关消息
                    state.selectedMessageIds + relatedMessageIds
                }
                state.copy(
                    selectedMessageIds = newSelectedIds
                )
            }}
        } else {
            // 没有msgId，只切换当前消息
            updateState { let { state ->
                val newSelectedIds = if (event.messageId in state.selectedMessageIds) {
                    // 取消选中
                    state.selectedMessageIds - event.messageId
                } else {
                    // 添加选中
                    state.selectedMessageIds + event.messageId
                }
                state.copy(
                    selectedMessageIds = newSelectedIds
                )
            }}
        }
    }

    /**
     * Runs the same teardown as a context switch. Its temp-file cleanup is launched with
     * NonCancellable as its Job, so it is not a child of viewModelScope's Job and is not stopped
     * when that scope is cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        // 清理所有资源
        clearPreviousSession()
    }

    // ===========================
    // 辅助方法
    // ===========================

    /**
     * 处理搜索跳转
     * 从统一搜索跳转到消息时使用
     */
    private suspend fun handleSearchJump(targetMessageId: String) {
        // 显示搜索加载状态
        updateState { let { it.copy(isLocatingMessage = true) }}
        
        // The window comes from the messages in state now. The next emission of the message
        // observer replaces the whole list again.
        try {
            // 由 SmartMessageWindowManager 计算包含目标消息的消息窗口
            val newMessages = windowManager.handleSearchJump(
                allMessages = currentState.messages,
                targetMessageId = targetMessageId
            )
            
            // isScrollingToMessage makes handleListScrollStateChanged ignore scroll reports caused
            // by the jump.
            updateState { let {
                it.copy(
                    messages = newMessages,
                    isLocatingMessage = false,
                    shouldScrollToBottom = false,
                    isScrollingToMessage = true
                )
            }}
            
            // 滚动到目标消息
            sendEffect(ChatDetailEffect.ScrollToMessage(targetMessageId))
            
            // The one-second wait is how long scroll reports are ignored after the ScrollToMessage
            // effect.
            delay(1000)
            updateState { let { it.copy(isScrollingToMessage = false) }}
            
        } catch (e: Exception) {
            // On failure only isLocatingMessage is reset, and no scroll effect is sent.
            logger.e("搜索跳转失败", e)
            // The exception is caught here, so launchSafe never sees it.
            updateState { let { it.copy(isLocatingMessage = false) }}
        }
    }

    /**
     * 从设置页返回后按需刷新
     */
    private fun checkAndRefreshIfNeeded() {
        // The flag is set only in navigateToSettings and cleared only in refreshChatDetail. By
        // contrast, RefreshAfterSettings refreshes without checking the flag.
        logger.d("🔍 Checking if refresh needed: needsRefreshAfterSettings=$needsRefreshAfterSettings")
        if (needsRefreshAfterSettings) {
            logger.d("✅ Refresh needed, calling refreshChatDetail()")
            refreshChatDetail()
        } else {
            logger.d("⏭️ No refresh needed, skipping")
        }
    }

    /**
     * 清除上一个会话
     */
    private fun clearPreviousSession() {
        // The Jobs are cancelled before the state is reset, so collectors of the old context
        // cannot write into the fresh state.
        logger.d("🧹 Clearing previous session: $currentContextId")

        //  1. 取消消息观察协程
        messageObserverJob?.cancel()
        // Setting the field to null makes loadChatDetail's active-observer check false, so the
        // next load for any context starts new observers.
        messageObserverJob = null
        chatDetailObserverJob?.cancel()
        chatDetailObserverJob = null
        
        //  2. 取消录音时长收集
        recordingDurationJob?.cancel()
        recordingDurationJob = null

        //  3. 清理管理器缓存
        chatStreamManager.cleanup()
        // Playback is stopped and the manager caches are cleared before the state is reset.
        mediaManager.stop()
        // This must run before the reset below, because the reset sets isRecordingVoice back to
        // false.
        if (currentState.isRecordingVoice) mediaManager.cancelRecording()
        // Window manager state is dropped along with the messages it windowed.
        windowManager.cleanup()

        //  4. 重置 UI 状态（但保持分类列表）
        val agentCategories = currentState.agentCategories
        // The new default state ignores the current one, except for the saved category list. The
        // selected category, messages, pending images and all flags are reset.
        updateState {
            ChatDetailState(agentCategories = agentCategories)
        }
        
        //  5. 在后台异步清理所有临时文件
        viewModelScope.launch(NonCancellable) {
            // A failure is only logged. The TEMP category includes camera files made by
            // createTempImageFile, so a context switch also deletes those.
            try {
                // 清理所有临时文件（maxAgeDays 设为 0 表示清理所有临时文件）
                fileManager.cleanupOldFiles(FileCategory.TEMP, 0)
            } catch (e: Exception) {
                logger.e("清理临时文件失败", e)
            }
        }
        
        logger.d("✅ Previous session cleared")
    }

    /**
     * 设置消息观察者
     */
    private fun setupMessageObserver(contextId: String) {
        // 取消之前的观察Job
        messageObserverJob?.cancel()
        
        // Each emission replaces the whole messages list, including any shorter window set by
        // optimizeMessageWindow or handleSearchJump. The Job is stored so loadChatDetail and
        // clearPreviousSession can check and cancel it.
        messageObserverJob = viewModelScope.launch {
            //  使用 sessionManager 观察消息
            sessionManager.observeMessages(contextId).collect { messages ->
                updateState { let {
                    it.copy(messages = messages)
                }}
            }
        }
    }

    /**
     * 保存滚动位置（当前无操作）
     */
    private fun saveScrollPosition(event: ChatDetailEvent.SaveScrollPosition) {
    }

    /**
     * 加载时间戳之前的消息
     * 全量同步期间不允许加载
     */
    private fun loadMoreOlder() {
        // Does nothing without a loaded context or an oldest timestamp, or while an older page is
        // already loading. During a full sync it also shows a toast, which happens even when the
        // call comes from automatic preloading.
        val contextId = currentState.chatDetailInfo?.contextId ?: return
        val timestamp = currentState.pagingState.oldestTimestamp ?: return
        
        // 检查是否正在加载
        if (currentState.pagingState.isLoadingOlder) return
        
        //  检查全量同步状态，防止在同步过程中加载
        if (sessionManager.isFullSyncing()) {
            logger.d("⚠️ 全量同步中，暂时不能手动加载更早消息")
            ToastManager.info(i18n.getString(AppResources.string.message_syncing_messages))
            return
        }
        
        // isLoadingOlder is set inside the coroutine and cleared after the load call returns.
        launchSafe {
            // 标记加载更早消息
            updateState { let { state ->
                state.copy(
                    pagingState = state.pagingState.copy(isLoadingOlder = true)
                )
            }}
            
            // The return value is not read. The flag below is cleared whether or not anything was
            // loaded.
            messageManager.loadMoreOlderMessages(
                contextId = contextId,
                oldestTimestamp = timestamp
            )
            
            updateState { let { state ->
                state.copy(
                    pagingState = state.pagingState.copy(isLoadingOlder = false)
                )
            }}
        }
    }

    /**
     * 加载时间戳之后的消息
     */
    private fun loadMoreNewer() {
        // Unlike loadMoreOlder, there is no full-sync check here.
        val contextId = currentState.chatDetailInfo?.contextId ?: return
        if (currentState.pagingState.newestTimestamp == null) return
        
        // 检查是否正在加载
        if (currentState.pagingState.isLoadingNewer) return
        
        launchSafe {
            // The timestamp is read again inside the coroutine, so the value used is the one
            // current when the coroutine runs.
            val timestamp = currentState.pagingState.newestTimestamp ?: return@launchSafe

            // 标记加载更新消息
            updateState { let { state ->
                state.copy(
                    pagingState = state.pagingState.copy(isLoadingNewer = true)
                )
            }}
            
            messageManager.loadMoreNewerMessages(
                contextId = contextId,
                newestTimestamp = timestamp
            )
            
            updateState { let { state ->
                state.copy(
                    pagingState = state.pagingState.copy(isLoadingNewer = false)
                )
            }}
        }
    }

    /**
     * 滚动到指定消息
     */
    private fun scrollToMessage(event: ChatDetailEvent.ScrollToMessage) {
        // The jump runs in an untracked coroutine. A second jump can start before the first one's
        // one-second window ends.
        viewModelScope.launch {
            handleSearchJump(event.messageId)
        }
    }

    /**
     * 根据可见位置按需预加载更早或更新的消息
     */
    private fun checkAndPreloadMessages(currentIndex: Int) {
        // messageWindowState decides the thresholds. Both preloads can start for the same index,
        // and each load function still applies its own guards.
        val messageWindowState = currentState.messageWindowState
        if (messageWindowState.shouldPreloadOlder(currentIndex)) {
            viewModelScope.launch {
                loadMoreOlder()
            }
        }
        if (messageWindowState.shouldPreloadNewer(currentIndex)) {
            viewModelScope.launch {
                loadMoreNewer()
            }
        }
    }

    /**
     * 开始语音录制
     */
    private fun startVoiceRecording() {
        // isRecordingVoice becomes true only on Success. Errors and exceptions only log and show a
        // toast built from the exception message. Loading is ignored.
        viewModelScope.launch {
            try {
                val result = mediaManager.startRecording()
                when (result) {
                    is Result.Success -> {
                        updateState { let { it.copy(isRecordingVoice = true) }}

                        logger.d("🎤 开始录音")
                    }
                    is Result.Error -> {
                        val error = result.exception
                        logger.e("❌ 开始录音失败: ${error.message}")
                        ToastManager.error("录音失败: ${error.message}")
                    }
                    is Result.Loading -> Unit
                }
            } catch (e: Exception) {
                logger.e("开始录音异常: ${e.message}", e)
                ToastManager.error("录音异常: ${e.message}")
            }
        }
    }

    /**
     * 停止语音录制并发送录音
     */
    private fun stopVoiceRecording() {
        viewModelScope.launch {
            try {
                // 获取录音时长
                val duration = currentState.recordingDuration
                // The duration was read before this call because the update below sets
                // recordingDuration to 0.
                val result = mediaManager.stopRecording()

                //  隐藏录音UI
                updateState { let {
                    // The recording UI is hidden whatever the result, before the result is
                    // checked.
                    it.copy(
                        isRecordingVoice = false,
                        recordingDuration = 0
                    )
                }}

                when (result) {
                    is Result.Success -> {
                        // sendVoiceMessage starts its own upload coroutine and returns, so this
                        // coroutine ends here.
                        sendVoiceMessage(result.data.file, duration)
                    }
                    is Result.Error -> {
                        val error = result.exception
                        logger.e("❌ 停止录音失败: ${error.message}")
                        ToastManager.error("录音失败: ${error.message}")
                    }
                    is Result.Loading -> Unit
                }
            } catch (e: Exception) {
                logger.e("停止录音异常: ${e.message}", e)
                // Resets the same fields as the normal path, so an exception cannot leave the
                // recording UI showing.
                updateState { let { it.copy(isRecordingVoice = false, recordingDuration = 0) }}
                ToastManager.error("录音异常: ${e.message}")
            }
        }
    }

    /**
     * 取消语音录制
     */
    private fun cancelVoiceRecording() {
        // 取消录音
        mediaManager.cancelRecording()

        // The state is reset whether or not a recording was running.
        updateState { let {
            it.copy(
                isRecordingVoice = false,
                recordingDuration = 0
            )
        }}

        logger.d("🎤 录音已取消")
    }

    /**
     * 智能窗口优化 - 基于实际缓存配置自动调整消息显示
     */
    private fun optimizeMessageWindow() {
        // The scroll velocity is fixed at 0, so only the message list and the visible index shape
        // the window.
        val optimizedMessages = windowManager.optimizeSmartWindow(
            allMessages = currentState.messages,
            visibleIndex = currentState.messageWindowState.visibleIndex,
            scrollVelocity = 0f 
        )

        updateState { let {
            // Trimming is detected by comparing ends. For example, with 200 messages and a window
            // made of the last 100, the first ids differ, so trimmedOlder is true, and the last
            // ids match, so trimmedNewer is false. A window of equal size sets both to false.
            val currentMessages = currentState.messages
            // 窗口是否裁掉了头部或尾部的消息
            val trimmedOlder = optimizedMessages.size < currentMessages.size &&
                optimizedMessages.firstOrNull()?.id != currentMessages.firstOrNull()?.id
            val trimmedNewer = optimizedMessages.size < currentMessages.size &&
                optimizedMessages.lastOrNull()?.id != currentMessages.lastOrNull()?.id
            // Records the window size, the size before trimming and the time. shouldOptimize may
            // use these to decide when to trim next.
            it.copy(
                messages = optimizedMessages,
                messageWindowState = it.messageWindowState.copy(
                    messagesInMemory = optimizedMessages.size,
                    totalMessagesAvailable = currentMessages.size,
                    hasMessagesAboveWindow = trimmedOlder,
                    hasMessagesBelowWindow = trimmedNewer,
                    lastOptimizationTime = System.currentTimeMillis()
                )
            )
        }}

        logger.d("🔄 窗口优化完成，内存消息数: ${optimizedMessages.size}")
    }

    /**
     * 处理消息列表可见项变化
     *
     * 功能：
     * 1. 追踪当前可见的消息
     * 2. 按需优化消息窗口
     * 3. 触发智能预加载
     */
    private fun updateVisibleMessage(event: ChatDetailEvent.UpdateVisibleMessage) {
        // The index is stored first so that shouldOptimize and the preload checks below see the
        // new visible position.
        updateState { let {
            it.copy(
                messageWindowState = it.messageWindowState.copy(
                    visibleMessageId = event.messageId,
                    visibleIndex = event.index
                )
            )
        }}

        //  按需优化窗口
        if (currentState.messageWindowState.shouldOptimize()) {
            // optimizeMessageWindow reads the visible index that was just written.
            optimizeMessageWindow()
        }

        //  触发智能预加载
        checkAndPreloadMessages(event.index)
    }

    /**
     * 下拉刷新更早的消息
     * 全量同步期间跳过
     */
    private fun refreshOlder() {
        // Older and newer pages are pulled from the server into the database by the sync
        // manager; the message observer shows them. Only this one is skipped during a full sync.
        val contextId = currentState.chatDetailInfo?.contextId ?: return
        // A missing agent becomes "". refreshChatDetail passes null in the same case.
        val agentId = currentState.chatDetailInfo?.agent?.agentId ?: ""
        
        //  检查全量同步状态，防止在同步过程中加载
        if (sessionManager.isFullSyncing()) {
            logger.d("⚠️ 全量同步中，跳过下拉刷新")
            ToastManager.info(i18n.getString(AppResources.string.message_syncing_messages))
            return
        }
        
        // Nothing in the state is marked as loading, so pull-to-refresh feedback is not driven
        // from here.
        launchSafe {
            logger.d("Refreshing older messages for agent: $agentId")
            syncManager.syncOlderMessages(contextId, agentId, null)
        }
    }
    
    /**
     * 刷新更新的消息
     */
    private fun refreshNewer() {
        // Unlike refreshOlder, this runs even during a full sync.
        val contextId = currentState.chatDetailInfo?.contextId ?: return
        val agentId = currentState.chatDetailInfo?.agent?.agentId ?: ""
        
        launchSafe {
            logger.d("Refreshing newer messages for agent: $agentId")
            syncManager.syncNewerMessages(contextId, agentId, null)
        }
    }

    /**
     * 从设置页返回后刷新聊天
     */
    private fun refreshChatDetail() {
        // Uses currentContextId, not chatDetailInfo, so it can run before details load. It returns
        // only if no context was ever loaded.
        val contextId = currentContextId ?: return

        logger.d("═".repeat(40))
        logger.d("🔄 REFRESHING AFTER SETTINGS")
        logger.d("  Context: $contextId")
        logger.d("═".repeat(40))

        viewModelScope.launch {
            try {
                logger.d("📥 Refreshing messages...")
                // The finally block clears the flag even if the sync throws or the coroutine is
                // cancelled, so checkAndRefreshIfNeeded does not repeat the refresh.
                syncManager.syncNewerMessages(contextId, currentState.chatDetailInfo?.agent?.agentId, null)
            } finally {
                // 确保清理标志
                needsRefreshAfterSettings = false
            }
        }
    }

    /**
     * 添加图片
     * 处理图片上传逻辑
     */
    private fun addImage(event: ChatDetailEvent.AddImage) {
        // 检查图片数量限制
        if (!mediaManager.validateImageCount(currentState.pendingImageUrls.size)) {
            // Only finished uploads count toward the limit, because pendingImageUrls grows only on
            // Success.
            ToastManager.warning(i18n.getString(
                AppResources.string.error_image_count_limit
            ))
            return
        }

        //  标记正在处理图片
        updateState { let { state ->
            state.copy(isUploadingImage = true)
        }}

        // 调用上传方法
        launchSafe {
            // The event's string is parsed as a Uri as it is.
            val uri = Uri.parse(event.imageUrl)
            mediaManager.uploadImage(uri)
                .collect { upload ->
                    logger.d("✅ 图片上传任务已启动")
                    // Progress changes nothing. A finished upload appends its server URL and
                    // local path together, so the two lists keep matching indexes. Success and
                    // Error both clear isUploadingImage.
                    when (upload) {
                        is MediaManager.UploadResult.Progress -> Unit
                        is MediaManager.UploadResult.Success -> updateState { let { state ->
                            state.copy(
                                pendingImageUrls = state.pendingImageUrls + upload.serverUrl,
                                pendingImageLocalPaths = state.pendingImageLocalPaths + upload.localPath,
                                isUploadingImage = false
                            )
                        }}
                        is MediaManager.UploadResult.Error -> {
                            // Clearing isUploadingImage on Error as well as on Success means a
                            // failed upload does not leave the uploading state on.
                            updateState { let { it.copy(isUploadingImage = false) } }
                            ToastManager.error(i18n.getString(AppResources.string.error_upload_image_failed))
                        }
                    }
                }
        }
    }

    /**
     * 移除图片（同时移除对应的本地路径）
     */
    private fun removeImage(event: ChatDetailEvent.RemoveImage) {
        // The first matching URL is removed, and the local path at the same index goes with it.
        // For example, with urls [u1, u2, u1], removing u1 drops index 0 only. An unknown URL
        // leaves the state unchanged.
        updateState { let { state ->
            val imageIndex = state.pendingImageUrls.indexOf(event.imageUrl)
            if (imageIndex != -1) {
                state.copy(
                    pendingImageUrls = state.pendingImageUrls.filterIndexed { index, _ ->
                        index != imageIndex
                    },
                    pendingImageLocalPaths = state.pendingImageLocalPaths.filterIndexed { index, _ ->
                        index != imageIndex
                    }
                )
            } else {
                state
            }
        }}
    }

    /**
     * 删除消息
     */
    private fun deleteMessage(event: ChatDetailEvent.DeleteMessage) {
        // On success the list changes only through the message observer. On error, an exception
        // with no message gives an empty toast.
        launchSafe {
            when (val result = messageManager.deleteMessage(event.messageId)) {  //  使用 messageManager 删除消息
                is Result.Success -> {
                    // 删除成功，Flow会自动更新列表
                }
                is Result.Error -> {
                    ToastManager.error(result.exception.message ?: "")
                }
                Result.Loading -> {
                    // 不应该发生
                }
            }
        }
    }

    /**
     * 按 msgId 批量删除消息（同一 msgId 可能对应多条本地消息）
     * @param msgIds 要删除的 msgId 列表
     * @return 实际删除的消息数量
     */
    private suspend fun deleteMessagesByMsgIds(msgIds: List<String>): Int {
        // Looks only at messages now in state. all stops at the first failure, so for group [a, b,
        // c] where b fails, c is never tried and the count goes up by 1.
        var deletedCount = 0
        msgIds.forEach { msgId ->
            val messagesToDelete = currentState.messages.filter { it.metadata["msgId"] == msgId }
            val allDeleted = messagesToDelete.all { message ->
                val result = messageManager.deleteMessage(message.id)  //  使用 messageManager 删除消息
                if (result is Result.Success) {
                    deletedCount++
                    true
                } else {
                    logger.w("Failed to delete message: ${message.id}")
                    false
                }
            }
            if (!allDeleted) {
                logger.w("Not all messages with msgId=$msgId were deleted successfully")
            }
        }
        return deletedCount
    }

    /**
     * 批量删除选中的消息
     */
    private fun deleteSelectedMessages() {
        // An empty selection shows a warning and starts nothing.
        if (currentState.selectedMessageIds.isEmpty()) {
            ToastManager.warning(i18n.getString(AppResources.string.chat_delete_no_selection))
            return
        }

        // Failures are only logged. The toast reports the number of successful deletes, which can
        // be 0.
        launchSafe {
            // The selection is read before exitMultiSelectMode clears it.
            val selectedIds = currentState.selectedMessageIds
            var deletedCount = 0

            // Deletes by local message id, one at a time. Grouped selections already hold every
            // member's id from the selection handlers.
            selectedIds.forEach { messageId ->
                //  从本地数据库删除，Flow会自动触发UI更新
                val deleteResult = messageManager.deleteMessage(messageId) // 使用 messageManager 删除消息
                if (deleteResult !is Result.Success) {
                    logger.w("本地删除失败 - messageId: $messageId")
                } else {
                    deletedCount++
                }
            }

            // The selection is cleared only after every delete has been tried.
            exitMultiSelectMode()

            ToastManager.success(
                message = i18n.getString(AppResources.string.message_messages_deleted, deletedCount)
            )
        }
    }

    /**
     * 从指定消息开始回滚删除
     * 记录待确认删除的起始消息和涉及的消息数量
     */
    private fun rollbackDeleteFromMessage(event: ChatDetailEvent.RollbackDeleteFromMessage) {
        // If the tapped message is not in the list, an error toast is shown and nothing is marked.
        val deletedMessageIndex = currentState.messages.find { it.id == event.messageId }
            ?: run {
                ToastManager.error(i18n.getString(AppResources.string.chat_list_delete_failed))
                return
            }

        val messageIndex = currentState.messages.indexOf(deletedMessageIndex)
        // The message was just found in the same list, so this check only guards against a change
        // in between.
        if (messageIndex == -1) return

        //  收集该消息及之后所有消息的 msgId（去重）
        val deletedMessageids = currentState.messages.subList(messageIndex, currentState.messages.size)
            .mapNotNull { msg ->
                msg.metadata["msgId"] as? String
            }
            .distinct()

        // 记录待确认的回滚删除
        updateState { let { currentState ->
            currentState.copy(
                pendingDeleteType = DeleteType.ROLLBACK,
                pendingDeleteMessageId = event.messageId,
                pendingDeleteCount = deletedMessageids.size
            )
        }}
    }

    /**
     * 确认回滚删除
     * 删除待确认起始消息及之后的所有消息
     */
    private fun confirmRollbackDelete(event: ChatDetailEvent.ConfirmRollbackDelete) {
        // The messages to delete are worked out again from the list at confirm time. The count
        // stored earlier is not used. Messages without a msgId are kept.
        launchSafe {
            val messages = currentState.messages
            val startIndex = messages.indexOfFirst { it.id == currentState.pendingDeleteMessageId }
            // If the pending id is null or gone, nothing is deleted, but the pending state is
            // still cleared and the success toast is still shown.
            if (startIndex != -1) {
                val msgIds = messages.subList(startIndex, messages.size)
                    .mapNotNull { msg -> msg.metadata["msgId"] as? String }
                    .distinct()
                deleteMessagesByMsgIds(msgIds)
            }

            updateState { let { currentState ->
                currentState.copy(
                    pendingDeleteType = null,
                    pendingDeleteMessageId = null,
                    pendingDeleteCount = 0
                )
            }}

            ToastManager.success(
                message = i18n.getString(AppResources.string.chat_list_delete_success)
            )
        }
    }

    /**
     * 清除删除待确认状态
     */
    private fun clearDeletePending() {
        // Clears the pending rollback without deleting anything.
        updateState { let { currentState ->
            currentState.copy(
                pendingDeleteType = null,
                pendingDeleteMessageId = null,
                pendingDeleteCount = 0
            )
        }}
    }

    /**
     * 复制消息
     */
    private fun copyMessage(event: ChatDetailEvent.CopyMessage) {
        // Copying is left to the UI through the effect. The toast is shown at once, without
        // waiting for the UI to copy.
        sendEffect(ChatDetailEffect.CopyToClipboard(event.content))

        ToastManager.success(
            message = i18n.getString(AppResources.string.message_copied_to_clipboard)
        )
    }

    /**
     * 清除搜索
     */
    private fun clearSearch() {
        // Also clears isSearchMode, which searchMessages never sets.
        updateState { let {
            it.copy(
                isSearchMode = false,
                searchKeyword = "",
                searchResults = emptyList()
            )
        }}
    }

    /**
     * 跳转到聊天设置页，并标记返回后需要刷新
     */
    private fun navigateToSettings() {
        // Without loaded details, nothing is marked and no navigation happens.
        val contextId = currentState.chatDetailInfo?.contextId ?: return

        // 标记需要刷新
        needsRefreshAfterSettings = true
        logger.d("🔖 Mark for refresh after settings")

        sendEffect(ChatDetailEffect.NavigateToChatSettings(contextId))
    }

    // ===========================
    // 临时文件管理
    // ===========================

    /**
     * 创建临时图片文件（用于拍照）
     * @return 临时文件
     */
    suspend fun createTempImageFile(): File {
        // 使用 FileManager 保存临时图片
        val timestamp = System.currentTimeMillis()
        // The name uses the time in milliseconds, so two calls in the same millisecond give the
        // same name.
        val fileName = "camera_${timestamp}.jpg"

        // 使用空数组创建临时文件
        val path = fileManager.saveFile(
            data = ByteArray(0),
            fileName = fileName,
            category = FileCategory.TEMP
        )

        // The file is saved empty in TEMP. A missing file throws with localized text.
        // clearPreviousSession's cleanup deletes these files.
        return fileManager.getFile(path)
            ?: throw Exception(i18n.getString(AppResources.string.error_file_not_exist))
    }

    /**
     * 供 UI 直接发送副作用
     */
    fun sendEffectToUI(effect: ChatDetailEffect) {
        // A public passthrough, so the UI can queue effects that no event produces.
        sendEffect(effect)
    }

    /**
     * 语音消息播放/暂停切换
     */
    /** The voice message being played, for the list to show its playing state. */
    val playingVoiceUrl: StateFlow<String?> get() = mediaManager.playingVoiceUrl

    /**
     * Play and pause are decided by mediaManager, and playingVoiceUrl shows the result.
     */
    fun toggleVoicePlay(voiceUrl: String) {
        mediaManager.togglePlay(voiceUrl)
    }
    
    /**
     * 监听录音时长
     */
    private fun observeRecordingState() {
        // recordingDuration is written on every emission for the ViewModel's life, and
        // stopVoiceRecording reads the latest value before zeroing it.
        viewModelScope.launch {
            mediaManager.recordingDuration
                .collect { duration ->
                    updateState { let {
                        it.copy(recordingDuration = duration)
                    }}
                }
        }
    }
}
