/*
 * Builds local ChatMessage entities for a user turn and an agent reply. It also turns one chat
 * request into a cold Flow of stream results read from a server-sent-events body.
 * sendMessageStreaming maps its arguments to a request through ChatMapper, sends it through the
 * ChatApi service, then reads the body line by line and decodes each data line as JSON into a
 * ChatStreamResponseDto that becomes a typed chunk. An HTTP failure or a failed chunk is emitted
 * as Result.Success wrapping ChatStreamResponse.Error, while thrown exceptions become
 * Result.Error. Once the body has been read, a StreamEnd item follows, even after a failed chunk
 * or a read error.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.SimpleRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.storage.api.AttachmentReference
import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.core.storage.api.AttachmentType
import com.landalix.features.chat.data.api.ChatApi
import com.landalix.features.chat.data.dto.ChatStreamResponseDto
import com.landalix.features.chat.data.mapper.ChatMapper
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatStreamMessageType
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 聊天流式消息处理仓库
 * 
 * 负责处理流式对话的消息创建和流式传输
 */
@Singleton
class ChatStreamRepository @Inject constructor(
    private val networkClient: NetworkClient,
    private val chatMapper: ChatMapper,
    override val logger: Logger,
    private val messageIdGenerator: MessageIdGenerator
) : SimpleRepository() {
    
    /**
     * Created once when the repository is constructed and shared by every call to
     * sendMessageStreaming.
     */
    private val chatApi = networkClient.createService(ChatApi::class.java)
    
    /**
     * ignoreUnknownKeys lets chunks carry fields the DTO does not declare. coerceInputValues swaps
     * a null for a non-nullable field, or an unknown enum value, for the property's default
     * instead of failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    
    /**
     * Create user message
     * 
     * @param msgId Message ID
     * @param contextId Conversation context ID
     * @param content Message content
     * @param imageUrls List of image URLs
     * @param voiceUrl Optional voice URL
     * @return User message entity
     */
    fun createUserMessage(
        msgId: String,
        contextId: String,
        content: String,
        imageUrls: List<String> = emptyList(),
        voiceUrl: String? = null
    ): ChatMessage {
        // The instant comes from the UTC clock and is then converted to the device's default zone.
        // createdAt and updatedAt therefore hold the same local wall-clock LocalDateTime.
        val instant = Clock.systemUTC().instant()
        val utcNow = instant.toKotlinInstant()
        val localNow = utcNow.toLocalDateTime(TimeZone.currentSystemDefault())
        
        // File ids derive from msgId and position. For msgId "m1" with two images and a voice URL,
        // the list is "m1_image_0", "m1_image_1", then "m1_voice". Images keep their input order
        // and the voice entry is always last.
        val attachments = mutableListOf<AttachmentReference>().apply {
            imageUrls.forEachIndexed { index, url ->
                add(
                    AttachmentReference(
                        type = AttachmentType.IMAGE,
                        fileId = "${msgId}_image_$index",
                        url = url
                    )
                )
            }
            
            // Only added when a voice URL is given. An empty imageUrls list with no voice leaves
            // the list empty.
            voiceUrl?.let { url ->
                add(
                    AttachmentReference(
                        type = AttachmentType.VOICE,
                        fileId = "${msgId}_voice",
                        url = url
                    )
                )
            }
        }
        
        // The entity id comes from the generator and is separate from msgId, which survives only
        // in metadata. attachmentsRef is null when there are no attachments. The user's own
        // message starts as read, and a missing voiceUrl is stored in metadata as an empty string.
        return ChatMessage(
            id = messageIdGenerator.generateLocalId(MessageRoleType.USER.value),
            contextId = contextId,
            senderId = "user",
            roleType = MessageRoleType.USER,
            content = content,
            contentType = MessageContentType.TEXT,
            attachmentsRef = if (attachments.isNotEmpty()) AttachmentReferenceParser.serialize(attachments) else null,
            isRead = true,
            isDeleted = false,
            replyToMessageId = null,
            createdAt = localNow,
            updatedAt = localNow,
            metadata = mapOf(
                "msgId" to msgId,
                "imageUrls" to imageUrls,
                "voiceUrl" to (voiceUrl ?: "")
            )
        )
    }
    
    /**
     * Create agent message from stream response
     */
    fun createAgentMessageFromStream(
        msgId: String,
        contextId: String,
        agentId: String,
        content: String,
        userMessageId: String,
        intimacyChange: Int? = null,
        pointsDeducted: Double? = null
    ): ChatMessage {
        // Same local-time derivation as createUserMessage, so both entities use the device's
        // default zone.
        val instant = Clock.systemUTC().instant()
        val utcNow = instant.toKotlinInstant()
        val localNow = utcNow.toLocalDateTime(TimeZone.currentSystemDefault())
        
        // The agent reply starts unread and links to the user message through replyToMessageId.
        // Null intimacyChange and pointsDeducted are stored in metadata as 0 and 0.0.
        return ChatMessage(
            id = messageIdGenerator.generateLocalId(MessageRoleType.ASSISTANT.value),
            contextId = contextId,
            senderId = agentId,
            roleType = MessageRoleType.ASSISTANT,
            content = content,
            contentType = MessageContentType.TEXT,
            attachmentsRef = null,
            isRead = false,
            isDeleted = false,
            replyToMessageId = userMessageId,
            createdAt = localNow,
            updatedAt = localNow,
            metadata = mapOf(
                "msgId" to msgId,
                "intimacyChange" to (intimacyChange ?: 0),
                "pointsDeducted" to (pointsDeducted ?: 0.0)
            )
        )
    }
    
    /**
     * Send message and return streaming response
     * 
     * @param msgId Message ID
     * @param contextId Conversation context ID
     * @param agentId Agent ID
     * @param agentCategoryId Agent category ID
     * @param message Message content
     * @param imageUrls List of image URLs
     * @param voiceUrl Optional voice URL
     * @return Flow of stream responses
     */
    fun sendMessageStreaming(
        msgId: String,
        contextId: String,
        agentId: String,
        agentCategoryId: String,
        message: String,
        imageUrls: List<String> = emptyList(),
        voiceUrl: String? = null
    ): Flow<Result<ChatStreamResponse>> = flow {
        // An exception thrown while building or sending the request, or escaping the body
        // handling, is turned into a single Result.Error by the outer catch. In that case no
        // StreamEnd is emitted.
        try {
            // This timestamp is sent inside the request. The later sendStartTime is taken
            // separately and only measures the latency logged per line.
            val sendingTimestamp = System.currentTimeMillis()
            
            // Create user message
            createUserMessage(msgId, contextId, message, imageUrls, voiceUrl)
            
            // Create request
            val request = chatMapper.createChatStreamRequest(
                msgId = msgId,
                contextId = contextId,
                agentCategoryId = agentCategoryId,
                message = message,
                imageUrls = imageUrls,
                sendingTimestamp = sendingTimestamp,
                agentId = agentId,
                voiceUrl = voiceUrl
            )
            
            // 打印请求对象
            logger.d("====== ChatStreamRepository 发送请求 ======")
            logger.d("请求对象: $request")
            logger.d("请求详情:")
            logger.d("  - msgId: ${request.msgId}")
            logger.d("  - contextId: ${request.contextId}")
            logger.d("  - agentCategoryId: ${request.agentCategoryId}")
            logger.d("  - message: ${request.message}")
            logger.d("  - imageUrls: ${request.imageUrls}")
            logger.d("  - voiceUrl: ${request.voiceUrl}")
            logger.d("  - sendingTimestamp: ${request.sendingTimestamp}")
            logger.d("============================================")
            
            // Send request
            val sendStartTime = System.currentTimeMillis()
            // The returned response exposes a status code, a status message, a success flag and a
            // body, and the status is checked before the body is touched.
            val response = chatApi.sendMessageStreaming(request)
            
            // 打印响应对象
            logger.d("====== ChatStreamRepository 接收响应 ======")
            logger.d("响应状态码: ${response.code()}")
            logger.d("响应消息: ${response.message()}")
            logger.d("响应成功: ${response.isSuccessful}")
            logger.d("============================================")
            
            // For an unsuccessful status, the HTTP code and message are emitted as an Error item
            // and the flow returns at once. The body is not read and StreamEnd is not sent.
            if (!response.isSuccessful) {
                emit(Result.Success(ChatStreamResponse.Error(response.code(), response.message())))
                return@flow
            }
            
            // Process streaming response
            var agentMessageId: String? = null
            // These accumulators live across all chunks of one call and are read only by the
            // end-of-stream log below.
            var agentMessageContent = ""
            var intimacyChanged: Int? = null
            var pointsDeducted: Double? = null
            // A null body skips reading entirely. The flow still falls through to emit StreamEnd.
            val responseBody = response.body()
            
            if (responseBody != null) {
                val source = responseBody.source()
                try {
                    // Reads until the source is exhausted. readUtf8Line returning null also ends
                    // the loop.
                    while (!source.exhausted()) {
                        val line = source.readUtf8Line() ?: break
                        // Blank lines separate SSE events and carry nothing, so they are dropped
                        // before any latency or prefix handling.
                        if (line.isEmpty()) continue
                        
                        logger.d("SSE原始行: $line")
                        
                        // 延迟监控（自请求发送起计）：低于10ms为极低延迟，低于50ms为低延迟
                        val latency = System.currentTimeMillis() - sendStartTime
                        if (latency < 10) {
                            logger.d("⚡ 实时流延迟: ${latency}ms (极低延迟)")
                        } else if (latency < 50) {
                            logger.d("✅ 实时流延迟: ${latency}ms (低延迟)")
                        } else {
                            logger.d("⚠️ 实时流延迟: ${latency}ms")
                        }
                        
                        when {
                            // id and event lines are only logged; data lines carry the payload
                            line.startsWith("id:") -> {
                                // Drops the "id:" prefix and the optional space after it, so "id:
                                // 42" logs "42".
                                logger.d("SSE ID: ${line.substring(3).trim()}")
                            }
                            line.startsWith("event:") -> {
                                logger.d("SSE Event: ${line.substring(6).trim()}")
                            }
                            line.startsWith("data:") -> {
                                // Removes the five-character "data:" prefix. A data line with
                                // nothing after it is skipped without a decode attempt.
                                val data = line.substring(5).trim()
                                logger.d("SSE Data: $data")
                                if (data.isEmpty()) continue
                                
                                try {
                                    // Each data line is decoded on its own as one complete DTO. If
                                    // the decode throws, the generic catch below logs the line and
                                    // reading moves on to the next one.
                                    val streamResponse = json.decodeFromString<ChatStreamResponseDto>(data)
                                    logger.d("====== 解析后的响应DTO ======")
                                    logger.d("  - success: ${streamResponse.success}")
                                    logger.d("  - messageType: ${streamResponse.messageType}")
                                    logger.d("  - msgId: ${streamResponse.msgId}")
                                    logger.d("  - message: ${streamResponse.message}")
                                    logger.d("  - intimacyChange: ${streamResponse.intimacyChange}")
                                    logger.d("  - pointsDeducted: ${streamResponse.pointsDeducted}")
                                    logger.d("  - errorCode: ${streamResponse.errorCode}")
                                    logger.d("  - errorMessage: ${streamResponse.errorMessage}")
                                    logger.d("===============================")
                                    
                                    // A failed chunk ends the stream
                                    if (!streamResponse.success) {
                                        // A missing code or text falls back to -1 and "Unknown
                                        // error". The break leaves the read loop, the body is then
                                        // closed and StreamEnd is still emitted.
                                        emit(Result.Success(ChatStreamResponse.Error(
                                            streamResponse.errorCode ?: -1,
                                            streamResponse.errorMessage ?: "Unknown error"
                                        )))
                                        break
                                    }
                                    
                                    // messageType is matched as an exact, case-sensitive string.
                                    // The three text types append to the accumulated content and
                                    // emit isComplete = false chunks, with a missing msgId or
                                    // message becoming an empty string.
                                    when (streamResponse.messageType) {
                                        "DIALOGUE" -> {
                                            // Only DIALOGUE chunks set agentMessageId, and the
                                            // last such chunk wins.
                                            agentMessageId = streamResponse.msgId
                                            agentMessageContent += streamResponse.message ?: ""
                                            
                                            emit(Result.Success(ChatStreamResponse.MessageChunk(
                                                msgId = streamResponse.msgId ?: "",
                                                content = streamResponse.message ?: "",
                                                streamType = ChatStreamMessageType.DIALOGUE,
                                                isComplete = false
                                            )))
                                        }
                                        
                                        "SVG" -> {
                                            agentMessageContent += streamResponse.message ?: ""
                                            
                                            emit(Result.Success(ChatStreamResponse.MessageChunk(
                                                msgId = streamResponse.msgId ?: "",
                                                content = streamResponse.message ?: "",
                                                streamType = ChatStreamMessageType.SVG,
                                                isComplete = false
                                            )))
                                        }
                                        
                                        "DESCRIPTION" -> {
                                            agentMessageContent += streamResponse.message ?: ""
                                            
                                            emit(Result.Success(ChatStreamResponse.MessageChunk(
                                                msgId = streamResponse.msgId ?: "",
                                                content = streamResponse.message ?: "",
                                                streamType = ChatStreamMessageType.DESCRIPTION,
                                                isComplete = false
                                            )))
                                        }
                                        
                                        "INTIMACY_CHANGE" -> {
                                            // The stored value is overwritten even when it is null
                                            // or zero. A chunk is emitted only for a non-zero
                                            // change, e.g. -2 gives content "-2" with isComplete =
                                            // true.
                                            intimacyChanged = streamResponse.intimacyChange
                                            if (intimacyChanged != null && intimacyChanged != 0) {
                                                emit(Result.Success(ChatStreamResponse.MessageChunk(
                                                    msgId = streamResponse.msgId ?: "",
                                                    content = intimacyChanged.toString(),
                                                    streamType = ChatStreamMessageType.INTIMACY_CHANGE,
                                                    isComplete = true
                                                )))
                                            }
                                        }
                                        
                                        "POINTS_DEDUCTED" -> {
                                            // Converted to Double, so a deduction of 5 is emitted
                                            // as content "5.0". A null, zero or negative value
                                            // emits nothing but still replaces the stored value.
                                            pointsDeducted = streamResponse.pointsDeducted?.toDouble()
                                            if (pointsDeducted != null && pointsDeducted > 0) {
                                                emit(Result.Success(ChatStreamResponse.MessageChunk(
                                                    msgId = streamResponse.msgId ?: "",
                                                    content = pointsDeducted.toString(),
                                                    streamType = ChatStreamMessageType.POINTS_DEDUCTED,
                                                    isComplete = true
                                                )))
                                            }
                                        }
                                        
                                        else -> {
                                            // Unknown types are logged and dropped without a
                                            // chunk, and reading continues.
                                            logger.w("Unknown message type: ${streamResponse.messageType}")
                                        }
                                    }
                                } catch (e: CancellationException) {
                                    // The collector is gone (or failed) while a chunk was
                                    // emitted: the stream stops here instead of reading on.
                                    throw e
                                } catch (e: Exception) {
                                    // Any non-cancellation failure while decoding or handling one
                                    // data line is logged with the raw payload. The remaining
                                    // lines are still processed.
                                    logger.e("Failed to parse SSE response: $data", e)
                                }
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrowing keeps cancellation moving upward, and the finally block still
                    // closes the body on the way out.
                    throw e
                } catch (e: Exception) {
                    logger.e("Error reading stream", e)
                    // A read failure is reported as Result.Error. The flow then continues past
                    // this block, so a StreamEnd item follows the error.
                    emit(Result.Error(SiyaException.fromThrowable(e)))
                } finally {
                    // Runs on every exit from the read loop: normal end, a break on a failed
                    // chunk, a read error or cancellation.
                    responseBody.close()
                }
            }
            
            // 打印流结束时的完整信息
            logger.d("====== ChatStreamRepository 流完成 ======")
            logger.d("流完成状态:")
            logger.d("  - AgentMessageId: $agentMessageId")
            logger.d("  - AgentMessageContent长度: ${agentMessageContent.length}")
            logger.d("  - IntimacyChange: $intimacyChanged")
            logger.d("  - PointsDeducted: $pointsDeducted")
            // Logs at most the first 200 characters. A 250-character reply logs 200 characters
            // followed by "...".
            logger.d("  - 完整内容预览: ${agentMessageContent.take(200)}${if (agentMessageContent.length > 200) "..." else ""}")
            logger.d("=========================================")
            
            // Signal stream completion
            emit(Result.Success(ChatStreamResponse.StreamEnd))
            
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into an error item, so a cancelled
            // collector gets no final emission.
            throw e
        } catch (e: Exception) {
            logger.e("Failed to send message stream", e)
            val siyaException = SiyaException.fromThrowable(e)
            // Errors from request building or sending reach the collector as a single Result.Error
            // wrapping the converted exception.
            emit(Result.Error(siyaException))
        }
    }.catch { e ->
        logger.e("Flow error in message stream", e)
        // Handles exceptions from upstream that escape the builder's own handlers by logging them
        // and emitting one Result.Error. Exceptions thrown by the downstream collector are not
        // caught here. flowOn moves the builder and this handler onto Dispatchers.IO, while
        // collection stays in the caller's context.
        emit(Result.Error(SiyaException.fromThrowable(e)))
    }.flowOn(Dispatchers.IO)
}
