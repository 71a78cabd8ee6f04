/*
 * Sends a user's chat message and turns the server's streamed reply into an ordered list of UI
 * steps (StreamResult values). sendTextMessage builds the user message, emits it, saves it locally
 * and starts the repository's streaming call; each streamed response is then handed to
 * processStreamResponse. streamStates holds one StreamState per user message id: chunks are
 * buffered, flushed by processBatchedChunks into separate builders for dialogue, description and
 * SVG text, and finished segments become typed replies. The end response flushes leftovers and
 * builds the final JSON content in buildCompleteMessage. The StreamEnd and Error branches leave
 * the state in the map; only stopStreaming, clearStreamState or cleanup remove entries.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.chat.domain.entity.ApiMessageContentType
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatStreamMessageType
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import com.landalix.features.chat.domain.entity.JsonMessageContent
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.entity.MessageSendStatus
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import com.landalix.features.chat.ui.detail.StreamResult
import com.landalix.features.chat.utils.MessageContentParser
import com.landalix.features.chat.utils.ParsedContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import java.io.File
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 聊天流管理器
 *
 * 负责处理流式消息数据、管理流状态、构建最终消息
 */
@Singleton
class ChatStreamManager @Inject constructor(
    private val chatRepository: ChatRepository,
    private val messageIdGenerator: MessageIdGenerator,
    internal val messageManager: MessageManager,
    private val logger: Logger
) {

    companion object {
        // 更新频率控制常量
        private const val FIRST_CHUNK_DELAY_MS = 0L            // 第一个响应的延迟
        /**
         * Together with MAX_BUFFER_SIZE this decides in processMessageChunk when the buffer is
         * flushed. Because a chunk is always added to the buffer before the size check, a limit of
         * 1 makes the size test true on every chunk.
         */
        private const val MIN_UPDATE_INTERVAL_MS = 10L        // 后续更新的最小间隔
        private const val MAX_BUFFER_SIZE = 1                  // 缓冲区最大消息数
        private const val BUFFER_TIMEOUT_MS = 20L             // 缓冲区超时
        /**
         * A pending scroll request is turned into at most one ScrollToBottom per 300 ms.
         * lastScrollTime starts at 0, so the first pending request fires at once.
         */
        private const val SCROLL_THROTTLE_MS = 300L           // 滚动节流间隔
    }

    /**
     * imageUrls and voiceUrl are the server-side values passed to the repository, while
     * imageLocalPaths and voiceLocalPath are only used to build the user message shown and saved
     * locally.
     */
    data class SendContext(
        val contextId: String,
        val agentId: String?,
        val agentCategoryId: String,
        val userId: String,
        val content: String,
        val imageUrls: List<String> = emptyList(),
        val imageLocalPaths: List<String> = emptyList(),
        val voiceUrl: String? = null,
        val voiceLocalPath: String? = null,
        val voiceDuration: Int? = null,
        val enablePointDeductionTips: Boolean = false
    )

    /**
     * StreamUpdate wraps a single UI step for the caller. Error carries a text or string key; the
     * catch in sendTextMessage fills only the message, so errorCode stays at its default of -1
     * there.
     */
    sealed class SendResult {
        data class Success(val assistantMessage: ChatMessage) : SendResult()
        data class Error(val message: String, val errorCode: Int = -1) : SendResult()
        data class StreamUpdate(val update: StreamResult) : SendResult()
    }

    // 消息块数据结构（保持顺序）
    data class MessageChunkData(
        val streamType: ChatStreamMessageType,
        val content: String
    )

    // 流状态数据类
    internal data class StreamState(
        var assistantMessage: ChatMessage? = null,
        val messageChunks: MutableList<MessageChunkData> = mutableListOf(),
        var hasRemovedTyping: Boolean = false,
        var totalPointsDeducted: Double = 0.0,
        var totalIntimacyChange: Int = 0,
        var accumulatedContent: StringBuilder = StringBuilder(),
        var currentDescriptionBuilder: StringBuilder = StringBuilder(),
        var currentDialogueBuilder: StringBuilder = StringBuilder(),
        var currentSvgBuilder: StringBuilder = StringBuilder(),
        var lastMessageType: ChatStreamMessageType? = null,
        val completedReplies: MutableList<JsonMessageContent.Reply> = mutableListOf(),
        // 批处理相关
        val chunkBuffer: MutableList<MessageChunkData> = mutableListOf(),
        var lastUpdateTime: Long = 0L,
        var pendingScrollRequest: Boolean = false,
        // 更新计数
        var updateCount: Int = 0,
        // 标记是否是第一个chunk
        var isFirstChunk: Boolean = true,
        // 上次滚动时间
        var lastScrollTime: Long = 0L
    )

    /**
     * A per-response snapshot of the SendContext fields that chunk processing needs.
     * processStreamEnd passes a blank one, so its enablePointDeductionTips is false.
     */
    private data class StreamContext(
        val contextId: String,
        val userMessageId: String,
        val agentId: String?,
        val enablePointDeductionTips: Boolean
    )

    // 存储流状态（按消息ID）
    internal val streamStates = mutableMapOf<String, StreamState>()

    /**
     * 重试失败的消息
     *
     * @param messageId 失败的消息ID
     * @param context 发送上下文
     * @return 消息发送的Flow
     */
    suspend fun retryFailedMessage(
        messageId: String,
        context: SendContext
    ): Flow<SendResult> {
        /**
         * messageId is only logged. The message is sent again from context as a new text message,
         * which creates and emits a new user message rather than reusing the failed one.
         */
        logger.d("🔄 Retrying failed message: $messageId")
        // 这里简化处理，只处理文本消息
        return sendTextMessage(context)
    }

    /**
     * 停止流式传输
     */
    fun stopStreaming(userMessageId: String) {
        // Removing the state in the middle of a stream does not stop later chunks from arriving.
        // The next MessageChunk for the same id gets a fresh StreamState through getOrPut, and
        // that state creates a new assistant message.
        streamStates.remove(userMessageId)?.let {
            logger.d("🛑 Stopped streaming for message: $userMessageId")
        }
    }

    /**
     * 清理流状态
     */
    fun clearStreamState(userMessageId: String) {
        streamStates.remove(userMessageId)
    }

    /**
     * 清理所有资源
     */
    fun cleanup() {
        // This drops the state of every in-flight stream, not just one, so it should only run when
        // no stream's later chunks still need their accumulated text.
        logger.d("🧹 Cleaning up ChatStreamManager resources")
        // 记录清理的状态数量
        if (streamStates.isNotEmpty()) {
            logger.d("📊 Clearing ${streamStates.size} stream states")
            streamStates.keys.forEach { messageId ->
                logger.d("  - Clearing state for message: $messageId")
            }
        }
        streamStates.clear()
        logger.d("✅ ChatStreamManager cleaned up")
    }

    /**
     * 发送文本消息 - 核心业务逻辑
     *
     * @param context 发送上下文
     * @return 发送结果Flow
     */
    fun sendTextMessage(context: SendContext): Flow<SendResult> = flow {
        logger.d("📤 Sending text message: contextId=${context.contextId}")

        // Any exception from saving, sending or collecting ends the flow with a single Error. Its
        // text is the exception message, or the "error_send_message_failed" key if there is none.
        // If createUserMessage succeeded, the user message has already been emitted by then and
        // stays in place.
            // 1. 创建用户消息
            val userMessage = messageManager.createUserMessage(
                contextId = context.contextId,
                userId = context.userId,
                content = context.content,
                imageUrls = context.imageLocalPaths,
                voiceUrl = context.voiceLocalPath,
                voiceDuration = context.voiceDuration
            )

            // 发出用户消息添加结果
            emit(SendResult.StreamUpdate(StreamResult.AddUserMessage(userMessage)))

            // 2. 保存到数据库
            messageManager.saveMessageToLocal(userMessage)

            // 3. 发送到服务器
            // 从metadata中获取msgId，没有则使用本地消息ID
            val originalMsgId = userMessage.metadata["msgId"] as? String ?: userMessage.id
            // The server call uses the msgId stored in the user message's metadata when one is
            // present, otherwise the local id. It receives the server-side imageUrls and voiceUrl
            // from the context, not the local paths used for the user message.
            val sendFlow = chatRepository.sendMessageStreaming(
                msgId = originalMsgId,
                contextId = context.contextId,
                agentCategoryId = context.agentCategoryId,
                message = context.content,
                imageUrls = context.imageUrls,
                agentId = context.agentId,
                voiceUrl = context.voiceUrl
            )

            // 4. 处理响应流
            sendFlow.collect(SendTextMessageCollector(this@ChatStreamManager, userMessage, context, this))

    }.catch { e ->
        if (e !is Exception) throw e
        logger.e("❌ Failed to send message", e)
        emit(SendResult.Error(e.message ?: "error_send_message_failed"))
    }

    /**
     * 发送语音消息
     * 注意：调用前必须先上传语音文件
     */
    fun sendVoiceMessage(
        context: SendContext,
        audioFile: File,
        duration: Int
    ): Flow<SendResult> = flow {
        logger.d(
            """
            🎯 ========== ChatStreamManager 发送语音 ==========
            📁 文件信息:
            - 文件名: ${audioFile.name}
            - 时长: ${duration}秒

            📍 上下文信息:
            - ContextId: ${context.contextId}
            - VoiceUrl(服务器): ${context.voiceUrl}
            - VoiceLocalPath: ${context.voiceLocalPath}
            - VoiceDuration: ${context.voiceDuration}
            ================================================
        """.trimIndent()
        )

        // 验证是否有上传后的URL
        if (context.voiceUrl.isNullOrEmpty()) {
            // The flow stops here with one Error, so no user message is created or saved and
            // nothing is sent.
            emit(SendResult.Error("Voice URL is empty, please upload voice file first"))
            return@flow
        }

        // 更新上下文信息并调用统一的发送方法
        val voiceContext = context.copy(
            content = "",  // 语音消息没有文本内容
            voiceUrl = context.voiceUrl,  // 已经上传后的URL
            voiceDuration = duration  // 设置语音时长
        )

        // The copy blanks content and replaces voiceDuration with the duration argument,
        // overriding any duration already in context. Failures inside sendTextMessage are caught
        // there, so they reach this collector as Error results and are passed on like any other
        // result.
        logger.d("📨 调用 sendTextMessage 发送语音，voiceDuration=${voiceContext.voiceDuration}")

        // 调用统一的发送方法
        sendTextMessage(voiceContext).collect { result ->
            emit(result)
        }
    }

    /**
     * 处理流响应
     */
    internal fun processStreamResponse(
        response: ChatStreamResponse,
        userMessage: ChatMessage,
        context: SendContext
    ): List<StreamResult> {
        // Steps are returned in the order the UI must apply them. For example, on an error the
        // user message is set to FAILED before the typing placeholder is removed.
        val results = mutableListOf<StreamResult>()

        // 创建StreamContext
        val streamContext = StreamContext(
            contextId = context.contextId,
            userMessageId = userMessage.id,
            agentId = context.agentId,
            enablePointDeductionTips = context.enablePointDeductionTips
        )

        when (response) {
            is ChatStreamResponse.MessageChunk -> {
                // The first chunk for a user message creates its state. After that, all chunks for
                // the same id share it until it is removed.
                val state = streamStates.getOrPut(userMessage.id) { StreamState() }
                results.addAll(processMessageChunk(response, streamContext, state))
            }

            is ChatStreamResponse.Error -> {
                // These steps always come first: the user message becomes FAILED, and a
                // RemoveTypingMessage step is added only if an assistant message was already
                // created. A code-specific step then follows.
                logger.e("❌ Stream error: code=${response.errorCode}, message=${response.errorMessage}")

                // 处理错误
                results.add(StreamResult.UpdateUserMessageStatus(userMessage.id, MessageSendStatus.FAILED))

                // 移除正在输入的占位消息
                streamStates[userMessage.id]?.assistantMessage?.let { assistantMessage ->
                    results.add(StreamResult.RemoveTypingMessage(assistantMessage.id))
                }

                // 根据错误码处理不同情况
                when (response.errorCode) {
                    // Codes 3004, 4001, 429, 401 and 500–599 are handled here before the fallback
                    // mapping. Only other codes, such as 400, 403, 404 or -1, reach
                    // getErrorMessageKey.
                    3004 -> {  // 积分不足
                        logger.w("⚠️ User points insufficient for message: ${userMessage.id}")
                        results.add(StreamResult.ShowPointsInsufficientDialog())
                    }

                    4001 -> {  // 内容被审核拦截
                        logger.w("🛡️ Content blocked by safety filter for message: ${userMessage.id}")
                        results.add(StreamResult.ShowToast("error_content_blocked", isError = false))
                    }

                    429 -> {  // API限流
                        logger.w("⚠️ API rate limited for message: ${userMessage.id}")
                        results.add(StreamResult.ShowToast("error_rate_limit", isError = true))
                        results.add(StreamResult.ShowRetryCountdown(userMessage.id, 30))
                    }

                    in 500..599 -> {  // 服务器错误
                        logger.e("❌ Server error ${response.errorCode} for message: ${userMessage.id}")
                        // Only 502, 503 and 504 get their own keys. For example, 500 or 507 both
                        // show "error_server", and every 5xx code also offers a retry.
                        val errorMsg = when (response.errorCode) {
                            502 -> "error_gateway"
                            503 -> "error_maintenance"
                            504 -> "error_timeout"
                            else -> "error_server"
                        }
                        results.add(StreamResult.ShowToast(errorMsg, isError = true))
                        // 提供重试选项
                        results.add(StreamResult.ShowRetryOption(userMessage.id))
                    }

                    401 -> {  // 认证失败
                        logger.w("⚠️ Authentication failed for message: ${userMessage.id}")
                        results.add(StreamResult.RequestReAuth())
                    }

                    else -> {
                        // 其他错误按错误码映射提示
                        val errorMsg = getErrorMessageKey(response.errorCode)
                        results.add(StreamResult.ShowToast(errorMsg, isError = true))
                    }
                }
            }

            is ChatStreamResponse.StreamEnd -> {
                // 使用当前的流状态，而不是基于每个chunk创建新的状态
                val state = streamStates[userMessage.id]
                // A StreamEnd with no earlier chunk finds no state and yields an empty list. In
                // that case the user message is not marked SUCCESS here.
                if (state != null) {
                    val endResults = processStreamEnd(
                        state = state
                    )
                    results.addAll(endResults)

                    // 更新用户消息状态
                    results.add(StreamResult.UpdateUserMessageStatus(userMessage.id, MessageSendStatus.SUCCESS))
                }
            }

            else -> {
                logger.d("Unhandled stream response type: ${response::class.simpleName}")
            }
        }

        return results
    }

    /**
     * 处理消息块（打字机效果）
     */
    private fun processMessageChunk(
        chunk: ChatStreamResponse.MessageChunk,
        context: StreamContext,
        state: StreamState
    ): List<StreamResult> {
        // Each chunk is always recorded twice: in messageChunks, the full history used at the end,
        // and in chunkBuffer, which is cleared on every flush.
        val results = mutableListOf<StreamResult>()

        // 处理description消息类型，去除外部括号
        val processedContent = if (chunk.streamType == ChatStreamMessageType.DESCRIPTION) {
            // 去除开头的(和结尾的)
            chunk.content.removePrefix("(").removeSuffix(")")
        } else {
            // Only one leading "(" and one trailing ")" are removed, and each only if present.
            // "(smiles)" becomes "smiles", and "(smiles" also becomes "smiles".
            chunk.content
        }

        // 将消息块添加到状态中
        val chunkData = MessageChunkData(chunk.streamType, processedContent)
        state.messageChunks.add(chunkData)

        // 第一次收到文本响应时更新用户消息状态并创建Assistant消息
        if (!state.hasRemovedTyping &&
            (chunk.streamType == ChatStreamMessageType.DIALOGUE ||
                    chunk.streamType == ChatStreamMessageType.DESCRIPTION ||
                    chunk.streamType == ChatStreamMessageType.SVG)
        ) {

            // This flag makes the SUCCESS update and the assistant message happen once, on the
            // first dialogue, description or SVG chunk. Chunks for intimacy or points that arrive
            // earlier do not trigger it.
            state.hasRemovedTyping = true

            results.add(StreamResult.UpdateUserMessageStatus(context.userMessageId, MessageSendStatus.SUCCESS))

            // 创建Assistant消息
            if (state.assistantMessage == null) {
                // The assistant message starts empty and carries the server msgId from this chunk
                // in its metadata. Its own id is a new local id.
                state.assistantMessage = createAssistantMessage(
                    msgId = chunk.msgId,
                    contextId = context.contextId,
                    agentId = context.agentId,
                    content = "",
                    replyToMessageId = context.userMessageId
                )
                // CreateAssistantMessage is added before the flush below, so the UI sees the
                // message created before the first UpdateMessage for it.
                results.add(StreamResult.CreateAssistantMessage(state.assistantMessage!!))
            }
        }

        // 批量处理策略
        // 1. 立即添加到buffer
        state.chunkBuffer.add(chunkData)

        // 2. 检查是否需要触发更新
        val currentTime = System.currentTimeMillis()

        // The branches are checked in order and at most one flush runs per chunk. Intimacy and
        // points chunks flush first, then the first text chunk, then the size or interval rule.
        when {
            // 特殊消息类型（积分、亲密度）立即更新
            chunk.streamType == ChatStreamMessageType.INTIMACY_CHANGE ||
                    chunk.streamType == ChatStreamMessageType.POINTS_DEDUCTED -> {
                results.addAll(processBatchedChunks(state, context))
                state.lastUpdateTime = currentTime
            }

            // 首个文本类型消息
            state.isFirstChunk && (chunk.streamType == ChatStreamMessageType.DIALOGUE ||
                    chunk.streamType == ChatStreamMessageType.DESCRIPTION ||
                    chunk.streamType == ChatStreamMessageType.SVG) -> {
                // 第一个文本类型消息立即处理，不管什么内容
                state.isFirstChunk = false  // 标记已处理第一个
                results.addAll(processBatchedChunks(state, context))
                state.lastUpdateTime = currentTime
            }

            // 达到缓冲区大小或时间间隔
            state.chunkBuffer.size >= MAX_BUFFER_SIZE ||
                    (currentTime - state.lastUpdateTime) >= MIN_UPDATE_INTERVAL_MS -> {
                results.addAll(processBatchedChunks(state, context))
                state.lastUpdateTime = currentTime
            }
        }

        // 3. 滚动节流
        if (state.pendingScrollRequest && (currentTime - state.lastScrollTime) >= SCROLL_THROTTLE_MS) {
            // pendingScrollRequest is set by processBatchedChunks only after a text update.
            // Requests arriving within 300 ms of the last scroll stay pending until a later chunk
            // passes the throttle.
            results.add(StreamResult.ScrollToBottom(true))
            state.pendingScrollRequest = false
            state.lastScrollTime = currentTime
        }

        return results
    }

    /**
     * 处理流结束
     */
    private fun processStreamEnd(
        state: StreamState
    ): List<StreamResult> {
        val results = mutableListOf<StreamResult>()

        // 处理剩余的buffer
        if (state.chunkBuffer.isNotEmpty()) {
            // The blank StreamContext only affects POINTS_DEDUCTED chunks flushed here: their
            // points still update the total, but no ShowPointsDeducted tip is shown because the
            // flag is false.
            results.addAll(processBatchedChunks(state, StreamContext("", "", null, false)))
        }

        // 保存当前的reply
        if (state.currentDescriptionBuilder.isNotEmpty() ||
            state.currentDialogueBuilder.isNotEmpty() ||
            state.currentSvgBuilder.isNotEmpty()
        ) {
            // The builders hold the last segment, which no type switch has saved yet. Only one of
            // them can be non-empty at a time, because each switch empties the previous type's
            // builder. The builders are not cleared, so calling this twice would duplicate the
            // segment.
            saveCurrentReplyPair(state)
        }

        // 完成消息
        state.assistantMessage?.let { message ->
            val completeMessage = buildCompleteMessage(message, state)
            // The finished message is written back into the state so that any later reads of
            // assistantMessage see the final JSON content rather than the streaming text.
            state.assistantMessage = completeMessage
            results.add(StreamResult.UpdateMessageWithMetadata(completeMessage))
        }

        // ProcessingComplete and a final ScrollToBottom are added even when no assistant message
        // was created.
        results.add(StreamResult.ProcessingComplete(true))
        results.add(StreamResult.ScrollToBottom(true))

        return results
    }

    /**
     * 构建完整消息（包含所有reply）
     */
    private fun buildCompleteMessage(
        message: ChatMessage,
        state: StreamState
    ): ChatMessage {
        // With no chunks, the message is returned unchanged, keeping its streaming metadata.
        if (state.messageChunks.isEmpty()) {
            return message
        }

        // 始终构建JSON格式内容
        val jsonContent = JsonMessageContent(
            intimacyChange = if (state.totalIntimacyChange > 0) state.totalIntimacyChange else null,
            replies = state.completedReplies,
            pointsDeducted = if (state.totalPointsDeducted > 0) state.totalPointsDeducted else null
        )

        // intimacyChange and pointsDeducted are written to the JSON only when positive. A net
        // intimacy of -3 becomes null in the JSON, while the metadata below still records -3. If
        // encoding fails, the content falls back to plain text built from messageChunks, but
        // contentType is still set to JSON.
        val finalContent = try {
            Json.encodeToString(
                JsonMessageContent.serializer(),
                jsonContent
            )
        } catch (e: Exception) {
            logger.e("Failed to serialize message content", e)
            buildTemporaryDisplayContent(state.messageChunks)
        }

        // 使用 MessageContentParser 解析内容
        MessageContentParser.parseContent(
            content = finalContent,
            contentType = ApiMessageContentType.JSON  // 始终是JSON类型
        )

        // 始终将 contentType 设置为 JSON
        val contentType = MessageContentType.JSON

        // The keys on the right side of + override the old map, so isStreaming ends up "false".
        // Streaming keys such as updateTime, chunkCount, updateCount and parsedContent stay in the
        // final metadata.
        return message.copy(
            content = finalContent,
            contentType = contentType,
            metadata = message.metadata.filterKeys { it != "isStreaming" } + mapOf(
                "contentType" to ApiMessageContentType.JSON.value.toString(),
                "hasReplies" to "true",
                "intimacyChange" to state.totalIntimacyChange,
                "pointsDeducted" to state.totalPointsDeducted,
                "isStreaming" to "false"  // 标记流式结束
            )
        )
    }

    /**
     * 批量处理缓冲区中的消息
     */
    private fun processBatchedChunks(
        state: StreamState,
        context: StreamContext
    ): List<StreamResult> {
        // Each buffered chunk is applied in arrival order. Intimacy and points chunks add their
        // own UI steps as they are processed, while text chunks change only the builders until the
        // single message update below.
        val results = mutableListOf<StreamResult>()

        // 批量处理所有缓冲的消息
        state.chunkBuffer.forEach { chunkData ->
            // 处理消息结构变化
            when (chunkData.streamType) {
                // A type switch closes the previous segment. For example, DESCRIPTION "smiles"
                // followed by DIALOGUE "Hi" moves a DESCRIPTION reply "smiles" into
                // completedReplies and starts the dialogue builder with "Hi". Consecutive chunks
                // of the same type simply append.
                ChatStreamMessageType.DIALOGUE -> {
                    // 如果从description切换到dialogue，保存之前的description
                    if (state.lastMessageType == ChatStreamMessageType.DESCRIPTION &&
                        state.currentDescriptionBuilder.isNotEmpty()
                    ) {
                        state.completedReplies.add(
                            JsonMessageContent.Reply(
                                content = state.currentDescriptionBuilder.toString(),
                                type = "DESCRIPTION"
                            )
                        )
                        state.currentDescriptionBuilder.clear()
                    }
                    // 如果从svg切换到dialogue，也需要保存svg
                    if (state.lastMessageType == ChatStreamMessageType.SVG &&
                        state.currentSvgBuilder.isNotEmpty()
                    ) {
                        state.completedReplies.add(
                            JsonMessageContent.Reply(
                                content = state.currentSvgBuilder.toString(),
                                type = "SVG"
                            )
                        )
                        state.currentSvgBuilder.clear()
                    }
                    state.currentDialogueBuilder.append(chunkData.content)
                    state.lastMessageType = ChatStreamMessageType.DIALOGUE
                }

                // This mirrors the DIALOGUE arm: a preceding dialogue or SVG segment is saved as a
                // reply and cleared before description text is appended.
                ChatStreamMessageType.DESCRIPTION -> {
                    // 如果从dialogue切换到description，保存之前的dialogue
                    if (state.lastMessageType == ChatStreamMessageType.DIALOGUE &&
                        state.currentDialogueBuilder.isNotEmpty()
                    ) {
                        state.completedReplies.add(
                            JsonMessageContent.Reply(
                                content = state.currentDialogueBuilder.toString(),
                                type = "DIALOGUE"
                            )
                        )
                        state.currentDialogueBuilder.clear()
                    }
                    // 如果从svg切换到description，也需要保存svg
                    if (state.lastMessageType == ChatStreamMessageType.SVG &&
                        state.currentSvgBuilder.isNotEmpty()
                    ) {
                        state.completedReplies.add(
                            JsonMessageContent.Reply(
                                content = state.currentSvgBuilder.toString(),
                                type = "SVG"
                            )
                        )
                        state.currentSvgBuilder.clear()
                    }
                    state.currentDescriptionBuilder.append(chunkData.content)
                    state.lastMessageType = ChatStreamMessageType.DESCRIPTION
                }

                // This mirrors the other text arms: a preceding dialogue or description segment is
                // saved and cleared before SVG text is appended.
                ChatStreamMessageType.SVG -> {
                    // 处理SVG消息类型
                    // 如果从dialogue切换到svg，保存之前的dialogue
                    if (state.lastMessageType == ChatStreamMessageType.DIALOGUE &&
                        state.currentDialogueBuilder.isNotEmpty()
                    ) {
                        state.completedReplies.add(
                            JsonMessageContent.Reply(
                                content = state.currentDialogueBuilder.toString(),
                                type = "DIALOGUE"
                            )
                        )
                        state.currentDialogueBuilder.clear()
                    }
                    // 如果从description切换到svg，保存之前的description
                    if (state.lastMessageType == ChatStreamMessageType.DESCRIPTION &&
                        state.currentDescriptionBuilder.isNotEmpty()
                    ) {
                        state.completedReplies.add(
                            JsonMessageContent.Reply(
                                content = state.currentDescriptionBuilder.toString(),
                                type = "DESCRIPTION"
                            )
                        )
                        state.currentDescriptionBuilder.clear()
                    }
                    state.currentSvgBuilder.append(chunkData.content)
                    state.lastMessageType = ChatStreamMessageType.SVG
                }

                ChatStreamMessageType.INTIMACY_CHANGE -> {
                    // Text that is not an integer counts as 0, and a ShowIntimacyChange(0) step is
                    // still emitted. Valid values, including negative ones, are summed across the
                    // stream.
                    val intimacyChange = chunkData.content.toIntOrNull() ?: 0
                    state.totalIntimacyChange += intimacyChange
                    results.add(StreamResult.ShowIntimacyChange(intimacyChange))
                }

                ChatStreamMessageType.POINTS_DEDUCTED -> {
                    val points = chunkData.content.toDoubleOrNull() ?: 0.0
                    // Each points chunk replaces the earlier total instead of adding to it. The
                    // tip truncates the value, so 2.7 is shown as 2.
                    state.totalPointsDeducted = points
                    if (context.enablePointDeductionTips) {
                        results.add(StreamResult.ShowPointsDeducted(points.toInt()))
                    }
                }

                else -> {
                    // Other stream types are logged and skipped. They stay in messageChunks but
                    // add no reply and no UI step.
                    logger.w("Unknown message type: ${chunkData.streamType}")
                }
            }
        }

        // 重建 accumulatedContent
        rebuildAccumulatedContent(state)

        // 更新消息（只更新一次）
        state.assistantMessage?.let { message ->
            if (state.chunkBuffer.any {
                    // A flush that contains only intimacy or points chunks does not update the
                    // assistant message or request a scroll.
                    it.streamType == ChatStreamMessageType.DIALOGUE ||
                            it.streamType == ChatStreamMessageType.DESCRIPTION ||
                            it.streamType == ChatStreamMessageType.SVG
                }) {
                // 直接使用已经构建好的 accumulatedContent
                val currentContent = state.accumulatedContent.toString()

                // 构建当前的replies用于解析显示内容
                val currentReplies = buildCurrentReplies(state)

                // 创建ParsedContent对象
                val parsedContent = if (currentReplies.isNotEmpty()) {
                    ParsedContent.Replies(currentReplies)
                } else {
                    null
                }

                // content holds the plain text joined with newlines, while parsedContent holds the
                // typed replies, including the segment still being built. updateCount is
                // incremented before it is stored, so the first update records "1".
                val updatedMessage = message.copy(
                    content = currentContent,
                    metadata = message.metadata + mapOf(
                        "isStreaming" to "true",
                        "updateTime" to System.currentTimeMillis().toString(),
                        "chunkCount" to state.messageChunks.size.toString(),
                        "updateCount" to (++state.updateCount).toString() // 增加更新计数
                    ) + if (parsedContent != null) {
                        // 将ParsedContent存储在metadata中
                        mapOf("parsedContent" to parsedContent)
                    } else {
                        emptyMap()
                    }
                )
                state.assistantMessage = updatedMessage
                results.add(StreamResult.UpdateMessage(updatedMessage))
                // The throttle in processMessageChunk picks this flag up after the flush returns,
                // so the scroll step follows the UpdateMessage step in the same result list.
                state.pendingScrollRequest = true
            }
        }

        // 清空buffer
        state.chunkBuffer.clear()

        return results
    }

    // ==================== Helper Methods ====================

    private fun createAssistantMessage(
        msgId: String,
        contextId: String,
        agentId: String?,
        content: String,
        replyToMessageId: String?,
        metadata: Map<String, Any?> = emptyMap(),
    ): ChatMessage {
        // 当前时间（系统默认时区）
        val now = Clock.systemUTC().instant().toKotlinInstant()
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // The local id comes from generateLocalId(1), and the server msgId is kept only in
        // metadata. A null agentId becomes "".
        return ChatMessage(
            id = messageIdGenerator.generateLocalId(1),
            contextId = contextId,
            senderId = agentId ?: "",
            roleType = MessageRoleType.ASSISTANT,
            content = content,
            contentType = MessageContentType.JSON,
            isRead = false,
            isDeleted = false,
            replyToMessageId = replyToMessageId,
            createdAt = now,
            updatedAt = now,
            metadata = metadata.filterValues { it != null }.mapValues { it.value!! } + mapOf("msgId" to msgId)  // 在metadata中存储msgId
        )
    }

    /**
     * The text is rebuilt from scratch on every flush: finished replies first, then any open
     * description, dialogue and SVG text, each separated by "\n". For example, a finished reply
     * "smiles" with open dialogue "Hi" gives "smiles\nHi".
     */
    private fun rebuildAccumulatedContent(state: StreamState) {
        state.accumulatedContent.clear()

        // 先添加所有已完成的replies
        state.completedReplies.forEach { reply ->
            if (state.accumulatedContent.isNotEmpty()) {
                state.accumulatedContent.append("\n")
            }
            state.accumulatedContent.append(reply.content)
        }

        // 添加当前正在构建的description
        if (state.currentDescriptionBuilder.isNotEmpty()) {
            if (state.accumulatedContent.isNotEmpty()) {
                state.accumulatedContent.append("\n")
            }
            state.accumulatedContent.append(state.currentDescriptionBuilder)
        }

        // 添加当前正在构建的dialogue
        if (state.currentDialogueBuilder.isNotEmpty()) {
            if (state.accumulatedContent.isNotEmpty()) {
                state.accumulatedContent.append("\n")
            }
            state.accumulatedContent.append(state.currentDialogueBuilder)
        }

        // 添加当前正在构建的svg
        if (state.currentSvgBuilder.isNotEmpty()) {
            if (state.accumulatedContent.isNotEmpty()) {
                state.accumulatedContent.append("\n")
            }
            state.accumulatedContent.append(state.currentSvgBuilder)
        }
    }

    /**
     * The open segment is taken from the builder matching lastMessageType, which is the only
     * builder a type switch leaves filled. When no text type has arrived yet, lastMessageType is
     * null, the else arm runs, and both builders are still empty.
     */
    private fun buildCurrentReplies(state: StreamState): List<JsonMessageContent.Reply> {
        val allReplies = mutableListOf<JsonMessageContent.Reply>()

        // 添加已完成的replies
        allReplies.addAll(state.completedReplies)

        // 添加当前正在构建的内容（根据最后一个消息类型选择）
        when (state.lastMessageType) {
            ChatStreamMessageType.DIALOGUE -> {
                if (state.currentDialogueBuilder.isNotEmpty()) {
                    allReplies.add(
                        JsonMessageContent.Reply(
                            content = state.currentDialogueBuilder.toString(),
                            type = "DIALOGUE"
                        )
                    )
                }
            }

            ChatStreamMessageType.DESCRIPTION -> {
                if (state.currentDescriptionBuilder.isNotEmpty()) {
                    allReplies.add(
                        JsonMessageContent.Reply(
                            content = state.currentDescriptionBuilder.toString(),
                            type = "DESCRIPTION"
                        )
                    )
                }
            }

            ChatStreamMessageType.SVG -> {
                if (state.currentSvgBuilder.isNotEmpty()) {
                    allReplies.add(
                        JsonMessageContent.Reply(
                            content = state.currentSvgBuilder.toString(),
                            type = "SVG"
                        )
                    )
                }
            }

            else -> {
                // 如果没有明确的最后消息类型，description和dialogue都添加
                if (state.currentDescriptionBuilder.isNotEmpty()) {
                    allReplies.add(
                        JsonMessageContent.Reply(
                            content = state.currentDescriptionBuilder.toString(),
                            type = "DESCRIPTION"
                        )
                    )
                }
                if (state.currentDialogueBuilder.isNotEmpty()) {
                    allReplies.add(
                        JsonMessageContent.Reply(
                            content = state.currentDialogueBuilder.toString(),
                            type = "DIALOGUE"
                        )
                    )
                }
            }
        }

        return allReplies
    }

    /**
     * The three builders are checked in a fixed order: description, then dialogue, then SVG. Only
     * non-empty builders produce a reply, and they are read but not cleared.
     */
    private fun saveCurrentReplyPair(state: StreamState) {
        if (state.currentDescriptionBuilder.isNotEmpty()) {
            state.completedReplies.add(
                JsonMessageContent.Reply(
                    content = state.currentDescriptionBuilder.toString(),
                    type = "DESCRIPTION"
                )
            )
        }

        if (state.currentDialogueBuilder.isNotEmpty()) {
            state.completedReplies.add(
                JsonMessageContent.Reply(
                    content = state.currentDialogueBuilder.toString(),
                    type = "DIALOGUE"
                )
            )
        }

        if (state.currentSvgBuilder.isNotEmpty()) {
            state.completedReplies.add(
                JsonMessageContent.Reply(
                    content = state.currentSvgBuilder.toString(),
                    type = "SVG"
                )
            )
        }
    }

    /**
     * This is only used as the fallback when JSON encoding fails. Descriptions get a trailing
     * space, dialogue is appended as is, and other types are dropped, so DESCRIPTION "smiles" then
     * DIALOGUE "Hi" gives "smiles Hi" after trim.
     */
    private fun buildTemporaryDisplayContent(chunks: List<MessageChunkData>): String {
        // 用于显示的临时格式化（不用于存储）
        return buildString {
            chunks.forEach { chunkData ->
                when (chunkData.streamType) {
                    ChatStreamMessageType.DESCRIPTION -> append("${chunkData.content} ")
                    ChatStreamMessageType.DIALOGUE -> append(chunkData.content)
                    else -> {
                        // 跳过其他类型
                    }
                }
            }
        }.trim()
    }

    /**
     * 获取错误消息的国际化key
     * 将错误码映射到string资源的key
     */
    private fun getErrorMessageKey(errorCode: Int): String {
        // The result is a string key, not display text. Any code not listed, such as 418 or 3005,
        // falls back to "error_send_message_failed".
        return when (errorCode) {
            400 -> "error_invalid_parameters"
            401 -> "error_auth_failed"
            403 -> "error_permission_denied"
            404 -> "error_data_not_found"
            429 -> "error_rate_limit"
            500 -> "error_server"
            502 -> "error_gateway"
            503 -> "error_maintenance"
            504 -> "error_timeout"
            3004 -> "error_points_insufficient"
            4001 -> "error_content_blocked"
            -1 -> "error_network"
            else -> "error_send_message_failed"
        }
    }
}
