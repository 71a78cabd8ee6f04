/*
 * Converts chat data between three shapes: server DTOs, locally stored records, and the domain
 * entities the rest of the feature uses, and also builds the stream and settings requests sent
 * back to the server. Server history comes in one of two ways. mapRecordDtoToEntity packs server
 * ids and extra fields into a metadata JSON string. mapToChatRecord and toChatRecordsPage keep
 * them as typed fields, and mapToChatMessage later turns those records into messages.
 * mapMessageToDomain decodes the metadata into a typed map and mapMessageToRecord writes part of
 * it back, so key names and value types must agree across these methods. Stored times are epoch
 * milliseconds, converted to and from LocalDateTime in the device default zone.
 */
package com.landalix.features.chat.data.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.LocalDateTime



import com.landalix.core.common.api.extensions.parseServerTimeToLocalDateTime
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.storage.api.AttachmentMetadata
import com.landalix.core.storage.api.AttachmentReference
import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.core.storage.api.AttachmentType
import com.landalix.features.chat.data.dto.BondsSettingsRequestDto
import com.landalix.features.chat.data.dto.ChatContextByIdResponseDto
import com.landalix.features.chat.data.dto.ChatContextDto
import com.landalix.features.chat.data.dto.ChatDetailResponseDto
import com.landalix.features.chat.data.dto.ChatDetailSettingsDto
import com.landalix.features.chat.data.dto.ChatMessageDto
import com.landalix.features.chat.data.dto.ChatRecordDto
import com.landalix.features.chat.data.dto.ChatRecordsRequestDto
import com.landalix.features.chat.data.dto.ChatRecordsResponseDto
import com.landalix.features.chat.data.dto.ChatSettingsDto
import com.landalix.features.chat.data.dto.ChatSettingsSetRequestDto
import com.landalix.features.chat.data.dto.ChatStreamMessageType
import com.landalix.features.chat.data.dto.ChatStreamRequestDto
import com.landalix.features.chat.data.dto.ChatStreamResponseDto
import com.landalix.features.chat.data.dto.IntimacyDto
import com.landalix.features.chat.data.dto.MemorySettingsDto
import com.landalix.features.chat.data.dto.MessageAttachmentDto
import com.landalix.features.chat.data.dto.ModelSettingsDto
import com.landalix.features.chat.data.dto.ModelSettingsRequestDto
import com.landalix.features.chat.data.local.entity.AgentRecord
import com.landalix.features.chat.data.local.entity.ChatContextRecord
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.domain.entity.ApiMessageContentType
import com.landalix.features.chat.domain.entity.BondsSettings
import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.entity.ChatDetailAgent
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatRecord
import com.landalix.features.chat.domain.entity.ChatRecordsPage
import com.landalix.features.chat.domain.entity.ChatRecordsQuery
import com.landalix.features.chat.domain.entity.ChatSettings
import com.landalix.features.chat.domain.entity.DetailModelSettings
import com.landalix.features.chat.domain.entity.IntimacyConfig
import com.landalix.features.chat.domain.entity.IntimacyInfo
import com.landalix.features.chat.domain.entity.MemorySettings
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.entity.MessageSendStatus
import com.landalix.features.chat.domain.entity.MessageSourceType
import com.landalix.features.chat.domain.entity.ModelSettings
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import com.landalix.features.chat.utils.MessageContentParser
import com.landalix.features.chat.utils.ParsedContent
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

import java.time.Clock

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Keeps no state between calls. The injected Json is used only to decode stored metadata, the
 * logger only for diagnostics, and the id generator to create fresh local message ids, so one
 * shared instance can serve every caller.
 */
@Singleton
class ChatMapper @Inject constructor(
    private val json: Json,
    private val logger: Logger,
    private val messageIdGenerator: MessageIdGenerator,
) {

    /**
     * Copies each field unchanged. The nested settings go through the ChatSettingsDto overload,
     * which in turn maps model and memory settings, so a new settings field has to be added at
     * every level of this chain in both directions.
     */
    fun mapToDomain(dto: ChatContextDto): ChatContext {
        return ChatContext(
            id = dto.id,
            agentId = dto.agentId,
            agentName = dto.agentName,
            agentAvatarUrl = dto.agentAvatarUrl,
            agentCategory = dto.agentCategory,
            intimacyLevel = dto.intimacyLevel,
            intimacyValue = dto.intimacyValue,
            lastMessage = dto.lastMessage,
            lastMessageTime = dto.lastMessageTime,
            unreadCount = dto.unreadCount,
            isPinned = dto.isPinned,
            backgroundImageUrl = dto.backgroundImageUrl,
            settings = mapToDomain(dto.settings),
            createdAt = dto.createdAt,
            updatedAt = dto.updatedAt,
        )
    }

    /**
     * Field-for-field inverse of the DTO-to-domain overload above. A round trip through both
     * returns equal values only while the nested settings mappers stay symmetric too.
     */
    fun mapToDto(domain: ChatContext): ChatContextDto {
        return ChatContextDto(
            id = domain.id,
            agentId = domain.agentId,
            agentName = domain.agentName,
            agentAvatarUrl = domain.agentAvatarUrl,
            agentCategory = domain.agentCategory,
            intimacyLevel = domain.intimacyLevel,
            intimacyValue = domain.intimacyValue,
            lastMessage = domain.lastMessage,
            lastMessageTime = domain.lastMessageTime,
            unreadCount = domain.unreadCount,
            isPinned = domain.isPinned,
            backgroundImageUrl = domain.backgroundImageUrl,
            settings = mapToDto(domain.settings),
            createdAt = domain.createdAt,
            updatedAt = domain.updatedAt,
        )
    }

    /**
     * The five flags are copied as they are, and the model and memory groups are handed to their
     * own overloads below.
     */
    fun mapToDomain(dto: ChatSettingsDto): ChatSettings {
        return ChatSettings(
            isPinned = dto.isPinned,
            isDialogueOnly = dto.isDialogueOnly,
            isNaturalChat = dto.isNaturalChat,
            isFullScreen = dto.isFullScreen,
            isPointDeductionPrompt = dto.isPointDeductionPrompt,
            modelSettings = mapToDomain(dto.modelSettings),
            memorySettings = mapToDomain(dto.memorySettings),
        )
    }

    fun mapToDto(domain: ChatSettings): ChatSettingsDto {
        return ChatSettingsDto(
            isPinned = domain.isPinned,
            isDialogueOnly = domain.isDialogueOnly,
            isNaturalChat = domain.isNaturalChat,
            isFullScreen = domain.isFullScreen,
            isPointDeductionPrompt = domain.isPointDeductionPrompt,
            modelSettings = mapToDto(domain.modelSettings),
            memorySettings = mapToDto(domain.memorySettings),
        )
    }

    fun mapToDomain(dto: ModelSettingsDto): ModelSettings {
        return ModelSettings(
            modelName = dto.modelName,
            temperature = dto.temperature,
            topP = dto.topP,
            frequencyPenalty = dto.frequencyPenalty,
        )
    }

    fun mapToDto(domain: ModelSettings): ModelSettingsDto {
        return ModelSettingsDto(
            modelName = domain.modelName,
            temperature = domain.temperature,
            topP = domain.topP,
            frequencyPenalty = domain.frequencyPenalty,
        )
    }

    fun mapToDomain(dto: MemorySettingsDto): MemorySettings {
        return MemorySettings(
            shortTermMemory = dto.shortTermMemory,
            mediumLongTermMemory = dto.mediumLongTermMemory,
            characterBookKnowledge = dto.characterBookKnowledge,
        )
    }

    fun mapToDto(domain: MemorySettings): MemorySettingsDto {
        return MemorySettingsDto(
            shortTermMemory = domain.shortTermMemory,
            mediumLongTermMemory = domain.mediumLongTermMemory,
            characterBookKnowledge = domain.characterBookKnowledge,
        )
    }

    /**
     * A null roleType is read as 0 before lookup, and null content becomes an empty string.
     * contentType must be the exact name of a MessageContentType constant, because Enum.valueOf
     * throws IllegalArgumentException for any other string. The attachment list is folded into one
     * serialized reference string, or null when the list is empty.
     */
    fun mapToDomain(dto: ChatMessageDto): ChatMessage {
        val message = ChatMessage(
            id = dto.id,
            contextId = dto.contextId,
            senderId = dto.senderId,
            roleType = MessageRoleType.fromValue(dto.roleType ?: 0),
            content = dto.content ?: "",
            contentType = MessageContentType.valueOf(dto.contentType),
            attachmentsRef = convertDtoAttachmentsToRef(dto.attachments, dto.id),
            isRead = dto.isRead,
            isDeleted = dto.isDeleted,
            replyToMessageId = dto.replyToMessageId,
            createdAt = dto.createdAt,
            updatedAt = dto.updatedAt,
        )

        return message
    }

    /**
     * contentType is written as the enum constant name, the form the DTO-to-domain overload reads
     * back with valueOf. Attachments are rebuilt from the reference string rather than from an
     * earlier DTO list, so anything the reference does not carry is filled with placeholders in
     * convertRefToAttachments.
     */
    fun mapToDto(domain: ChatMessage): ChatMessageDto {
        return ChatMessageDto(
            id = domain.id,
            contextId = domain.contextId,
            senderId = domain.senderId,
            roleType = domain.roleType.value,
            content = domain.content,
            contentType = domain.contentType.name,
            attachments = convertRefToAttachments(domain),
            isRead = domain.isRead,
            isDeleted = domain.isDeleted,
            replyToMessageId = domain.replyToMessageId,
            createdAt = domain.createdAt,
            updatedAt = domain.updatedAt,
        )
    }

    /**
     * Gives how far the score has moved from the current level threshold toward the next one, as a
     * percentage. This relies on configs being in ascending levelValue order, so that findLast and
     * find land on adjacent levels. Example with thresholds 0, 100 and 300 and a score of 150: the
     * current threshold is 100, the next is 300, and (150 - 100) / (300 - 100) * 100 = 25.
     */
    private fun calculateProgress(intimacy: IntimacyDto): Float {
        val current = intimacy.intimacyScore
        // A null config list gives 0, while an empty list passes this line and ends in the 100
        // case below.
        val configs = intimacy.intimacyConfigs ?: return 0f

        // 找到当前等级和下一个等级
        val currentLevelConfig = configs.findLast { it.levelValue <= current }
        // This search and the one above decide the early return below. With no threshold above the
        // score, including an empty list, the result is 100. With thresholds above the score but
        // none at or below it, the result is 0: for example, a score of 5 against a lowest
        // threshold of 10.
        val nextLevelConfig = configs.find { it.levelValue > current }

        // 边界情况：如果超过了最高等级，进度视为 100%
        if (currentLevelConfig == null || nextLevelConfig == null) return if (nextLevelConfig == null) 100f else 0f

        // 基础值（M）：当前等级的起始门槛
        // 上限（N）：下一等级的起始门槛
        // 进度公式：(当前值 - 基础值) / (上限 - 基础值) * 100
        val m = currentLevelConfig.levelValue
        // n is above the score and m is at or below it, so the computed fraction lies in [0, 1)
        // and the percentage in [0, 100).
        val n = nextLevelConfig.levelValue
        return if (n - m > 0) (current - m).toFloat() / (n - m).toFloat() * 100f else 0f
    }

    /**
     * Each attachment's type is derived from its MIME type, and its id, URL, name and size are
     * kept. AttachmentReferenceParser serializes the whole list into the single string stored on
     * the message.
     */
    private fun convertDtoAttachmentsToRef(
        attachments: List<MessageAttachmentDto>,
        messageId: String,
    ): String? {
        // An empty list yields null rather than a serialized empty list, so a message without
        // attachments has no reference string at all.
        if (attachments.isEmpty()) return null

        val references = attachments.map { dto ->
            AttachmentReference(
                type = AttachmentType.fromMimeType(dto.mimeType),
                fileId = dto.id,
                url = dto.fileUrl,
                metadata = AttachmentMetadata(
                    fileName = dto.fileName,
                    fileSize = dto.fileSize,
                ),
            )
        }

        return AttachmentReferenceParser.serialize(references)
    }

    private fun convertRefToAttachments(domain: ChatMessage): List<MessageAttachmentDto> {
        return domain.getAttachments().map { ref ->
            MessageAttachmentDto(
                id = ref.fileId,
                messageId = domain.id,
                fileName = ref.metadata?.fileName ?: "file",
                fileUrl = ref.url,
                fileSize = ref.metadata?.fileSize ?: 0L,
                mimeType = ref.type.mimePrefix + "unknown",
                thumbnailUrl = if (ref.type == AttachmentType.IMAGE || ref.type == AttachmentType.VIDEO) {
                    ref.url
                } else null,
                createdAt = domain.createdAt, // 使用消息的创建时间
            )
        }
    }

    /**
     * Only assembles the request and validates nothing. The timestamp default is evaluated on
     * every call, so a caller that omits it gets the time of this call in epoch milliseconds.
     */
    fun createChatStreamRequest(
        msgId: String,
        contextId: String,
        agentCategoryId: String,
        message: String,
        imageUrls: List<String> = emptyList(),
        sendingTimestamp: Long = System.currentTimeMillis(),
        agentId: String? = null,
        voiceUrl: String? = null,
    ): ChatStreamRequestDto {
        return ChatStreamRequestDto(
            msgId = msgId,
            contextId = contextId,
            message = message,
            imageUrls = imageUrls,
            sendingTimestamp = sendingTimestamp,
            agentId = agentId,
            agentCategoryId = agentCategoryId,
            voiceUrl = voiceUrl,
        )
    }

    /**
     * Convert ChatMessageRecord to ChatMessage (domain entity)
     */
    fun mapMessageToDomain(record: ChatMessageRecord): ChatMessage {
        // Holds the decoded metadata plus, when one can be produced, a parsedContent entry. It
        // stays empty when the record has no metadata string. Because the catch below only logs, a
        // decoding failure keeps whatever entries were added before the exception.
        val metadata = mutableMapOf<String, Any>()

        // Deserialize metadata from JSON if exists
        record.metadata?.let { metaJson ->
            try {
                // Malformed text makes the injected Json throw, which lands in the catch. The
                // message still maps, just with partial or empty metadata.
                val metaMap = json.decodeFromString<Map<String, kotlinx.serialization.json.JsonElement>>(metaJson)
                // String values are kept as their unquoted content, others as JSON text. contentType and
                // sourceType become Int, 0 if not numeric. pointsDeducted becomes Double, 0.0 if
                // not numeric. intimacyChange is read without stripping quotes, so only a bare
                // JSON number parses and a quoted one becomes 0. Keys not listed stay strings.
                metaMap.forEach { (key, value) ->
                    metadata[key] = when (key) {
                        "rawJson" -> (value as? JsonPrimitive)?.takeIf { it.isString }?.content ?: value.toString()
                        "contentType" -> value.toString().replace("\"", "").toIntOrNull() ?: 0
                        "sourceType" -> value.toString().replace("\"", "").toIntOrNull() ?: 0
                        "pointsDeducted" -> value.toString().replace("\"", "").toDoubleOrNull() ?: 0.0
                        "intimacyChange" -> value.toString().toIntOrNull() ?: 0
                        else -> (value as? JsonPrimitive)?.takeIf { it.isString }?.content ?: value.toString()
                    }
                }

                // If rawJson exists, parse it into structured content
                (metadata["rawJson"] as? String)?.let { rawJson ->
                    val contentType = (metadata["contentType"] as? Int)
                        ?.let { ApiMessageContentType.fromValue(it) }
                        ?: ApiMessageContentType.TEXT
                    // Parsing uses the stored contentType turned into an ApiMessageContentType, or
                    // TEXT when that entry is missing or not an Int. Storing the result under
                    // parsedContent also keeps the JSON fallback below from parsing the content a
                    // second time.
                    val parsedContent = MessageContentParser.parseContent(
                        rawJson,
                        contentType,
                    )
                    metadata["parsedContent"] = parsedContent
                }
            } catch (e: Exception) {
                // Only a warning is logged, so a metadata problem never stops the message from
                // mapping.
                logger.w("Failed to parse metadata: ${e.message}")
            }
        }

        // If content is JSON but we don't have parsed content, parse it
        if (record.contentType == ChatMessageRecord.ContentType.JSON &&
            !metadata.containsKey("parsedContent")
        ) {
            // Fallback for JSON records that carried no rawJson: the message content itself is
            // parsed as API JSON. Only the first 100 characters go to the log.
            logger.d("Parsing JSON message: ${record.content.take(100)}...")
            val parsedContent = MessageContentParser.parseContent(
                record.content,
                ApiMessageContentType.JSON,
            )
            logger.d("Parsed content type: ${parsedContent::class.simpleName}")
            metadata["parsedContent"] = parsedContent
        }

        // isDeleted and replyToMessageId are not taken from the record, so they are always false
        // and null here. sourceType is read from metadata as a numeric string or an Int, and
        // passed on as null when absent. Epoch milliseconds are shown in the current default zone,
        // the reverse of mapMessageToRecord.
        return ChatMessage(
            id = record.id,
            contextId = record.contextId,
            senderId = record.senderId,
            roleType = MessageRoleType.fromValue(record.roleType),
            sourceType = MessageSourceType.fromValue(
                (metadata["sourceType"] as? String)?.toIntOrNull()
                    ?: (metadata["sourceType"] as? Int),
            ),
            content = record.content,
            contentType = when (record.contentType) {
                // One-to-one mapping of content types. The expression has no else branch, so a new
                // enum constant must be added here and in mapMessageToRecord, or compilation
                // fails.
                ChatMessageRecord.ContentType.TEXT -> MessageContentType.TEXT
                ChatMessageRecord.ContentType.JSON -> MessageContentType.JSON
                ChatMessageRecord.ContentType.IMAGE -> MessageContentType.IMAGE
                ChatMessageRecord.ContentType.AUDIO -> MessageContentType.AUDIO
                ChatMessageRecord.ContentType.VIDEO -> MessageContentType.VIDEO
                ChatMessageRecord.ContentType.FILE -> MessageContentType.FILE
                ChatMessageRecord.ContentType.MIXED -> MessageContentType.MIXED
            },
            attachmentsRef = record.attachmentsRef,
            isRead = record.isRead,
            isDeleted = false,
            replyToMessageId = null,
            createdAt = Instant.fromEpochMilliseconds(record.createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
            updatedAt = Instant.fromEpochMilliseconds(record.updatedAt).toLocalDateTime(TimeZone.currentSystemDefault()),
            metadata = metadata,
            sendStatus = when (record.sendStatus) {
                // Send status maps one to one, with no else branch, mirroring the reverse mapping
                // in mapMessageToRecord.
                ChatMessageRecord.SendStatus.SENDING -> MessageSendStatus.SENDING
                ChatMessageRecord.SendStatus.SUCCESS -> MessageSendStatus.SUCCESS
                ChatMessageRecord.SendStatus.FAILED -> MessageSendStatus.FAILED
            },
        )
    }

    /**
     * Inverse of mapMessageToDomain for local storage. The contextId comes from the caller, not
     * from the message. recordId is kept on the record only when the metadata holds it as a
     * String, although any type is still written into the metadata JSON through toString.
     * Timestamps go back to epoch milliseconds in the current default zone, so round trips agree
     * only while that zone setting is unchanged.
     */
    fun mapMessageToRecord(
        message: ChatMessage,
        contextId: String,
    ): ChatMessageRecord {
        val recordId = (message.metadata["recordId"] as? String)
        val msgId = (message.metadata["msgId"] as? String)

        // Ensure all metadata values are proper JSON primitives (correct string format)
        val metadataJson = if (message.metadata.isNotEmpty()) {
            try {
                val metaJson = buildJsonObject {
                    // IMPORTANT: Wrap string values in quotes for proper JSON format
                    message.metadata["recordId"]?.let { put("recordId", JsonPrimitive(it.toString())) }
                    message.metadata["msgId"]?.let { put("msgId", JsonPrimitive(it.toString())) }
                    // Numeric keys are normalized through toString and then reparsed, so a value
                    // that is not a number is stored as 0 or 0.0. For example, an Int 5 stays 5, a
                    // Double 2.5 stays 2.5, and the String "abc" becomes 0.
                    message.metadata["intimacyChange"]?.let { put("intimacyChange", JsonPrimitive(it.toString().toIntOrNull() ?: 0)) }
                    message.metadata["pointsDeducted"]?.let { put("pointsDeducted", JsonPrimitive(it.toString().toDoubleOrNull() ?: 0.0)) }
                    message.metadata["contentType"]?.let { put("contentType", JsonPrimitive(it.toString().toIntOrNull() ?: 0)) }
                    message.metadata["hasReplies"]?.let { put("hasReplies", JsonPrimitive(it.toString())) }
                }
                // If the metadata holds none of the six keys, the builder produces an empty
                // object, and the record then gets null instead of "{}".
                if (metaJson.isNotEmpty()) metaJson.toString() else null
            } catch (e: Exception) {
                // Serialization errors are logged and the record is still created, just without
                // metadata.
                logger.e("Failed to serialize metadata: ${e.message}", e)
                null
            }
        } else {
            null
        }

        // msgId falls back to the local id so the record always has one.
        return ChatMessageRecord(
            id = message.id,
            recordId = recordId,
            msgId = msgId ?: message.id,
            contextId = contextId,
            content = message.content,
            senderId = message.senderId,
            contentType = when (message.contentType) {
                MessageContentType.TEXT -> ChatMessageRecord.ContentType.TEXT
                MessageContentType.JSON -> ChatMessageRecord.ContentType.JSON
                MessageContentType.IMAGE -> ChatMessageRecord.ContentType.IMAGE
                MessageContentType.AUDIO -> ChatMessageRecord.ContentType.AUDIO
                MessageContentType.FILE -> ChatMessageRecord.ContentType.FILE
                MessageContentType.VIDEO -> ChatMessageRecord.ContentType.VIDEO
                MessageContentType.MIXED -> ChatMessageRecord.ContentType.MIXED
            },
            attachmentsRef = message.attachmentsRef,
            isRead = message.isRead,
            sendStatus = when (message.sendStatus) {
                MessageSendStatus.SENDING -> ChatMessageRecord.SendStatus.SENDING
                MessageSendStatus.SUCCESS -> ChatMessageRecord.SendStatus.SUCCESS
                MessageSendStatus.FAILED -> ChatMessageRecord.SendStatus.FAILED
            },
            createdAt = message.createdAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
            updatedAt = message.updatedAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
            metadata = metadataJson,
            roleType = message.roleType.value,
        )
    }

    /**
     * Each call generates a new local id, so mapping the same server record twice gives two
     * different ids. recordId and msgId carry the server identity.
     */
    fun mapRecordDtoToEntity(dto: ChatRecordDto): ChatMessageRecord {
        // Handle createTime parsing safely; falls back to 0 when it can't be parsed
        val createdAtMillis = if (dto.createTime.isNullOrBlank()) {
            // A missing or blank createTime gives epoch 0 for both createdAt and updatedAt.
            // mapToChatRecord and toChatRecordsPage use the current time in that case instead.
            logger.w("CreateTime is null or blank for msgId=${dto.msgId}")
            0L
        } else {
            try {
                // The server time is parsed as a local date-time and converted to epoch
                // milliseconds in the device default zone. A null result and a thrown exception
                // both end at 0, but they log at different levels.
                val dateTime = dto.createTime.parseServerTimeToLocalDateTime()
                if (dateTime != null) {
                    dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                } else {
                    logger.w("ParseServerTimeToLocalDateTime returned null for: ${dto.createTime}")
                    0L
                }
            } catch (e: Exception) {
                logger.e(
                    "Failed to parse createTime: msgId=${dto.msgId}, " +
                        "createTime='${dto.createTime}', error=${e.message}",
                )
                0L
            }
        }

        // Server codes 0 to 4 map to TEXT, JSON, IMAGE, AUDIO and VIDEO. Null and any other code,
        // such as 5, fall back to TEXT. FILE and MIXED are never produced here.
        val contentType = when (dto.contentType) {
            0 -> ChatMessageRecord.ContentType.TEXT
            1 -> ChatMessageRecord.ContentType.JSON
            2 -> ChatMessageRecord.ContentType.IMAGE
            3 -> ChatMessageRecord.ContentType.AUDIO
            4 -> ChatMessageRecord.ContentType.VIDEO
            else -> ChatMessageRecord.ContentType.TEXT
        }

        // The generator gets the role value, not the server id; the server id is kept in recordId
        // and in the metadata instead.
        val id = messageIdGenerator.generateLocalId(dto.roleType)
        // Prepare shared variables
        val originalCreateTime = dto.createTime

        // Carries the server identity and the extra fields that the record constructor call below
        // does not take, for mapMessageToDomain to decode later.
        val metadataJson = buildJsonObject {
            put("recordId", kotlinx.serialization.json.JsonPrimitive(dto.id))
            put("msgId", kotlinx.serialization.json.JsonPrimitive(dto.msgId))
            if (originalCreateTime != null) {
                put("originalCreateTime", kotlinx.serialization.json.JsonPrimitive(originalCreateTime))
            }
            // contentType is stored as a JSON string. When the server omits it, assistant messages
            // default to "1" and all others to "0". mapMessageToDomain strips the quotes, reads
            // "1" as the Int 1, and passes it to ApiMessageContentType.fromValue before parsing
            // rawJson. This default is independent of the record's own contentType, which is TEXT
            // for a null code.
            put("contentType", kotlinx.serialization.json.JsonPrimitive(dto.contentType?.toString() ?: if (dto.roleType == com.landalix.features.chat.domain.entity.MessageRoleType.ASSISTANT.value) "1" else "0"))
            dto.sourceType?.let { put("sourceType", kotlinx.serialization.json.JsonPrimitive(it)) }
            dto.senderName?.let { put("senderName", kotlinx.serialization.json.JsonPrimitive(it)) }
            // Stored as a string of the Double form: a value of 3 is written as "3.0".
            // mapMessageToDomain strips the quotes and reads it back as 3.0.
            dto.pointsDeducted?.let {
                put("pointsDeducted", kotlinx.serialization.json.JsonPrimitive(it.toDouble().toString()))
            }
        }

        // Image URLs become IMAGE references whose ids combine msgId and position, and the voice
        // URL is appended as one VOICE reference. For msgId "m1" with two images and a voice clip,
        // the ids are "m1_image_0", "m1_image_1" and "m1_voice". mapToChatRecord and
        // toChatRecordsPage use the same scheme, so ids match across all three paths.
        val attachmentsRef = mutableListOf<AttachmentReference>()
        dto.imageUrls?.forEachIndexed { index, url ->
            attachmentsRef.add(
                AttachmentReference(
                    type = AttachmentType.IMAGE,
                    fileId = "${dto.msgId}_image_$index",
                    url = url,
                    metadata = null,
                ),
            )
        }
        dto.voiceUrl?.let { url ->
            attachmentsRef.add(
                AttachmentReference(
                    type = AttachmentType.VOICE,
                    fileId = "${dto.msgId}_voice",
                    url = url,
                    metadata = null,
                ),
            )
        }

        // Records built from server history are marked read, synced and successfully sent.
        // syncedAt is the time of this mapping, not a time the server sent.
        return ChatMessageRecord(
            id = id,
            msgId = dto.msgId,
            contextId = dto.contextId,
            content = dto.content ?: "",
            syncedAt = System.currentTimeMillis(),
            senderId = when (dto.roleType) {
                // senderId depends on the role: users get senderName or the literal "user",
                // assistants get agentId, and any other role gets "system".
                MessageRoleType.USER.value -> {
                    dto.senderName ?: "user"
                }
                MessageRoleType.ASSISTANT.value -> {
                    dto.agentId
                }

                else -> {
                    "system"
                }
            },
            contentType = contentType,
            attachmentsRef = if (attachmentsRef.isNotEmpty()) {
                // Serialized only when at least one image or voice reference was collected;
                // otherwise the record has no attachment string.
                AttachmentReferenceParser.serialize(attachmentsRef)
            } else {
                null
            },
            isRead = true,
            isDeleted = false,
            syncStatus = ChatMessageRecord.SyncStatus.SYNCED,
            recordId = dto.id,
            sendStatus = ChatMessageRecord.SendStatus.SUCCESS,
            createdAt = createdAtMillis,
            updatedAt = createdAtMillis,
            metadata = Json.encodeToString(JsonObject.serializer(), metadataJson),
            roleType = dto.roleType,
        )
    }

    /**
     * Turns one streaming chunk into an assistant message that replies to userMessageId. Returns
     * null when the chunk is not marked successful, so callers must skip null results.
     */
    fun mapStreamResponseToAgentMessage(
        dto: ChatStreamResponseDto,
        userMessageId: String,
    ): ChatMessage? {
        if (!dto.success) return null

        // Dialogue and description chunks keep their text. Intimacy and points chunks get a
        // generated label containing the number, defaulting to 0 or 0.0. A type that fromValue
        // does not recognize comes back as null and also keeps the text. Missing text becomes an
        // empty string.
        val messageType = ChatStreamMessageType.fromValue(dto.messageType)
        val contentText = when (messageType) {
            ChatStreamMessageType.DIALOGUE -> dto.message ?: ""
            ChatStreamMessageType.DESCRIPTION -> dto.message ?: ""
            ChatStreamMessageType.INTIMACY_CHANGE -> "亲密度变化: ${dto.intimacyChange ?: 0}"
            ChatStreamMessageType.POINTS_DEDUCTED -> "消耗点数: ${dto.pointsDeducted ?: 0.0}"
            null -> dto.message ?: ""
        }

        // Read once and used for both createdAt and updatedAt, converted from UTC to the default
        // zone.
        val now = Clock.systemUTC().instant()
        val chatTimestamp = now.toKotlinInstant().toLocalDateTime(TimeZone.currentSystemDefault())

        // A new local id on every call, so two chunks never share an id. The metadata msgId falls
        // back to this id when the chunk has none.
        val messageId = messageIdGenerator.generateLocalId(MessageRoleType.ASSISTANT.value)
        // Metadata values keep their native Int and Double types. mapMessageToRecord later
        // persists msgId, intimacyChange and pointsDeducted from them, but not messageType.
        return ChatMessage(
            id = messageId,
            contextId = dto.contextId,
            senderId = dto.agentId?.toString() ?: "",
            roleType = MessageRoleType.ASSISTANT, // assistant role
            content = contentText,
            contentType = MessageContentType.TEXT,
            attachmentsRef = null,
            isRead = false,
            isDeleted = false,
            createdAt = chatTimestamp,
            updatedAt = chatTimestamp,
            replyToMessageId = userMessageId,
            metadata = mapOf(
                "msgId" to (dto.msgId ?: messageId),
                "messageType" to (dto.messageType ?: ""),
                "intimacyChange" to (dto.intimacyChange ?: 0),
                "pointsDeducted" to (dto.pointsDeducted ?: 0.0),
            ),
        )
    }

    /**
     * Only user and assistant records become messages; any other role yields null, and callers
     * filter those out.
     */
    fun mapToChatMessage(record: ChatRecord): ChatMessage? {
        if (record.roleType != MessageRoleType.USER && record.roleType != MessageRoleType.ASSISTANT) {
            return null
        }

        // 添加调试日志
        if (record.roleType == MessageRoleType.ASSISTANT) {
            // Diagnostic output only. For assistant records the whole content is written to the
            // debug log.
            logger.d("Converting ChatRecord to ChatMessage:")
            logger.d("  - roleType: ${record.roleType}")
            logger.d("  - apiContentType: ${record.apiContentType}")
            logger.d("  - content: ${record.content}")
        }

        // Assistant content is parsed, with JSON assumed when the record has no API content type.
        // User content is wrapped as plain text without parsing. parsedContent is therefore set
        // for every message this method returns.
        val parsedContent = if (record.roleType == MessageRoleType.ASSISTANT) {
            val contentType = record.apiContentType ?: ApiMessageContentType.JSON
            MessageContentParser.parseContent(
                record.content,
                contentType,
            )
        } else {
            ParsedContent.Text(record.content)
        }

        // 添加解析后的内容日志
        if (record.roleType == MessageRoleType.ASSISTANT) {
            logger.d("  - parsedContent type: ${parsedContent::class.simpleName}")
            when (parsedContent) {
                is ParsedContent.Replies -> {
                    logger.d("  - replies count: ${parsedContent.replies.size}")
                    parsedContent.replies.forEach { reply ->
                        logger.d("    - reply type: ${reply.type}, content: ${reply.content.take(50)}...")
                    }
                }
                is ParsedContent.Text -> logger.d("  - text content: ${parsedContent.text.take(100)}...")
            }
        }

        val attachmentsRef = record.attachmentsRef
        val metadata = mutableMapOf<String, Any?>()
        metadata["msgId"] = record.msgId
        metadata["recordId"] = record.id
        metadata["agentId"] = record.agentId
        metadata["parsedContent"] = parsedContent
        metadata["pointsDeducted"] = record.pointsDeducted ?: 0.0

        // id is the server record id as text, and both timestamps come from createTime. The
        // metadata holds msgId, recordId, agentId, the parsed content, and pointsDeducted
        // defaulting to 0.0, which are the keys mapMessageToRecord looks for when it writes server
        // ids back.
        return ChatMessage(
            id = record.id.toString(),
            contextId = record.contextId,
            senderId = when (record.roleType) {
                // Users always show as "user" here, whatever senderName the record has; assistants
                // use agentId.
                MessageRoleType.USER -> "user"
                MessageRoleType.ASSISTANT -> record.agentId
                else -> "system"
            },
            roleType = record.roleType,
            sourceType = record.sourceType,
            content = record.content,
            contentType = record.contentType,
            attachmentsRef = attachmentsRef,
            isRead = true,
            isDeleted = false,
            replyToMessageId = null,
            createdAt = record.createTime,
            updatedAt = record.createTime,
            metadata = mapOf(
                "msgId" to record.msgId,
                "recordId" to record.id,
                "agentId" to record.agentId,
                "parsedContent" to parsedContent,
                "pointsDeducted" to (record.pointsDeducted ?: 0.0),
            ),
        )
    }

    /**
     * Builds the domain record straight from a server DTO, without the local id and metadata JSON
     * that mapRecordDtoToEntity produces. Attachments follow the same id scheme.
     */
    fun mapToChatRecord(dto: ChatRecordDto): ChatRecord {
        val attachmentsRef = mutableListOf<AttachmentReference>()
        dto.imageUrls?.forEachIndexed { index, url ->
            attachmentsRef.add(
                AttachmentReference(
                    type = AttachmentType.IMAGE,
                    fileId = "${dto.msgId}_image_$index",
                    url = url,
                    metadata = null,
                ),
            )
        }
        dto.voiceUrl?.let { url ->
            attachmentsRef.add(
                AttachmentReference(
                    type = AttachmentType.VOICE,
                    fileId = "${dto.msgId}_voice",
                    url = url,
                    metadata = null,
                ),
            )
        }

        // contentType is derived from attachments, not from the server code: any image URL makes
        // it IMAGE, otherwise a voice URL makes it AUDIO, otherwise TEXT. The server code goes to
        // apiContentType instead. If parseServerTimeToLocalDateTime returns null or createTime is
        // null, the time falls back to now in the default zone.
        return ChatRecord(
            id = dto.id,
            msgId = dto.msgId,
            contextId = dto.contextId,
            sessionId = dto.sessionId,
            agentId = dto.agentId,
            roleType = MessageRoleType.fromValue(dto.roleType),
            sourceType = MessageSourceType.fromValue(dto.sourceType),
            content = dto.content ?: "",
            contentType = when {
                dto.imageUrls?.isNotEmpty() == true -> MessageContentType.IMAGE
                dto.voiceUrl != null -> MessageContentType.AUDIO
                else -> MessageContentType.TEXT
            },
            apiContentType = ApiMessageContentType.fromValue(dto.contentType),
            attachmentsRef = if (attachmentsRef.isNotEmpty()) {
                AttachmentReferenceParser.serialize(attachmentsRef)
            } else {
                null
            },
            senderName = dto.senderName,
            pointsDeducted = dto.pointsDeducted,
            createTime = dto.createTime?.let {
                // A missing createTime, or one that parseServerTimeToLocalDateTime returns null
                // for, falls back to LocalDateTime().
                it.parseServerTimeToLocalDateTime()
            } ?: kotlinx.datetime.Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
        )
    }

    /**
     * The flat model fields are parsed from the nested strings and fall back to defaults when the
     * group is missing or a value does not parse. For example, a temperature of "abc" or a null
     * group gives 0.8, and aiModelName falls back to a fixed default name. The nested
     * DetailModelSettings keeps the raw strings, defaulting topP to "0.9", frequencyPenalty to
     * "0.0", maxTokens to 2048 and thinkingType to 0. Missing instructions become an empty list,
     * and a missing maximum count becomes 10.
     */
    fun mapToDomainDetailSettings(dto: ChatDetailSettingsDto): ChatDetailSettings {
        return ChatDetailSettings(
            enablePin = dto.enablePin,
            enableNaturalChat = dto.enableNaturalChat,
            enableFullScreen = dto.enableFullScreen,
            enablePointDeductionTips = dto.enablePointDeductionTips,
            enableSavingMode = dto.enableSavingMode,
            aiModelName = dto.modelSettings?.id ?: "gpt-4",
            temperature = dto.modelSettings?.temperature?.toFloatOrNull() ?: 0.8f,
            topP = dto.modelSettings?.topP?.toFloatOrNull() ?: 0.9f,
            frequencyPenalty = dto.modelSettings?.frequencyPenalty?.toFloatOrNull() ?: 0.0f,
            chatBackgroundImgUrl = dto.chatBackgroundImgUrl,
            respondSettingId = dto.respondSettingId,
            modelSettings = dto.modelSettings?.let { settings ->
                DetailModelSettings(
                    id = settings.id,
                    aiProviderId = settings.aiProviderId ?: "",
                    temperature = settings.temperature,
                    topP = settings.topP ?: "0.9",
                    frequencyPenalty = settings.frequencyPenalty ?: "0.0",
                    maxTokens = settings.maxTokens ?: 2048,
                    thinkingType = settings.thinkingType ?: 0,
                )
            },
            chatInstructions = dto.chatInstructions ?: emptyList(),
            bondsSettings = dto.bondsSettings?.let { settings ->
                BondsSettings(
                    myName = settings.myName,
                    ourFirstMeeting = settings.ourFirstMeeting,
                    unforgettableMoments = settings.unforgettableMoments,
                    more = settings.more,
                )
            },
            chatInstructionsMaxCount = dto.chatInstructionsMaxCount ?: 10,
        )
    }

    /**
     * 将 ChatContextByIdResponseDto 转换为 ChatContext
     */
    fun toChatContext(dto: ChatContextByIdResponseDto): ChatContext {
        // Fills whatever the by-id response lacks with fixed values: empty agent id, name and
        // category when absent, a fixed starting intimacy label with value 0, no unread messages,
        // and default settings with natural chat and point-deduction prompts switched on.
        // createdAt and updatedAt are the mapping time, read from the clock twice, so they can
        // differ slightly.
        return ChatContext(
            id = dto.id,
            agentId = dto.mainAgent?.agentId ?: "",
            agentName = dto.mainAgent?.name ?: "",
            agentAvatarUrl = dto.mainAgent?.avatar,
            agentCategory = dto.agentCategoryId ?: "",
            intimacyLevel = "初识",
            intimacyValue = 0,
            lastMessage = dto.lastMessage,
            lastMessageTime = dto.lastMessageTime?.let { it.parseServerTimeToLocalDateTime() },
            unreadCount = 0,
            isPinned = dto.enablePin,
            backgroundImageUrl = null,
            settings = ChatSettings(
                isPinned = dto.enablePin,
                isDialogueOnly = false,
                isNaturalChat = true,
                isFullScreen = false,
                isPointDeductionPrompt = true,
                modelSettings = ModelSettings(),
                memorySettings = MemorySettings(),
            ),
            createdAt = Clock.systemUTC().instant().toKotlinInstant().toLocalDateTime(TimeZone.currentSystemDefault()),
            updatedAt = Clock.systemUTC().instant().toKotlinInstant().toLocalDateTime(TimeZone.currentSystemDefault()),
        )
    }

    /**
     * 将本地 ChatContextRecord 和 AgentRecord 转换为 ChatContext
     */
    fun toChatContextFromLocal(record: ChatContextRecord, agent: AgentRecord?): ChatContext {
        // mainAgentId is turned into text. Without an agent record, the name falls back to "AI
        // Character" and the avatar, background and category are null or empty. Intimacy comes
        // from the stored record, with a default label when it is null. The last message and its
        // time are not taken from the stored record, so both are null. Settings use the same fixed
        // defaults as toChatContext.
        return ChatContext(
            id = record.id,
            agentId = record.mainAgentId.toString(),
            agentName = agent?.name ?: "AI Character",
            agentAvatarUrl = agent?.avatarUrl,
            agentCategory = agent?.category ?: "",
            intimacyLevel = record.intimacyLevel ?: "初识",
            intimacyValue = record.intimacyScore,
            lastMessage = null,
            lastMessageTime = null,
            unreadCount = 0,
            isPinned = record.isPinned,
            backgroundImageUrl = agent?.backgroundImageUrl,
            settings = ChatSettings(
                isPinned = record.isPinned,
                isDialogueOnly = false,
                isNaturalChat = true,
                isFullScreen = false,
                isPointDeductionPrompt = true,
                modelSettings = ModelSettings(),
                memorySettings = MemorySettings(),
            ),
            createdAt = Instant.fromEpochMilliseconds(record.createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
            updatedAt = Instant.fromEpochMilliseconds(record.updatedAt).toLocalDateTime(TimeZone.currentSystemDefault()),
        )
    }

    /**
     * 将 ChatDetailResponseDto 转换为 ChatDetailInfo 领域模型
     */
    fun toChatDetailInfo(dto: ChatDetailResponseDto): ChatDetailInfo {
        // Throws IllegalArgumentException when the response carries no data, so callers must catch
        // it rather than expect a null result.
        val data = dto.data ?: throw IllegalArgumentException("Chat detail data is null")

        // nextLevelScore is the first threshold above the score in list order, or 0 when there is
        // none or configs are null. progressPercentage comes from calculateProgress on the same
        // intimacy data, so both depend on the configs being in ascending order.
        return ChatDetailInfo(
            contextId = data.contextId,
            agent = ChatDetailAgent(
                agentId = data.agent.agentId,
                agentCode = data.agent.agentCode,
                name = data.agent.name,
                avatar = data.agent.avatar,
                scene = data.agent.scene,
                greeting = data.agent.greeting,
                category = data.agent.category?.let {
                    // The category gets its id as text and its name. The remaining three
                    // positional arguments are two empty strings and null.
                    AgentCategoryItem(
                        id = it.id.toString(),
                        name = it.name,
                        "",
                        "",
                        null,
                    )
                },
                customRole = data.agent.customRole,
            ),
            intimacy = IntimacyInfo(
                currentIntimacyId = data.intimacy.currentIntimacyId,
                levelName = data.intimacy.levelName ?: "",
                intimacyScore = data.intimacy.intimacyScore,
                intimacyConfigs = data.intimacy.intimacyConfigs?.map { config ->
                    IntimacyConfig(
                        config.intimacyId,
                        config.levelName,
                        config.levelValue,
                        config.completeValue,
                    )
                } ?: emptyList(),
                nextLevelScore = data.intimacy.intimacyConfigs?.find { it.levelValue > data.intimacy.intimacyScore }?.levelValue ?: 0,
                progressPercentage = calculateProgress(data.intimacy),
            ),
            settings = mapToDomainDetailSettings(data.settings),
        )
    }

    /**
     * 将 ChatRecordsResponseDto 转换为 ChatRecordsPage 领域模型
     */
    fun toChatRecordsPage(dto: ChatRecordsResponseDto): ChatRecordsPage {
        // Null records give an empty page. Null paging data falls back to page 1, total 0, size 50
        // and 1 page.
        val recordsList = dto.records ?: emptyList()
        val data = dto.data

        // 先映射所有必需字段
        val mappedRecords = recordsList.map { recordDto ->
            // Debug: Log contentType for assistant messages
            if (recordDto.roleType == MessageRoleType.ASSISTANT.value) {
                logger.d("Server ChatRecord data:")
                logger.d("  - id: ${recordDto.id}")
                logger.d("  - roleType: ${recordDto.roleType}")
                logger.d("  - contentType from server: ${recordDto.contentType}")
                logger.d("  - content starts with: ${recordDto.content?.take(100)}")
                logger.d(
                    "  - is JSON format: ${recordDto.content?.startsWith("{") == true && recordDto.content?.contains("\"replies\"") == true}",
                )
            }

            // Same attachment id scheme as mapRecordDtoToEntity and mapToChatRecord, built from
            // each record's own msgId.
            val attachmentsRef = mutableListOf<AttachmentReference>()
            recordDto.imageUrls?.forEachIndexed { index, url ->
                attachmentsRef.add(
                    AttachmentReference(
                        type = AttachmentType.IMAGE,
                        fileId = "${recordDto.msgId}_image_$index",
                        url = url,
                        metadata = null,
                    ),
                )
            }
            recordDto.voiceUrl?.let { url ->
                attachmentsRef.add(
                    AttachmentReference(
                        type = AttachmentType.VOICE,
                        fileId = "${recordDto.msgId}_voice",
                        url = url,
                        metadata = null,
                    ),
                )
            }

            // Force correct apiContentType for assistant messages that contain JSON
            val apiContentType = if (recordDto.roleType == MessageRoleType.ASSISTANT.value &&
                recordDto.content?.startsWith("{") == true &&
                recordDto.content?.contains("\"replies\"") == true
            ) {
                // Assistant content that starts with "{" and contains the quoted key replies is
                // treated as JSON whatever code the server sent; for example, content of that
                // shape with a contentType of 0 still yields JSON. All other records use fromValue
                // on the server code.
                logger.d("  - Forcing apiContentType to JSON (was ${recordDto.contentType})")
                ApiMessageContentType.JSON
            } else {
                ApiMessageContentType.fromValue(recordDto.contentType)
            }

            // Same field rules as mapToChatRecord, including the attachment-based contentType and
            // the current-time fallback. The only difference is the forced apiContentType above.
            ChatRecord(
                id = recordDto.id,
                msgId = recordDto.msgId,
                contextId = recordDto.contextId,
                sessionId = recordDto.sessionId,
                agentId = recordDto.agentId,
                roleType = MessageRoleType.fromValue(recordDto.roleType),
                sourceType = MessageSourceType.fromValue(recordDto.sourceType),
                content = recordDto.content ?: "",
                contentType = when {
                    recordDto.imageUrls?.isNotEmpty() == true -> MessageContentType.IMAGE
                    recordDto.voiceUrl != null -> MessageContentType.AUDIO
                    else -> MessageContentType.TEXT
                },
                apiContentType = apiContentType,
                attachmentsRef = if (attachmentsRef.isNotEmpty()) {
                    AttachmentReferenceParser.serialize(attachmentsRef)
                } else {
                    null
                },
                senderName = recordDto.senderName,
                pointsDeducted = recordDto.pointsDeducted,
                createTime = recordDto.createTime?.let { it.parseServerTimeToLocalDateTime() }
                    ?: kotlinx.datetime.Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
            )
        }

        // hasMore is true whenever this page mapped at least one record, regardless of current,
        // pages or total, so only an empty page reports false.
        return ChatRecordsPage(
            current = data?.current ?: 1,
            total = data?.total ?: 0L,
            size = data?.size ?: 50,
            records = mappedRecords,
            pages = dto.data?.pages ?: 1,
            hasMore = mappedRecords.isNotEmpty(),
        )
    }

    /**
     * 将 ChatRecordsQuery 转换为 ChatRecordsRequestDto
     */
    fun toChatRecordsRequestDto(query: ChatRecordsQuery): ChatRecordsRequestDto {
        // A null or empty agentId is sent as null, and lastRecordId is sent as startId.
        return ChatRecordsRequestDto(
            startId = query.lastRecordId,
            pageSize = query.pageSize,
            agentId = if (query.agentId?.isNotEmpty() == true) query.agentId else null,
            contextId = query.contextId,
        )
    }

    /**
     * 将 ChatDetailSettings 转换为 ChatSettingsSetRequestDto
     */
    fun toChatSettingsSetRequestDto(
        contextId: String,
        settings: ChatDetailSettings,
    ): ChatSettingsSetRequestDto {
        // respondSettingId is sent in its string form. The bonds first-meeting text is sent under
        // both firstMeeting and ourFirstMeeting. When nested model settings exist, they are sent
        // with topP and frequencyPenalty defaulting to "0.9" and "0.0". Otherwise the request is
        // built from the flat fields, so a temperature of 0.8f is sent as "0.8", with thinkingType
        // 0.
        return ChatSettingsSetRequestDto(
            contextId = contextId,
            enablePin = settings.enablePin,
            respondSettingId = settings.respondSettingId.toString(),
            enableNaturalChat = settings.enableNaturalChat,
            enableFullScreen = settings.enableFullScreen,
            enablePointDeductionTips = settings.enablePointDeductionTips,
            enableSavingMode = settings.enableSavingMode,
            chatInstructions = settings.chatInstructions,
            bondsSettings = settings.bondsSettings?.let { bonds ->
                BondsSettingsRequestDto(
                    myName = bonds.myName,
                    firstMeeting = bonds.ourFirstMeeting,
                    ourFirstMeeting = bonds.ourFirstMeeting,
                    unforgettableMoments = bonds.unforgettableMoments,
                    more = bonds.more,
                )
            },
            chatInstructionsMaxCount = settings.chatInstructionsMaxCount,
            chatBackgroundImgUrl = settings.chatBackgroundImgUrl,
            modelSettings = settings.modelSettings?.let { model ->
                ModelSettingsRequestDto(
                    id = model.id,
                    temperature = model.temperature,
                    topP = model.topP ?: "0.9",
                    frequencyPenalty = model.frequencyPenalty ?: "0.0",
                    thinkingType = model.thinkingType,
                )
            } ?: ModelSettingsRequestDto(
                id = settings.aiModelName,
                temperature = settings.temperature.toString(),
                topP = settings.topP.toString(),
                frequencyPenalty = settings.frequencyPenalty.toString(),
                thinkingType = 0,
            ),
        )
    }
}
