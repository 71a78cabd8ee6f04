/*
 * Pulls chat records from the server in pages and writes them into the local message table,
 * downloading remote attachments along the way. Each public sync method picks a cursor, either a
 * record id passed in or one read from the DAO. It then calls getChatRecords through
 * executeWithRetry, hands each page to saveRecordsToLocal, and moves the cursor to the last
 * record's id. saveRecordsToLocal switches to the IO dispatcher and runs processBatch, which
 * inserts unknown records and merges server metadata into known ones, dropping to a per-record
 * path if the batch write fails. All sync methods write the same syncState flow, so when calls
 * overlap, the last write wins.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.core.storage.api.AttachmentType
import com.landalix.core.storage.api.FileCategory
import com.landalix.core.storage.api.FileManager
import com.landalix.features.chat.data.api.ChatApi
import com.landalix.features.chat.data.dto.ChatRecordDto
import com.landalix.features.chat.data.dto.ChatRecordsRequestDto
import com.landalix.features.chat.data.dto.SortOrder
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.data.mapper.ChatMapper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * 聊天消息同步管理器
 *
 * 处理聊天记录的分页加载、双向同步和状态跟踪。
 * 设计原则：
 * - 统一接口，HTTP请求和数据持久化无缝衔接
 * - 错误重试机制
 * - 防冲突检查机制，避免重复同步
 * - 智能合并：本地不存在→插入，存在→合并metadata
 *
 * 功能：
 * - 双向分页同步（向前/向后）
 * - 带重试机制的网络请求
 * - 记录转换为实体
 * - 批量保存记录（先批量处理，失败后逐条处理）
 */
@Singleton
class ChatMessageSyncManager @Inject constructor(
    private val chatApi: ChatApi,
    private val chatMessageDao: ChatMessageDao,
    private val chatMapper: ChatMapper,
    private val logger: Logger,
    private val i18n: I18nProvider,
    private val fileManager: FileManager
) {

    /** 同步状态流 */
    private val _syncState = MutableStateFlow<SyncState>(SyncState.Idle)
    /**
     * Read-only view of the shared state. It starts as Idle. syncNewerMessages and
     * syncOlderMessages set Syncing(0f), the paging loops update the progress, and each public
     * sync ends in Success or Error. getFirstPage never touches it, and performFullSync only sets
     * the final Success or Error.
     */
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()

    /** 同步互斥锁 */
    private val syncMutex = Mutex()

    /** 批量大小 */
    private val BATCH_SIZE = 50

    /** 内存中最大消息数量 */
    private val MAX_MEMORY_MESSAGES = 500

    /**
     * 下载并保存附件文件到本地
     * @param url 文件URL
     * @param fileName 文件名
     * @param category 文件分类
     * @return 本地路径
     */
    private suspend fun downloadAndSave(
        url: String,
        fileName: String,
        category: FileCategory
    ): String? {
        // Every failure, whether a bad URL, an HTTP error or a write error inside saveFile, is
        // turned into null. The caller reads null as "keep the remote URL", so a failed download
        // never aborts the message.
        return try {
            // 在IO线程打开连接
            val connection = withContext(Dispatchers.IO) {
                // openConnection does not send the request. The network exchange happens when
                // inputStream is read below, which stays on the caller's dispatcher;
                // saveRecordsToLocal already runs this on Dispatchers.IO.
                java.net.URL(url).openConnection() as java.net.HttpURLConnection
            }

            // use closes the stream even if saveFile throws. The returned String is whatever local
            // path FileManager reports for the saved file.
            connection.inputStream.use { stream ->
                fileManager.saveFile(stream, fileName, category)
            }
        } catch (e: Exception) {
            // The log keeps the URL so a failed download can be matched to the attachment that
            // still points at the server.
            logger.w("⚠️ 下载附件失败，保留远端URL: $url, error=${e.message}")
            null
        }
    }
    
    /**
     * 执行带重试机制的网络请求
     */
    private suspend fun <T> executeWithRetry(
        maxRetries: Int = 3,
        delayMs: Long = 1000,
        block: suspend () -> T
    ): T {
        // Holds the most recent failure so the final throw reports the real cause and not a
        // generic one.
        var lastException: Exception? = null
        repeat(maxRetries) { attempt ->
            try {
                // repeat is inline, so this return leaves executeWithRetry itself on the first
                // success and skips the remaining attempts.
                return block()
            } catch (e: CancellationException) {
                // CancellationException 必须重新抛出，不能被捕获
                throw e
            } catch (e: Exception) {
                lastException = e
                // The wait grows linearly and happens only between attempts. With the defaults of
                // 3 tries and 1000 ms, a call that always fails waits 1000 ms after try 0 and 2000
                // ms after try 1, then throws right after try 2.
                if (attempt < maxRetries - 1) {
                    delay(delayMs * (attempt + 1))
                }
            }
        }
        // The fallback Exception is reached only when maxRetries is 0 or less, because block never
        // ran and lastException stayed null.
        throw lastException ?: Exception("Unknown error after $maxRetries retries")
    }

    /**
     * 本地化附件 URL：远端附件下载后替换为本地路径，本地附件保持不变
     */
    private suspend fun localizeAttachments(entity: ChatMessageRecord): ChatMessageRecord {
        // No attachment reference means nothing to download, so the entity is returned unchanged
        // and no serialize round trip happens.
        val attachmentsRef = entity.attachmentsRef ?: return entity
        
        logger.d("🔍 开始本地化附件: msgId=${entity.msgId}, attachmentsRef=$attachmentsRef")
        
        // 解析附件引用
        val parsed = AttachmentReferenceParser.parse(attachmentsRef)
        
        // An unparseable or empty reference is also returned as it was, so the stored string is
        // never replaced by an empty serialization.
        if (parsed.isEmpty()) {
            logger.w("⚠️ 解析附件引用为空: attachmentsRef=$attachmentsRef")
            return entity
        }
        
        logger.d("📎 解析到 ${parsed.size} 个附件引用")

        // Refs are handled one by one in order, so downloads are sequential. The result list keeps
        // the same order and size as the parsed list, with only the url of each successfully
        // downloaded ref replaced.
        val localized = parsed.map { ref ->
            val isRemote = ref.url.startsWith("http://") || ref.url.startsWith("https://")
            logger.d("  处理附件: type=${ref.type}, url=${ref.url}, isRemote=$isRemote")
            
            // A ref counts as remote only if its URL starts with the http or https scheme.
            // Anything else is treated as an existing local path and left alone.
            if (isRemote) {
                // 根据附件类型选择下载目录
                val (category, extension) = when (ref.type) {
                    // This when is an expression, so the compiler requires a branch for every
                    // AttachmentType. Adding a type means choosing its folder and extension here.
                    // The extension is fixed per type and is not taken from the URL.
                    AttachmentType.IMAGE -> FileCategory.IMAGES to ".jpg"
                    AttachmentType.VOICE -> FileCategory.AUDIOS to ".m4a"
                    AttachmentType.VIDEO -> FileCategory.VIDEOS to ".mp4"
                    AttachmentType.DOCUMENT -> FileCategory.DOCUMENTS to ".bin"
                }
                
                // The file is named from fileId plus the type's extension, so an attachment with
                // fileId abc of type VOICE is saved as abc.m4a under AUDIOS.
                val localPath = downloadAndSave(
                    url = ref.url,
                    fileName = "${ref.fileId}$extension",
                    category = category
                )
                
                if (localPath != null) {
                    logger.d("📥 附件已本地化: fileId=${ref.fileId}, path=$localPath")
                    // Only the url changes; type and fileId are kept, so the serialized reference
                    // still describes the same attachment.
                    ref.copy(url = localPath)
                } else {
                    // 下载失败，保留远端URL
                    ref
                }
            } else {
                // 已经是本地文件，不需要处理
                logger.d("  跳过本地附件: ${ref.url}")
                ref
            }
        }

        // The reference string is rebuilt from the mixed list, so one message can hold local paths
        // for downloads that worked and remote URLs for those that failed.
        return entity.copy(
            attachmentsRef = AttachmentReferenceParser.serialize(localized)
        )
    }

    /**
     * 处理单批次记录
     *
     * @param records API返回的记录列表
     * @param sortOrder 排序顺序（DESC返回倒序，ASC返回正序）
     */
    private suspend fun processBatch(records: List<ChatRecordDto>, sortOrder: SortOrder) {
        /**
         * 处理后的单条记录
         * @property record 处理后的记录
         * @property isNew 是否是新消息（需要插入）
         */
        data class ProcessedRecord(
            val record: ChatMessageRecord,
            val isNew: Boolean
        )

        // The whole batch is assumed to belong to the first record's context. That value is later
        // used for the message count. An empty list returns here with no DB work and no log.
        val contextId = records.firstOrNull()?.contextId
        if (contextId == null) {
            return
        }

        try {
            // Tracks the createdAt of the last new record written in this batch, real or
            // substituted. Records that already exist locally do not update it.
            var lastValidTime: Long? = null

            // Each record is resolved on its own. An exception for one record is logged and turns
            // it into null, so mapIndexedNotNull drops it and the rest of the batch continues.
            val processed = records.mapIndexedNotNull { index, dto ->
                try {
                    // A message is identified locally by msgId, roleType and contextId together,
                    // not by the server record id. This lookup decides whether the record is
                    // inserted or merged.
                    val existing = chatMessageDao.findByMsgIdAndRoleType(
                        dto.msgId, dto.roleType, dto.contextId
                    )

                    if (existing == null) {
                        // A null content is replaced with an empty string before mapping, so the
                        // mapper and the inserted row never see null content for a new message.
                        val safeDto = if (dto.content == null) dto.copy(content = "") else dto

                        try {
                            // 本地不存在：直接插入（附件URL本地化）
                            val entity = chatMapper.mapRecordDtoToEntity(safeDto)
                            val localizedEntity = localizeAttachments(entity)

                            // 时间戳刚性防护：如果解析失败为0，使用相邻消息时间推断
                            val fixedEntity = if (localizedEntity.createdAt == 0L) {
                                // A createdAt of 0 is treated as a failed time parse. A substitute
                                // time is derived so the message still sorts near its neighbours
                                // in the page.
                                logger.w("⚠️ Time parse failed for msgId=${localizedEntity.msgId}, sortOrder=$sortOrder, using fallback based on last valid timestamp")

                                // 使用上一条有效消息的时间
                                val fallbackTime = when {
                                    // When an earlier record in this page had a time, the new time
                                    // is placed one second past it in the page's direction. In
                                    // DESC order, a previous createdAt of 50000 gives 49000; in
                                    // ASC order it gives 51000.
                                    lastValidTime != null -> {
                                        when (sortOrder) {
                                            // The !! is needed because lastValidTime is a captured
                                            // var that the compiler cannot smart-cast, even though
                                            // this branch already checked it for null.
                                            SortOrder.DESC -> lastValidTime!! - 1000L  // 倒序时间递减
                                            SortOrder.ASC -> lastValidTime!! + 1000L   // 正序时间递增
                                        }
                                    }
                                    // 没有有效时间，使用当前时间倒推
                                    sortOrder == SortOrder.ASC ->
                                        System.currentTimeMillis() - 86400000L * 30 + (index * 1000L)
                                    else ->
                                        System.currentTimeMillis() - (index * 1000L)
                                }

                                // createdAt and updatedAt both get the substitute value, so the
                                // row does not carry a zero updatedAt next to a derived createdAt.
                                localizedEntity.copy(
                                    createdAt = fallbackTime,
                                    updatedAt = fallbackTime
                                ).also {
                                    // The substitute becomes the anchor for the next record. Three
                                    // broken DESC timestamps after a valid 50000 therefore come
                                    // out as 49000, 48000 and 47000.
                                    lastValidTime = fallbackTime
                                }
                            } else {
                                // A valid timestamp resets the anchor, so later substitutes follow
                                // the real time nearest to them in the page.
                                lastValidTime = localizedEntity.createdAt
                                localizedEntity
                            }

                            // New records go to the insert list; they are not written to the
                            // database one at a time.
                            ProcessedRecord(fixedEntity, true)
                        } catch (e: Exception) {
                            logger.e("❌ Failed to map record to entity: msgId=${dto.msgId}, error=${e.message}", e)
                            // The rethrow lands in the per-record catch below, so a mapping
                            // failure drops only this record and does not switch the batch to the
                            // fallback path.
                            throw e
                        }
                    } else {
                        // 本地已存在：只合并metadata
                        val serverEntity = chatMapper.mapRecordDtoToEntity(dto)

                        // 更新合并后的记录，但保留原有的createdAt/updatedAt
                        val mergedRecord = existing.copy(
                            recordId = dto.id,
                            syncStatus = ChatMessageRecord.SyncStatus.SYNCED,
                            metadata = serverEntity.metadata
                        )

                        // Only id, recordId and metadata of this merged copy are used later; they
                        // are passed to mergeMetadata. The local content and timestamps are never
                        // overwritten by server values.
                        ProcessedRecord(mergedRecord, false)
                    }
                } catch (e: Exception) {
                    logger.e("Failed to process record: msgId=${dto.msgId}, error=${e.message}", e)
                    logger.e("Stack trace:", e)
                    // Returning null here removes the record from the processed list.
                    null
                }
            }

            // The records are split into two groups so that all new rows can be written in one
            // insertMessages call, while existing rows are updated one by one.
            val toInsert = mutableListOf<ChatMessageRecord>()
            // Each merge entry is the local row id, the server record id, and the server metadata.
            val toMerge = mutableListOf<Triple<String, String?, String?>>() // (localId, recordId, metadata)
            processed.forEach { item ->
                if (item.isNew) {
                    toInsert.add(item.record)
                } else {
                    // item.record.id is the id of the existing local row, carried over by copy, so
                    // mergeMetadata targets that row.
                    toMerge.add(Triple(item.record.id, item.record.recordId, item.record.metadata))
                }
            }

            // 批量写入本地数据库
            if (toInsert.isEmpty()) {
                logger.d("⚠️ No new messages to insert")
            } else {
                logger.d("🔵 Attempting to insert ${toInsert.size} new messages to DB")
                toInsert.forEach { entity ->
                    logger.d("  - Message ID: ${entity.id}, msgId: ${entity.msgId}, roleType: ${entity.roleType}")
                    // 打印完整字段内容
                    logger.d("    📝 完整字段内容:")
                    logger.d("      - id: ${entity.id}")
                    logger.d("      - recordId: ${entity.recordId}")
                    logger.d("      - msgId: ${entity.msgId}")
                    logger.d("      - contextId: ${entity.contextId}")
                    logger.d("      - content: ${entity.content.take(100)}${if (entity.content.length > 100) "..." else ""}")
                    logger.d("      - senderId: ${entity.senderId}")
                    logger.d("      - contentType: ${entity.contentType}")
                    logger.d("      - isRead: ${entity.isRead}")
                    logger.d("      - isDeleted: ${entity.isDeleted}")
                    logger.d("      - sendStatus: ${entity.sendStatus}")
                    logger.d("      - createdAt: ${entity.createdAt}")
                    logger.d("      - updatedAt: ${entity.updatedAt}")
                    logger.d("      - syncStatus: ${entity.syncStatus}")
                    logger.d("      - syncedAt: ${entity.syncedAt}")
                    logger.d("      - metadata: ${entity.metadata?.take(200)}${if ((entity.metadata?.length ?: 0) > 200) "..." else ""}")
                    logger.d("      - roleType: ${entity.roleType}")
                }
                try {
                    // One call for all new rows. If it throws, the rethrow below sends the whole
                    // batch to the fallback path in the outer catch.
                    chatMessageDao.insertMessages(toInsert)
                    logger.d("✅ Successfully called insertMessages for ${toInsert.size} messages")
                    chatMessageDao.getMessageCount(contextId)
                } catch (e: Exception) {
                    logger.e("❌ Failed to insert messages", e)
                    // Rethrowing here triggers the outer fallback. There, every dto of the batch
                    // is processed again, including the ones that were merged or dropped above.
                    throw e
                }
            }
            if (toMerge.isNotEmpty()) {
                logger.d("🔶 Merging metadata for ${toMerge.size} existing messages")
            }
            // Merge failures are isolated per row: a failed update is logged and the next one
            // still runs, so one bad row never reaches the fallback path.
            toMerge.forEach { (localId, recordId, metadata) ->
                try {
                    chatMessageDao.mergeMetadata(localId, recordId, metadata)
                } catch (e: Exception) {
                    logger.e("Failed to merge metadata for message: $localId", e)
                }
            }
            if (toMerge.isNotEmpty()) {
                logger.d("✅ Merged metadata for ${toMerge.size} existing messages")
            }
            if (toInsert.isEmpty() && toMerge.isEmpty()) {
                logger.w("⚠️ No valid records to save after processing")
            }
        } catch (e: Exception) {
            // The fallback runs only when an exception escapes the batch path, which in practice
            // means the bulk insert failed. It repeats the lookup for each dto and writes rows one
            // at a time.
            logger.e("❌ Failed to save records batch", e)
            // 失败后降级为逐条处理
            records.forEach { dto ->
                try {
                    // The existence check is done again because the state may have changed since
                    // the first pass, for example if part of the bulk insert was applied.
                    val existing = chatMessageDao.findByMsgIdAndRoleType(
                        dto.msgId, dto.roleType, dto.contextId
                    )
                    if (existing == null) {
                        logger.d("Inserting new message from server: msgId=${dto.msgId}")
                        // 处理 null content 和附件URL本地化
                        val safeDto = if (dto.content == null) dto.copy(content = "") else dto
                        val entity = chatMapper.mapRecordDtoToEntity(safeDto)
                        // A failed attachment download here falls back to the unlocalized entity
                        // instead of skipping the message. Unlike the batch path, the mapper's
                        // timestamps are written unchanged.
                        val localizedEntity = try {
                            localizeAttachments(entity)
                        } catch (e: Exception) {
                            entity
                        }
                        // This writes a single row; a failure lands in the catch below and affects
                        // only this dto.
                        chatMessageDao.insertMessage(localizedEntity)
                    } else {
                        logger.d("Merging metadata for existing message: msgId=${dto.msgId}")
                        try {
                            val serverEntity = chatMapper.mapRecordDtoToEntity(dto)
                            // The merge here reads the server id from the dto directly, matching
                            // the batch path where recordId came from dto.id.
                            chatMessageDao.mergeMetadata(existing.id, dto.id, serverEntity.metadata)
                        } catch (e: Exception) {
                            logger.e("Failed to merge metadata for message: ${existing.id}", e)
                        }
                    }
                } catch (e: Exception) {
                    // The last safety net: any failure on one record is logged with its
                    // identifiers and the loop moves on, so no exception leaves processBatch from
                    // this path.
                    logger.e("❌ Failed to save single record: recordId=${dto.id}, msgId=${dto.msgId}, roleType=${dto.roleType}", e)
                }
            }
        }
    }

    /**
     * 批量保存记录到本地（在IO线程处理）
     */
    suspend fun saveRecordsToLocal(records: List<ChatRecordDto>, sortOrder: SortOrder = SortOrder.DESC) = withContext(Dispatchers.IO) {
        // Public entry that moves processBatch onto Dispatchers.IO. Every paging loop in this
        // class calls it, so batch processing and attachment downloads run on IO.
        processBatch(records, sortOrder)
    }

    /**
     * 防冲突同步（正序）- 同步新消息
     */
    private suspend fun syncWithAscOrder(
        contextId: String,
        agentId: String?,
        sessionId: String?,
        startId: String,
        pageSize: Int
    ): Int {
        // 防御性检查：确保contextId不为空
        require(contextId.isNotBlank()) { "contextId is required and cannot be blank" }
        // Counts the records received across all pages, including ones that processBatch later
        // dropped or merged.
        var totalFetched = 0
        // The cursor starts at the caller's record id and then follows the last record of each ASC
        // page, so each request asks for records after the newest one already saved.
        var lastProcessedId: String? = startId

        // The loop also stops on an empty page, a request that failed after retries, an
        // unsuccessful response, or a page whose last record has no id.
        while (coroutineContext.isActive) {
            val response = try {
                // Each page gets up to three attempts. A final failure ends the loop with the
                // count so far instead of throwing, so the caller still reports success.
                executeWithRetry {
                    chatApi.getChatRecords(
                        ChatRecordsRequestDto(
                            startId = lastProcessedId,
                            pageSize = pageSize,
                            sortOrder = SortOrder.ASC.value,
                            agentId = agentId,
                            contextId = contextId,
                            sessionId = sessionId
                        )
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e("❌ Network request failed after retries", e)
                break
            }

            // Both the HTTP status and the body's success flag must be positive; anything else
            // goes to the error branch, which logs and stops.
            if (response.isSuccessful && response.body()?.success == true) {
                val data = response.body()?.data
                // A missing data object or record list is read as an empty page, which ends the
                // sync normally.
                val records = try {
                    data?.records ?: emptyList()
                } catch (e: Exception) {
                    logger.e("❌ Failed to parse response data", *arrayOf<Any>(e))
                    emptyList()
                }

                if (records.isNotEmpty()) {
                    logger.i("Sync: received ${records.size} records")
                }

                // An empty page is the normal end of the newer-messages sync.
                if (records.isEmpty()) {
                    break
                }

                // Checked again after the network call so that a page received after cancellation
                // is not written to the database.
                if (!coroutineContext.isActive) {
                    logger.d("🛑 Sync cancelled during processing")
                    break
                }

                // ASC is passed so that substitute timestamps in this page increase record by
                // record.
                saveRecordsToLocal(records, SortOrder.ASC)
                totalFetched += records.size

                // Progress is the share of the server total received so far. With 50 records
                // received and a total of 200, it is 0.25. When total is missing, the divisor is
                // 1, so the value becomes the raw record count.
                val progress = totalFetched.toFloat() / (data?.total?.toFloat() ?: 1f)
                _syncState.value = SyncState.Syncing(progress)

                // The last record of an ASC page is the newest one, so it becomes the cursor for
                // the next page.
                lastProcessedId = records.lastOrNull()?.id ?: break
            } else {
                val errorBody = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    "Unable to read error body"
                }
                logger.e("❌ API call failed: code=${response.code()}, error=$errorBody")
                // A rejected response ends the loop without throwing. The records already saved
                // stay, and the caller returns their count as a success.
                break
            }
        }

        // The count of records received is returned to syncNewerMessages, which publishes it as
        // Success.
        return totalFetched
    }

    /**
     * 防冲突同步（倒序）- 同步历史消息
     */
    private suspend fun syncWithDescOrder(
        contextId: String,
        agentId: String?,
        sessionId: String?,
        startId: String?,
        pageSize: Int,
        isInitial: Boolean
    ): Int {
        // 防御性检查：确保contextId不为空
        require(contextId.isNotBlank()) { "contextId is required and cannot be blank" }

        var totalFetched = 0
        // A null startId is passed through unchanged, so the first request has no cursor.
        var currentId = startId
        // The page size can grow during an initial sync; the caller's value is used only for the
        // first request.
        var actualPageSize = pageSize

        while (coroutineContext.isActive) {
            val response = try {
                executeWithRetry {
                    chatApi.getChatRecords(
                        ChatRecordsRequestDto(
                            startId = currentId,
                            pageSize = actualPageSize,
                            sortOrder = SortOrder.DESC.value,
                            agentId = agentId,
                            contextId = contextId,
                            sessionId = sessionId
                        )
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e("❌ Network request failed after retries", e)
                break
            }

            if (response.isSuccessful && response.body()?.success == true) {
                val data = response.body()?.data
                val records = try {
                    data?.records ?: emptyList()
                } catch (e: Exception) {
                    logger.e("❌ Failed to parse response data", *arrayOf<Any>(e))
                    emptyList()
                }

                if (records.isNotEmpty()) {
                    logger.i("Sync: received ${records.size} records")
                }

                if (records.isEmpty()) {
                    break
                }

                if (!coroutineContext.isActive) {
                    logger.d("🛑 Sync cancelled during processing")
                    break
                }

                saveRecordsToLocal(records, SortOrder.DESC)
                totalFetched += records.size

                val progress = totalFetched.toFloat() / (data?.total?.toFloat() ?: 1f)
                _syncState.value = SyncState.Syncing(progress)

                // On an initial sync that started at 50, every page after the first asks for 100
                // records. Any other starting size is kept for all pages.
                if (isInitial && actualPageSize == 50) {
                    actualPageSize = 100
                }

                // The last record of a DESC page is the oldest one, so the next request continues
                // further back in history.
                currentId = records.lastOrNull()?.id ?: break

                // Non-initial calls stop after one page. syncOlderMessages passes false, so each
                // call loads at most one page of history.
                if (!isInitial) {
                    logger.d("📋 Pull refresh completed with $totalFetched messages")
                    break
                }
            } else {
                val errorBody = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    "Unable to read error body"
                }
                logger.e("❌ API call failed: code=${response.code()}, error=$errorBody")
                break
            }
        }

        return totalFetched
    }

    /**
     * 获取首次加载的前100条数据及总数
     */
    suspend fun getFirstPage(
        contextId: String,
        agentId: String?,
        sessionId: String?
    ): Result<Pair<List<ChatRecordDto>, Int>> {
        // The first page is fetched and returned but not saved locally. The caller decides what to
        // do with the records.
        return try {
            val response = executeWithRetry {
                chatApi.getChatRecords(
                    ChatRecordsRequestDto(
                        startId = null,
                        pageSize = 100,
                        sortOrder = SortOrder.DESC.value,
                        agentId = agentId,
                        contextId = contextId,
                        sessionId = sessionId
                    )
                )
            }

            if (response.isSuccessful && response.body()?.success == true) {
                val data = response.body()?.data
                val records = data?.records ?: emptyList()
                // The server total is narrowed from Long to Int, and a missing total is reported
                // as 0.
                Result.Success(Pair(records, data?.total?.toInt() ?: 0))
            } else {
                logger.e("❌ First page request failed")
                Result.Error(SiyaException.NetworkException.UnknownNetworkError("Failed to get first page"))
            }
        } catch (e: Exception) {
            logger.e("❌ Failed to get first page", e)
            // Failures are returned as Result.Error instead of thrown, and syncState is left
            // unchanged.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * 全量同步
     *
     * 降序获取全量数据，每批100条
     */
    suspend fun performFullSync(
        contextId: String,
        agentId: String?,
        sessionId: String?,
        onProgress: (processed: Int, total: Int) -> Unit = { _, _ -> }
    ): Result<Int> {
        // A blank contextId throws before the try, so the caller gets an IllegalArgumentException
        // instead of Result.Error, and syncState does not change.
        require(contextId.isNotBlank()) { "contextId is required and cannot be blank" }
        return try {
            logger.d("🔄 Starting full sync for context: $contextId")
            
            var totalProcessed = 0
            var totalCount = 0L
            var startId: String? = null
            var hasMore = true
            
            // The loop ends on an empty page, a page shorter than 100, an unsuccessful response,
            // or cancellation.
            while (hasMore && coroutineContext.isActive) {
                val response = executeWithRetry {
                    chatApi.getChatRecords(
                        ChatRecordsRequestDto(
                            startId = startId,
                            pageSize = 100,
                            sortOrder = SortOrder.DESC.value,
                            agentId = agentId,
                            contextId = contextId,
                            sessionId = sessionId
                        )
                    )
                }
                
                if (response.isSuccessful && response.body()?.success == true) {
                    val data = response.body()?.data
                    val records = data?.records ?: emptyList()
                    // The total is refreshed from each page, so onProgress always reports the most
                    // recent server count.
                    totalCount = data?.total ?: 0L
                    
                    // continue returns to the loop condition, which is now false, so the sync ends
                    // without saving anything for this page.
                    if (records.isEmpty()) {
                        hasMore = false
                        continue
                    }
                    
                    // 保存到本地
                    saveRecordsToLocal(records, SortOrder.DESC)
                    
                    totalProcessed += records.size
                    onProgress(totalProcessed, totalCount.toInt())
                    
                    // The oldest record of this DESC page becomes the cursor for the next, older
                    // page.
                    startId = records.last().id
                    // 检查是否还有更多
                    if (records.size < 100) {
                        // A page shorter than the requested 100 is taken as the end of history. A
                        // history of 250 records therefore needs three requests: 100, 100, then
                        // 50.
                        hasMore = false
                    }
                    // Pauses 100 ms between pages. The pause also gives cancellation a chance to
                    // stop the loop.
                    delay(100)
                    
                    logger.d("📦 Full sync progress: $totalProcessed/$totalCount")
                } else {
                    logger.e("❌ Full sync request failed")
                    // An unsuccessful response ends the loop, but the code below still reports
                    // Success with the records saved so far. Only an exception produces the Error
                    // state.
                    break
                }
            }
            
            logger.d("✅ Full sync completed: $totalProcessed messages")
            // Only the final state is published here; performFullSync reports progress through
            // onProgress, not syncState.
            _syncState.value = SyncState.Success(totalProcessed)

            Result.Success(totalProcessed)
        } catch (e: CancellationException) {
            logger.d("⏸️ Full sync cancelled")
            throw e
        } catch (e: Exception) {
            logger.e("❌ Full sync failed", e)
            _syncState.value = SyncState.Error(e.message ?: "Full sync failed")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * 同步新消息（正序同步）
     * 从最新记录之后同步
     * @param contextId 上下文ID，不能为空
     */
    suspend fun syncNewerMessages(
        contextId: String,
        agentId: String?,
        sessionId: String?,
        fromRecordId: String? = null
    ): Result<Int> {
        // 防御性检查：确保contextId不为空
        require(contextId.isNotBlank()) { "contextId is required and cannot be blank" }
        return try {
            _syncState.value = SyncState.Syncing(0f)

            // An explicit record id takes priority over the newest record id stored locally for
            // this context.
            val startId = fromRecordId ?: chatMessageDao.getLatestRecordId(contextId)

            // With no cursor, nothing is requested and the sync reports Success with 0. Newer
            // messages are fetched only after some record id exists locally or is passed in.
            val totalSynced = if (startId != null) {
                syncWithAscOrder(contextId, agentId, sessionId, startId, 50)
            } else {
                0
            }

            // Success carries the number of records received, not the number of rows actually
            // inserted.
            _syncState.value = SyncState.Success(totalSynced)
            Result.Success(totalSynced)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e("❌ Sync newer messages failed", e)
            _syncState.value = SyncState.Error(e.message ?: i18n.getString(R.string.chat_sync_failed))
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * 同步历史消息（倒序同步）
     * 从最旧记录之前同步
     * @param contextId 上下文ID，不能为空
     */
    suspend fun syncOlderMessages(
        contextId: String,
        agentId: String?,
        sessionId: String?
    ): Result<Int> {
        // 防御性检查：确保contextId不为空
        require(contextId.isNotBlank()) { "contextId is required and cannot be blank" }
        return try {
            _syncState.value = SyncState.Syncing(0f)

            // This may be null when the context has no local records; it is passed through as the
            // request's startId.
            val oldestId = chatMessageDao.getOldestRecordId(contextId)
            val totalSynced = syncWithDescOrder(contextId, agentId, sessionId, oldestId, 50, false)

            // 防重复同步检查：如果oldestId没有变化但拉取到了数据，说明可能有重复同步
            val newOldestId = chatMessageDao.getOldestRecordId(contextId)
            // The oldest id is compared before and after the sync. An unchanged id despite
            // received records only produces a warning; the result is still Success.
            if (oldestId == newOldestId && totalSynced > 0) {
                logger.w("⚠️ Possible duplicate sync detected: oldestId unchanged but got $totalSynced records")
            }

            _syncState.value = SyncState.Success(totalSynced)
            Result.Success(totalSynced)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e("❌ Sync older messages failed", e)
            _syncState.value = SyncState.Error(e.message ?: i18n.getString(R.string.chat_sync_failed))
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * 同步状态
     */
    sealed class SyncState {
        /**
         * The initial value of syncState before any sync runs.
         */
        object Idle : SyncState()
        /**
         * progress is received records divided by the server total; see the paging loops for how
         * it is computed.
         */
        data class Syncing(val progress: Float) : SyncState()
        /**
         * messageCount is the number of records received from the server in that run.
         */
        data class Success(val messageCount: Int) : SyncState()
        /**
         * message is the exception text, or a localized fallback string when the exception had
         * none.
         */
        data class Error(val message: String) : SyncState()
    }
}
