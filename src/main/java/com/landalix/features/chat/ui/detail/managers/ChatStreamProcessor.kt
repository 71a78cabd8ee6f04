/*
 * Turns a stream of typed chat chunks into an ordered list of UI instructions (StreamResult
 * values), keeping per-stream progress in a StreamState. A caller creates one state with
 * createStreamState and passes every incoming MessageChunk to processMessageChunk. It then
 * finishes with processStreamEnd or processError. Each call returns results to apply in list
 * order. Description and dialogue text builds up in two StringBuilders and moves into
 * completedReplies whenever a description follows a dialogue; intimacy and point chunks only
 * update totals and emit notices. At the end, the replies and totals are serialized to JSON and
 * attached to the assistant message's metadata.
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
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import com.landalix.features.chat.ui.detail.StreamResult
import com.landalix.features.chat.utils.MessageContentParser
import com.landalix.features.chat.utils.ParsedContent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

/**
 * 聊天流处理器
 *
 * 负责处理流式消息的核心逻辑，包括：
 * - 处理不同类型的消息块（对话、描述、亲密度、积分）
 * - 构建和解析消息内容
 * - 生成最终的JSON响应格式
 */
@Singleton
class ChatStreamProcessor @Inject constructor(
    private val logger: Logger,
    private val messageIdGenerator: MessageIdGenerator
) {

    /**
     * 流式消息块数据
     */
    data class MessageChunkData(
        val streamType: ChatStreamMessageType,
        val content: String
    )



    /**
     * 处理流的上下文
     */
    data class StreamContext(
        val contextId: String,
        val userMessageId: String,
        val agentId: String?,
        val enablePointDeductionTips: Boolean,
        val typingMessageId: String
    )

    /**
     * 创建新的流处理状态
     */
    fun createStreamState() = StreamState()

    /**
     * 处理消息块
     */
    fun processMessageChunk(
        response: ChatStreamResponse.MessageChunk,
        context: StreamContext,
        state: StreamState
    ): List<StreamResult> {
        /**
         * The list order matters: on the first chunk it is typing removal, user status SUCCESS,
         * assistant creation, then the content update, and ScrollToBottom always comes last.
         */
        val results = mutableListOf<StreamResult>()

        // 移除描述类型content的括号（如果有）
        val processedContent = if (response.streamType == ChatStreamMessageType.DESCRIPTION) {
            // Only one leading "(" and one trailing ")" are removed, and each independently, so
            // "(smiles)" becomes "smiles" and a split chunk "(smi" becomes "smi".
            response.content.removePrefix("(").removeSuffix(")")
        } else {
            response.content
        }

        // 保存消息块
        state.messageChunks.add(
            MessageChunkData(
                response.streamType,
                processedContent
            )
        )

        // 第一次收到消息块时移除typing_indicator并创建assistant消息
        if (!state.hasRemovedTyping) {
            // Any chunk type triggers this, including intimacy or points chunks. Setting the flag
            // first means the typing removal, the SUCCESS status and the assistant creation are
            // emitted once per state.
            state.hasRemovedTyping = true
            
            // 移除typing_indicator
            results.add(StreamResult.RemoveTypingMessage(context.typingMessageId))
            
            // 更新用户消息状态为发送成功
            results.add(StreamResult.UpdateUserMessageStatus(
                context.userMessageId,
                MessageSendStatus.SUCCESS
            ))
            
            // 创建assistant消息
            if (state.assistantMessage == null) {
                // The message id comes from the id generator, not from the server's msgId, which
                // createAssistantMessage keeps under the "msgId" metadata key instead.
                state.assistantMessage = createAssistantMessage(
                    msgId = response.msgId,
                    contextId = context.contextId,
                    agentId = context.agentId,
                    content = "",
                    replyToMessageId = context.userMessageId,
                    metadata = emptyMap()
                )
                results.add(StreamResult.CreateAssistantMessage(state.assistantMessage!!))
            }
        }

        // 根据消息类型处理
        when (response.streamType) {
            ChatStreamMessageType.DIALOGUE -> {
                // DIALOGUE消息：根据上一个消息类型决定是否保存到list
                val lastType = state.lastMessageType

                // Every branch here is empty, so each dialogue chunk is appended to the current
                // dialogue builder whatever came before it.
                when (lastType) {
                    ChatStreamMessageType.DIALOGUE -> {
                        // 上一个也是对话，不保存，进行追加修改
                    }
                    ChatStreamMessageType.DESCRIPTION -> {
                        // 上一个是描述，放心去修改
                    }
                    else -> {
                        // 没有上一个或上一个是其他类型
                    }
                }

                // 追加到当前对话
                state.currentDialogueBuilder.append(processedContent)
                // Only dialogue and description chunks set lastMessageType, so an intimacy or
                // points chunk in between does not split a run of text.
                state.lastMessageType = ChatStreamMessageType.DIALOGUE
                
                // 重建完整内容
                rebuildAccumulatedContent(state)
            }

            ChatStreamMessageType.DESCRIPTION -> {
                // DESCRIPTION消息：根据上一个消息类型决定处理方式
                val lastType = state.lastMessageType

                when (lastType) {
                    ChatStreamMessageType.DIALOGUE -> {
                        // 上一个是对话，直接保存当前的对话和描述，创建新的描述与对话
                        saveCurrentReplyPair(state)
                        // Clearing is required after saving; otherwise the saved text would be
                        // stored again with the next pair and shown twice in accumulatedContent.
                        state.currentDescriptionBuilder.clear()
                        state.currentDialogueBuilder.clear()
                    }
                    ChatStreamMessageType.DESCRIPTION -> {
                        // 上一个也是描述，直接追加
                    }
                    else -> {
                        // 没有上一个或上一个是其他类型
                    }
                }

                // 追加到当前描述
                state.currentDescriptionBuilder.append(processedContent)
                state.lastMessageType = ChatStreamMessageType.DESCRIPTION
                
                // 重建完整内容
                rebuildAccumulatedContent(state)
            }
            
            ChatStreamMessageType.INTIMACY_CHANGE -> {
                // Non-numeric content counts as 0, and a ShowIntimacyChange(0) notice is still
                // emitted. Values add up, so +2 then -1 leaves a total of 1.
                val intimacyChange = response.content.toIntOrNull() ?: 0
                state.totalIntimacyChange += intimacyChange

                // 发送亲密度变化通知
                results.add(StreamResult.ShowIntimacyChange(intimacyChange))
            }
            
            ChatStreamMessageType.POINTS_DEDUCTED -> {
                val pointsDeductedValue = response.content.toDoubleOrNull() ?: 0.0
                // This assigns rather than adds, so with chunks 2.0 then 3.0 the total is 3.0.
                state.totalPointsDeducted = pointsDeductedValue

                // 发送积分扣减通知
                if (context.enablePointDeductionTips) {
                    // toInt truncates toward zero, so 2.7 points is shown as 2.
                    results.add(StreamResult.ShowPointsDeducted(pointsDeductedValue.toInt()))
                }
            }
            
            else -> {
                // The chunk was already added to messageChunks above, so it still counts in
                // chunkCount and keeps buildCompleteMessage from returning early.
                logger.w("Unknown message type: ${response.streamType}")
            }
        }

        // 如果assistantMessage已创建，更新assistant消息内容
        if (state.assistantMessage != null && 
            (response.streamType == ChatStreamMessageType.DIALOGUE || 
             response.streamType == ChatStreamMessageType.DESCRIPTION)) {
            
            // 构建当前的replies列表用于parsedContent
            val currentReplies = buildCurrentReplies(state)
            
            // 创建包含parsedContent的元数据
            val parsedContent = if (currentReplies.isNotEmpty()) {
                ParsedContent.Replies(currentReplies)
            } else null
            
            // Map plus replaces existing keys, so isStreaming, updateTime and chunkCount are
            // overwritten on every chunk. An earlier parsedContent stays unless a non-empty
            // replies list replaces it.
            state.assistantMessage = state.assistantMessage!!.copy(
                content = state.accumulatedContent.toString(),
                metadata = state.assistantMessage!!.metadata + mapOf(
                    "isStreaming" to "true",
                    "updateTime" to System.currentTimeMillis().toString(),
                    "chunkCount" to state.messageChunks.size.toString()
                ) + (if (parsedContent != null) mapOf("parsedContent" to parsedContent) else emptyMap())
            )
            results.add(StreamResult.UpdateMessage(state.assistantMessage!!))
        }

        // 滚动到底部
        results.add(StreamResult.ScrollToBottom(force = true))
        
        return results
    }

    /**
     * 处理流结束
     */
    fun processStreamEnd(state: StreamState): List<StreamResult> {
        // Call this at most once per state: the builders are saved but not cleared, so a second
        // call would append the last pair to completedReplies again.
        val results = mutableListOf<StreamResult>()
        
        // 保存最后的消息对
        if (state.currentDescriptionBuilder.isNotEmpty() || state.currentDialogueBuilder.isNotEmpty()) {
            // This step must run before buildCompleteMessage, which reads only completedReplies;
            // without it the final, unsaved pair would be missing from the JSON.
            saveCurrentReplyPair(state)
        }
        
        // 生成最终消息
        if (state.assistantMessage != null) {
            // The assistant message exists only if at least one chunk arrived. With no chunks,
            // only ProcessingComplete and ScrollToBottom are returned.
            state.assistantMessage = buildCompleteMessage(state.assistantMessage!!, state)
            results.add(StreamResult.UpdateMessageWithMetadata(state.assistantMessage!!))
        }

        // 发送处理完成通知
        results.add(StreamResult.ProcessingComplete(success = true))
        
        // 滚动到底部
        results.add(StreamResult.ScrollToBottom(force = true))
        
        return results
    }

    /**
     * 处理错误
     */
    fun processError(error: String, state: StreamState): List<StreamResult> {
        val results = mutableListOf<StreamResult>()
        
        // Once an assistant message exists, its partial text is replaced by the error text.
        // Otherwise the error is shown as a standalone message. No ScrollToBottom is emitted on
        // this path.
        if (state.assistantMessage != null) {
            state.assistantMessage = state.assistantMessage!!.copy(
                content = "[错误] $error",
                metadata = state.assistantMessage!!.metadata + mapOf("error" to error)
            )
            results.add(StreamResult.UpdateMessageWithMetadata(state.assistantMessage!!))
        } else {
            results.add(StreamResult.ShowMessage("发送失败: $error"))
        }
        
        // 通知处理失败
        results.add(StreamResult.ProcessingComplete(success = false))
        
        return results
    }

    /**
     * 构建当前的replies列表
     */
    private fun buildCurrentReplies(state: StreamState): MutableList<JsonMessageContent.Reply> {
        // A fresh list is built so the ParsedContent stored in metadata does not share the
        // completedReplies list. The in-progress description and dialogue come after the saved
        // replies, matching arrival order.
        val currentReplies = mutableListOf<JsonMessageContent.Reply>()
        
        // 添加已保存的completedReplies
        currentReplies.addAll(state.completedReplies)
        
        // 如果有正在构建的描述，添加为单独的Reply
        if (state.currentDescriptionBuilder.isNotEmpty()) {
            currentReplies.add(
                JsonMessageContent.Reply(
                    content = state.currentDescriptionBuilder.toString(),
                    type = "DESCRIPTION"
                )
            )
        }
        
        // 如果有正在构建的对话，添加为单独的Reply
        if (state.currentDialogueBuilder.isNotEmpty()) {
            currentReplies.add(
                JsonMessageContent.Reply(
                    content = state.currentDialogueBuilder.toString(),
                    type = "DIALOGUE"
                )
            )
        }
        
        return currentReplies
    }

    /**
     * 构建完整消息内容
     */
    fun buildCompleteMessage(assistantMessage: ChatMessage, state: StreamState): ChatMessage {
        // 如果有消息块，构建JSON消息内容
        if (state.messageChunks.isNotEmpty()) {
            // 构建多轮对话回复数组
            val replies = state.completedReplies

            // 创建JsonMessageContent用于序列化
            val jsonMessageContent = JsonMessageContent(
                intimacyChange = if (state.totalIntimacyChange > 0) state.totalIntimacyChange else null,
                replies = replies,
                pointsDeducted = if (state.totalPointsDeducted > 0) state.totalPointsDeducted else null
            )

            // 生成最终的JSON字符串
            val finalJsonResponse = try {
                // The JSON omits intimacyChange when the total is zero or negative, and
                // pointsDeducted when it is not positive. A total of -3 becomes null here, while
                // the metadata below still records -3.
                Json.encodeToString(JsonMessageContent.serializer(), jsonMessageContent)
            } catch (e: Exception) {
                logger.e("Failed to serialize message content", e)
                // If serialization throws, plain text built from the raw chunks is used, so
                // rawJsonResponse and rawJson then hold non-JSON text.
                buildTemporaryDisplayContent(state.messageChunks)
            }

            state.rawJsonResponse = finalJsonResponse

            // The message content stays the newline-joined accumulatedContent. The structured
            // replies travel only in metadata, as rawJson and this parsedContent.
            val parsedContent = MessageContentParser.parseContent(finalJsonResponse, ApiMessageContentType.JSON)

            // 更新消息内容
            return assistantMessage.copy(
                content = state.accumulatedContent.toString(),
                isStreaming = false,
                contentType = MessageContentType.TEXT,
                metadata = assistantMessage.metadata.filterKeys { it != "isStreaming" } + mapOf(
                    "contentType" to ApiMessageContentType.JSON.value.toString(),
                    "hasReplies" to "true",
                    "intimacyChange" to state.totalIntimacyChange,
                    "pointsDeducted" to state.totalPointsDeducted,
                    "rawJson" to finalJsonResponse,
                    "parsedContent" to parsedContent,
                    "isStreaming" to "false"
                )
            )
        }

        // 如果没有消息块，返回原消息
        return assistantMessage
    }

    /**
     * 构建临时显示内容
     */
    private fun buildTemporaryDisplayContent(chunks: List<MessageChunkData>): String {
        // 序列化失败时的备用内容
        return buildString {
            // Example: chunks DESCRIPTION "smiles", DIALOGUE "Hi", DIALOGUE " there" yield "smiles
            // Hi there". Intimacy and points chunks add nothing.
            chunks.forEach { chunk ->
                when (chunk.streamType) {
                    ChatStreamMessageType.DIALOGUE -> {
                        append(chunk.content)
                    }

                    ChatStreamMessageType.DESCRIPTION -> {
                        // The trailing space separates a description from the text after it; the
                        // final trim drops the space when a description ends the stream.
                        append(chunk.content + " ")
                    }

                    else -> {}
                }
            }
        }.trim()
    }

    /**
     * 保存当前的回复对
     */
    private fun saveCurrentReplyPair(state: StreamState) {
        // 描述和对话各自非空时分别作为一个Reply保存
        if (state.currentDescriptionBuilder.isNotEmpty()) {
            // Description is stored before dialogue. This matches arrival order, because a
            // description arriving after dialogue triggers a save and starts a new pair.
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
    }

    /**
     * 重建累积的完整内容
     */
    private fun rebuildAccumulatedContent(state: StreamState) {
        // The whole text is rebuilt from scratch on each text chunk rather than appended to. This
        // keeps it consistent after builders are moved into completedReplies.
        state.accumulatedContent.setLength(0)
        
        // 添加已完成的对话
        state.completedReplies.forEach { reply ->
            if (state.accumulatedContent.isNotEmpty()) state.accumulatedContent.append("\n")
            // Entries are joined with single newlines, so saved "smiles", "Hi there" plus current
            // "waves" give "smiles\nHi there\nwaves".
            state.accumulatedContent.append(reply.content)
        }
        
        // 添加当前正在构建的内容
        if (state.currentDescriptionBuilder.isNotEmpty()) {
            if (state.accumulatedContent.isNotEmpty()) state.accumulatedContent.append("\n")
            state.accumulatedContent.append(state.currentDescriptionBuilder)
        }
        if (state.currentDialogueBuilder.isNotEmpty()) {
            if (state.accumulatedContent.isNotEmpty()) state.accumulatedContent.append("\n")
            state.accumulatedContent.append(state.currentDialogueBuilder)
        }
    }

    /**
     * 流处理状态
     */
    data class StreamState(
        var assistantMessage: ChatMessage? = null,
        val messageChunks: MutableList<MessageChunkData> = mutableListOf(),
        var hasRemovedTyping: Boolean = false,
        var totalPointsDeducted: Double = 0.0,
        var totalIntimacyChange: Int = 0,
        var rawJsonResponse: String = "",
        var accumulatedContent: StringBuilder = StringBuilder(),
        var currentDescriptionBuilder: StringBuilder = StringBuilder(),
        var currentDialogueBuilder: StringBuilder = StringBuilder(),
        var lastMessageType: ChatStreamMessageType? = null,
        val completedReplies: MutableList<JsonMessageContent.Reply> = mutableListOf()
    )

    /**
     * Builds the initial, empty streaming assistant message that processMessageChunk creates on
     * the first chunk and later updates through copy.
     */
    private fun createAssistantMessage(
        msgId: String,
        contextId: String,
        agentId: String?,
        content: String,
        replyToMessageId: String,
        metadata: Map<String, Any> = emptyMap()
    ): ChatMessage {
        /**
         * A single instant feeds both timestamp and updatedAt, so they start out equal.
         */
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        /**
         * A null agentId becomes an empty sender participant id.
         */
        return ChatMessage(
            id = messageIdGenerator.generateAssistantMessage(),
            IMContextId = contextId,
            senderParticipantId = agentId ?: "",
            senderType = MessageRoleType.ASSISTANT,
            content = content,
            contentType = MessageContentType.TEXT,
            emptyList(),
            isStreaming = true,
            false,
            replyToMessageId = replyToMessageId,
            timestamp = now,
            updatedAt = now,
            metadata = metadata + mapOf(
                "msgId" to msgId
            )
        )
    }
}
