/*
 * Loads a chat context's history into the local database and publishes sync status. initializeChat
 * picks a full sync when the local store is empty, or an incremental sync from the newest stored
 * record otherwise, and hands network work to ChatMessageSyncManager. A full sync saves the first
 * page before returning, then pages through the rest in a background IO scope when the server
 * total exceeds that page. Two sets prevent overlapping work per context: one for the duration of
 * initializeChat, one until the background job ends. All contexts share one syncProgress flow,
 * observeMessages maps the DAO's live records to domain messages, and destroy cancels background
 * work.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.mapper.ChatMapper
import com.landalix.features.chat.domain.entity.ChatMessage
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 聊天会话管理器
 *
 * 核心原则：
 * 1. 分页获取第一页 + 总数
 * 2. 如果有更多数据，后台异步同步
 */
@Singleton
class ChatSessionManager @Inject constructor(
    private val chatMessageDao: ChatMessageDao,
    private val syncManager: ChatMessageSyncManager,
    private val chatMapper: ChatMapper,
    private val logger: Logger
) {
    // 使用 contextId 作为唯一标识
    private val syncingContexts = mutableSetOf<String>()

    // Contexts whose background full sync has not finished yet
    private val fullSyncContexts: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // 后台同步协程作用域
    private val backgroundScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 同步进度
    sealed class SyncProgress {
        object Idle : SyncProgress()
        data class FullSyncing(val synced: Int, val total: Int) : SyncProgress() {
            /**
             * Fraction of the total fetched, such as 30 of 120 giving 0.25; a zero total yields 0f
             * rather than dividing by zero.
             */
            val progress: Float get() = if (total > 0) synced.toFloat() / total.toFloat() else 0f
        }
        object IncrementalSyncing : SyncProgress()
        data class Error(val message: String) : SyncProgress()
    }

    // 同步状态
    private val _syncProgress = MutableStateFlow<SyncProgress>(SyncProgress.Idle)
    /**
     * One flow is shared by every context, so whichever sync wrote last defines the state.
     */
    val syncProgress: StateFlow<SyncProgress> = _syncProgress.asStateFlow()

    /**
     * 初始化聊天数据
     *
     * 流程：
     * 1. 检查本地是否有数据
     * 2. 没有数据：分页获取第一页 + 后台同步剩余
     * 3. 有数据：增量同步最新消息
     */
    suspend fun initializeChat(
        contextId: String,
        agentId: String,
        sessionId: String
    ): Boolean {
        // 防止重复同步（使用 contextId 作为唯一标识）
        if (contextId in fullSyncContexts || !syncingContexts.add(contextId)) {
            // A skipped call reports success, because another call or background job is already
            // filling this context.
            logger.d("⏭️ Already syncing $contextId, skip")
            return true
        }

        try {
            // The row count and the newest record id together choose the branch below.
            val localCount = chatMessageDao.getMessageCount(contextId)
            val newestRecordId = chatMessageDao.getLatestRecordId(contextId)

            // 打印数据库内容，用于调试
            logger.d("📊 Local state: $localCount messages, newest: $newestRecordId")
            // Every stored message for the context is loaded here only to be logged.
            val allMessages = chatMessageDao.getMessagesByContextIdSync(contextId)
            logger.d("🗄️ Database content for context $contextId:")
            allMessages.forEachIndexed { index, msg ->
                logger.d("  [$index] id=${msg.id}, msgId=${msg.msgId}, roleType=${msg.roleType}, content=${msg.content?.take(30)}..., createdAt=${msg.createdAt}")
            }

            when {
                // 情况1：本地没有数据 -> 后台全量同步
                localCount == 0 -> {
                    logger.d("🔄 Empty database, starting full sync")
                    return startBackgroundFullSync(contextId, agentId, sessionId)
                }

                // 情况2：本地有数据 -> 增量同步
                newestRecordId != null -> {
                    logger.d("♻️ Found $localCount messages, sync newer only")
                    // This call catches its own exceptions, so this branch returns true whatever
                    // the incremental sync produced.
                    syncNewerMessages(contextId, agentId, sessionId, newestRecordId)
                    return true
                }
            }

            // Reached only when rows exist but no newest record id was found.
            return false
        } finally {
            // The guard is dropped as soon as this call returns; a full sync launched below keeps
            // its context in fullSyncContexts until it ends.
            syncingContexts.remove(contextId)
        }
    }

    /**
     * 启动后台全量同步
     */
    private suspend fun startBackgroundFullSync(
        contextId: String,
        agentId: String,
        sessionId: String
    ): Boolean {
        // 先获取第一页 + 总数
        val firstPageResult = syncManager.getFirstPage(contextId, agentId, sessionId)

        if (firstPageResult is Result.Success) {
            // The first page arrives as its records plus the server's total count for the context.
            val (records, totalCount) = firstPageResult.data
            logger.d("📊 First page: ${records.size} records, total: $totalCount")
            if (records.isNotEmpty()) {
                // Saving before any background work lets observers of the DAO flow show the first
                // page at once.
                syncManager.saveRecordsToLocal(records)
            }

            // 只有有更多数据时才启动后台同步
            if (totalCount > records.size) {
                // Marked before launch so that a repeated initializeChat skips while pages load;
                // the completion handler removes the mark on success, failure or cancellation. For
                // example, a total of 120 with 20 on the first page starts this job, while a total
                // of 20 does not.
                fullSyncContexts.add(contextId)
                backgroundScope.launch {
                    try {
                        _syncProgress.value = SyncProgress.FullSyncing(records.size, totalCount)

                        // The sync manager's second progress value is ignored; the first page's
                        // totalCount stays the denominator.
                        val result = syncManager.performFullSync(contextId, agentId, sessionId) { synced, _ ->
                            _syncProgress.value = SyncProgress.FullSyncing(synced, totalCount)
                        }

                        if (result is Result.Error) {
                            logger.e("❌ Full sync failed: ${result.exception.message}")
                            _syncProgress.value = SyncProgress.Error(result.exception.message ?: "Unknown error")
                            return@launch
                        }

                        // The count is only logged; for other result kinds the first-page size is reported.
                        val count = when (result) {
                            is Result.Success -> result.data
                            else -> records.size
                        }
                        // For a result that is neither Success nor Error, the first-page size is
                        // what gets logged.
                        logger.d("✅ Full sync completed: $count messages")
                        _syncProgress.value = SyncProgress.Idle

                    } catch (e: Exception) {
                        // Cancellation, such as from destroy, leaves the progress state untouched
                        // instead of reporting an error.
                        if (e !is CancellationException) {
                            logger.e("Full sync failed", e)
                            _syncProgress.value = SyncProgress.Error(e.message ?: "Unknown error")
                        }
                    }
                }.invokeOnCompletion { fullSyncContexts.remove(contextId) }
            }
        } else if (firstPageResult is Result.Error) {
            logger.e("❌ Failed to get first page: ${firstPageResult.exception.message}")
            // 如果第一页都失败了，检查本地是否有数据
            val localCount = chatMessageDao.getMessageCount(contextId)
            // 只有本地有数据才返回 true（允许使用旧数据）
            return localCount > 0
        } else {
            // A result that is neither Success nor Error falls back to whether any local rows
            // exist.
            return chatMessageDao.getMessageCount(contextId) > 0
        }

        // 返回 true 表示可以使用（本地数据如果有会显示）
        val localCount = chatMessageDao.getMessageCount(contextId)
        logger.d("📊 After first sync, local has $localCount messages")
        // True only when something is stored; an empty first page with a total of 0 gives false,
        // even though no error happened.
        return localCount > 0
    }

    /**
     * 增量同步新消息
     */
    private suspend fun syncNewerMessages(
        contextId: String,
        agentId: String,
        sessionId: String,
        fromRecordId: String
    ) {
        try {
            _syncProgress.value = SyncProgress.IncrementalSyncing

            val result = syncManager.syncNewerMessages(contextId, agentId, sessionId, fromRecordId)
            // A non-success result counts as zero new messages, so it ends in Idle; only a thrown
            // exception sets Error.
            val count = when (result) {
                is Result.Success -> result.data
                else -> 0
            }

            if (count > 0) {
                logger.d("♻️ Synced $count new messages")
            }

            _syncProgress.value = SyncProgress.Idle

        } catch (e: Exception) {
            logger.e("Incremental sync failed", e)
            _syncProgress.value = SyncProgress.Error(e.message ?: "Unknown error")
        }
    }

    /**
     * 检查是否正在同步
     */
    fun isSyncing(contextId: String): Boolean {
        // This is true only while an initializeChat call is running, not while a background full
        // sync continues.
        return syncingContexts.contains(contextId)
    }

    /**
     * 检查是否正在完整同步
     */
    fun isFullSyncing(): Boolean {
        // The state is global, so this reports a full sync of any context.
        return syncProgress.value is SyncProgress.FullSyncing
    }

    /**
     * 观察消息变化
     */
    fun observeMessages(contextId: String): Flow<List<ChatMessage>> {
        return chatMessageDao.getMessagesByContextId(contextId)
            .map { records ->
                records.mapNotNull { record ->
                    try {
                        /**
                         * A record that fails to map is logged and dropped, so one bad row does
                         * not break the list.
                         */
                        chatMapper.mapMessageToDomain(record)
                    } catch (e: Exception) {
                        logger.e("Failed to map message", e)
                        null
                    }
                }
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Cancelling the scope stops running full syncs, and any job later launched in it is
        // cancelled immediately.
        backgroundScope.cancel()
        syncingContexts.clear()
    }
}
