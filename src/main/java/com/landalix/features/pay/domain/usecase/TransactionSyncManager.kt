/*
 * Keeps transaction lists per username and currency type, moving pages from a remote source into a
 * local store. Callers take one list from getTransactions and then observe the store as a Flow
 * sorted newest first. Every remote page fetched on any path is upserted into the store, so
 * observers receive it without further calls. Background work runs as jobs in one IO scope with a
 * supervisor job, tracked in a map keyed by sync kind, username and currency, so starting a sync
 * of the same kind cancels the previous one. History sync walks backward from the oldest stored
 * id, and incremental sync fetches with a zero timestamp until the server reports no more.
 */
package com.landalix.features.pay.domain.usecase

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.pay.data.local.TransactionSyncStorage
import com.landalix.features.pay.data.remote.TransactionRemoteDataSource
import com.landalix.features.pay.domain.entity.TransactionSyncEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * 统一的交易数据同步管理器 - 作为 Repository 层
 * 
 * 核心职责：
 * 1. 统一管理所有交易数据的获取和缓存
 * 2. 首次进入时处理本地数据，如果有数据则后台补充最新，如果没有则全量从最新开始拉取
 * 3. 提供纯数据流（Flow），UI层订阅后做分页展示
 * 4. 后台持续同步直到没有新数据
 * 
 */
@Singleton
class TransactionSyncManager @Inject constructor(
    private val storage: TransactionSyncStorage,
    private val remoteDataSource: TransactionRemoteDataSource,
    private val logger: Logger
) {
    // 后台同步作用域
    private val syncScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // 正在进行的同步任务 - key: history/incremental:username:currencyType
    private val syncJobs = mutableMapOf<String, Job>()
    
    // 同步进度流 - key: currencyType
    private val syncProgressFlows = mutableMapOf<String, MutableStateFlow<Float>>()
    
    /**
     * 清理已完成或取消的同步任务
     */
    private fun cleanupCompletedJobs() {
        // A finished job is inactive, so its key is removed and the next launch takes a fresh
        // slot, which keeps the map from filling with finished entries.
        syncJobs.entries.removeAll { (_, job) -> !job.isActive }
    }
    

    /**
     * 获取交易数据 - 首次进入页面时调用
     * 
     * 策略：
     * 1. 首先获取本地已有数据
     * 2. 如果有本地数据，启动后台增量同步（补充最新）
     * 3. 如果没有本地数据，全量从最新开始拉取
     * 
     * @param username 用户名
     * @param currencyType 货币类型
     * @param isFirstLoad 是否是首次加载
     * @return 本地已有的交易数据，或首次同步拉取到的数据
     */
    suspend fun getTransactions(
        username: String,
        currencyType: String,
        isFirstLoad: Boolean
    ): List<TransactionSyncEntity> {
        // 1. 获取本地数据
        val localData = storage.getEntities(
            username = username,
            contextId = currencyType,
            offset = 0,
            limit = 100
        )
        
        // When isFirstLoad is false, no sync starts and the up to 100 local rows are returned,
        // sorted.
        if (isFirstLoad) {
            // Only the first page of up to 100 rows is checked, so a single stored row is enough
            // to choose the incremental path.
            if (localData.isNotEmpty()) {
                // 有本地数据：启动后台增量同步，补充最新数据
                logger.d("TransactionSyncManager: Has local data, starting background incremental sync")
                // The launch does not wait for the fetch, so the local rows are returned at once
                // and newer rows arrive later through observeTransactions.
                startBackgroundIncrementalSync(username, currencyType)
            } else {
                // 没有本地数据：全量从最新开始拉取
                logger.d("TransactionSyncManager: First load with no data, performing initial sync")
                // Any exception from the remote fetch or the upsert is logged and swallowed, and
                // the method falls through to returning the empty local list.
                try {
                    val (transactions, hasMore) = remoteDataSource.fetchLatest(
                        username = username,
                        contextId = currencyType,
                        limit = 100
                    )
                    // An empty remote page also falls through, so the caller gets an empty list
                    // rather than an error.
                    if (transactions.isNotEmpty()) {
                        storage.upsertBatch(transactions)
                        logger.d("Initial sync: saved ${transactions.size} transactions")
                        
                        // 如果还有更多历史数据，启动后台持续同步
                        if (hasMore) {
                            // History sync starts only after the first page is stored, so its
                            // first getOldestId call already finds an anchor instead of fetching
                            // the latest page again.
                            startBackgroundHistorySync(username, currencyType)
                        }
                        // The fetched page is returned directly instead of rereading storage; for
                        // example, times 10, 30, 20 come back as 30, 20, 10.
                        return transactions.sortedByDescending { it.transaction.transactionTime }
                    }
                } catch (e: Exception) {
                    logger.e(e, "Initial sync failed")
                }
            }
        }
        
        // sortedByDescending is stable, so rows with equal transactionTime keep the order storage
        // gave them.
        return localData.sortedByDescending { it.transaction.transactionTime }
    }
    
    /**
     * 加载更多历史数据（分页）
     * 
     * @param username 用户名
     * @param currencyType 货币类型
     * @param startId 起始ID
     * @return 加载的数据和是否有更多数据
     */
    suspend fun loadMoreFromId(
        username: String,
        currencyType: String,
        startId: String
    ): Pair<List<TransactionSyncEntity>, Boolean> {
        // A failure yields an empty page with hasMore false, the same result as reaching the end,
        // so the caller stops paging.
        return try {
            // Pages here are 50 rows against 100 in the background paths; the result is upserted,
            // so observeTransactions emits it as well.
            val (transactions, hasMore) = remoteDataSource.fetchWithStartId(
                username = username,
                contextId = currencyType,
                startId = startId,
                limit = 50
            )
            if (transactions.isNotEmpty()) {
                storage.upsertBatch(transactions)
                logger.d("TransactionSyncManager: Loaded ${transactions.size} more transactions")
            }
            Pair(transactions, hasMore)
        } catch (e: Exception) {
            logger.e(e, "Failed to load more transactions")
            Pair(emptyList(), false)
        }
    }
    
    /**
     * 获取同步进度流
     */
    fun observeSyncProgress(currencyType: String): Flow<Float> {
        // The map key is only the currency type, so callers for different usernames with the same
        // currency share one flow, which starts at 0.
        val stateFlow = syncProgressFlows.getOrPut(currencyType) {
            MutableStateFlow(0f)
        }
        // asStateFlow hands out a read-only view, so subscribers cannot set the progress value.
        return stateFlow.asStateFlow()
    }
    
    /**
     * 订阅交易数据流 - UI 层使用此方法监听数据变化
     * 返回纯数据流，由 UI 层做分页展示
     */
    fun observeTransactions(
        username: String,
        currencyType: String
    ): Flow<List<TransactionSyncEntity>> {
        // Sorting runs on every emission, so each storage change delivers the whole list newest
        // first.
        return storage.observeEntities(
            username = username,
            currencyType = currencyType
        ).map { entities ->
            entities.sortedByDescending { it.transaction.transactionTime }
        }
    }
    
    /**
     * 刷新最新数据
     */
    suspend fun refreshLatest(username: String, currencyType: String) {
        // Returns right after launching; a refresh while an incremental job runs for the same key
        // cancels that job and starts over.
        startBackgroundIncrementalSync(username, currencyType)
    }
    
    /**
     * 开始交易页面的后台同步
     * 
     * 逻辑：
     * 1. 如果本地有数据：启动后台增量同步，补充最新数据
     * 2. 如果本地没数据：启动后台历史同步，从最新往旧拉取
     * 
     * @param username 用户名
     * @param currencyType 货币类型
     */
    suspend fun startTransactionBackgroundSync(username: String, currencyType: String) {
        // Any stored row, even one, chooses incremental sync; zero rows choose history sync, which
        // itself fetches the latest page first.
        val localCount = storage.getCount(username, currencyType)
        if (localCount > 0) {
            // 有数据，启动后台增量同步
            startBackgroundIncrementalSync(username, currencyType)
        } else {
            // 没数据，启动后台历史同步
            startBackgroundHistorySync(username, currencyType)
        }
    }
    
    /**
     * 启动后台历史同步 - 从本地最旧的数据往旧持续拉取数据
     * 
     * @param username 用户名
     * @param currencyType 货币类型
     */
    private fun startBackgroundHistorySync(username: String, currencyType: String) {
        // The prefix separates history from incremental jobs, so both kinds can run at once for
        // the same user and currency.
        val key = "history:$username:$currencyType"
        
        cleanupCompletedJobs()
        // Cancelling before replacing the entry keeps at most one tracked history job per key.
        syncJobs[key]?.cancel()
        
        syncJobs[key] = syncScope.launch {
            try {
                var hasMore = true
                // Stalled anchors and empty pages share this counter; a non-empty page resets it,
                // and reaching 2 ends the loop.
                var oldestIdStagnationCount = 0
                
                var lastOldestId: String? = null
                
                // isActive stops the loop between pages after cancellation; delay also throws on
                // cancellation.
                while (hasMore && isActive) {
                    val oldestId = storage.getOldestId(username, currencyType)
                    
                    // History paging anchors on the oldest stored row. With no local rows for this
                    // user and currency, the latest page is fetched first to provide that anchor.
                    if (oldestId == null) {
                        val (latest, latestHasMore) = remoteDataSource.fetchLatest(
                            username = username,
                            contextId = currencyType,
                            limit = 100
                        )
                        // An empty latest page means there is nothing to anchor on, so the loop
                        // ends.
                        if (latest.isEmpty()) {
                            logger.w("No oldest ID found, stopping history sync")
                            break
                        }
                        storage.upsertBatch(latest)
                        logger.d("History sync: loaded ${latest.size} latest transactions")
                        // continue reruns the loop, and getOldestId now returns an anchor from the
                        // rows just stored.
                        hasMore = latestHasMore
                        delay(2000)
                        continue
                    }
                    
                    // Example: anchor A, a page arrives but A stays oldest, so the next round
                    // counts 1; if that fetch is empty the count reaches 2 and the loop ends.
                    if (oldestId == lastOldestId) {
                        oldestIdStagnationCount++
                        if (oldestIdStagnationCount >= 2) {
                            logger.d("Oldest ID not advancing ($oldestId), stopping history sync")
                            break
                        }
                    }
                    
                    // The anchor is recorded before fetching so the next round compares against
                    // this one.
                    lastOldestId = oldestId
                    
                    // The page starts at the oldest stored id; after the upsert, the next round's
                    // getOldestId supplies the new anchor.
                    val (transactions, moreAvailable) = remoteDataSource.fetchWithStartId(
                        username = username,
                        contextId = currencyType,
                        startId = oldestId,
                        limit = 100
                    )
                    
                    if (transactions.isNotEmpty()) {
                        storage.upsertBatch(transactions)
                        logger.d("History sync: loaded ${transactions.size} transactions")
                        hasMore = moreAvailable
                        oldestIdStagnationCount = 0
                    } else {
                        // With moreAvailable true, one empty page earns one more try after the
                        // delay; with it false, hasMore ends the loop anyway.
                        oldestIdStagnationCount++
                        if (oldestIdStagnationCount >= 2) {
                            logger.d("No more history data, sync completed")
                            break
                        }
                        hasMore = moreAvailable
                    }
                    
                    // Two second pause between history pages.
                    delay(2000)
                }
                
                logger.d("Background history sync completed for $currencyType")
                
            } catch (e: Exception) {
                // Cancellation from a replaced or cleaned-up job is caught without logging; other
                // errors are logged and end the job with no retry.
                if (e !is kotlinx.coroutines.CancellationException) {
                    logger.e(e, "Background history sync failed")
                }
            }
        }
    }

    /**
     * 启动后台增量同步
     * 拉取最新数据，如果还有更多数据则继续拉取
     *
     * @param username 用户名
     * @param currencyType 货币类型
     */
    private fun startBackgroundIncrementalSync(username: String, currencyType: String) {
        val key = "incremental:$username:$currencyType"

        cleanupCompletedJobs()
        syncJobs[key]?.cancel()

        syncJobs[key] = syncScope.launch {
            try {
                // afterTimestamp is 0L here and in the loop below; no stored timestamp is read
                // before the call.
                val (newTransactions, hasMore) = remoteDataSource.fetchAfter(
                    username = username,
                    contextId = currencyType,
                    afterTimestamp = 0L,
                    limit = 100
                )

                if (newTransactions.isNotEmpty()) {
                    storage.upsertBatch(newTransactions)
                    logger.d("Incremental sync: saved ${newTransactions.size} new transactions")

                    if (hasMore && isActive) {
                        var currentHasMore = hasMore
                        while (currentHasMore && isActive) {
                            val (additional, moreAvailable) = remoteDataSource.fetchAfter(
                                username = username,
                                contextId = currencyType,
                                afterTimestamp = 0L,
                                limit = 100
                            )
                            if (additional.isNotEmpty()) {
                                storage.upsertBatch(additional)
                                logger.d("Incremental sync: saved ${additional.size} more transactions")
                            }
                            // The loop ends when the server reports no more or returns an empty
                            // page, so a run of empty pages with moreAvailable true cannot loop
                            // forever.
                            currentHasMore = moreAvailable && additional.isNotEmpty()
                            // The 500 ms pause happens only when another round follows.
                            if (currentHasMore) delay(500)
                        }
                    }
                }

                logger.d("Background incremental sync completed")

            } catch (e: Exception) {
                if (e !is kotlinx.coroutines.CancellationException) {
                    logger.e(e, "Background incremental sync failed")
                }
            }
        }
    }

    /**
     * 清理所有后台同步任务
     */
    fun cleanup() {
        syncJobs.values.forEach { it.cancel() }
        syncJobs.clear()
        // Later observeSyncProgress calls create new flows at 0, while existing subscribers keep
        // holding the old ones.
        syncProgressFlows.clear()
        // Cancelling the scope is final: coroutines launched in syncScope afterwards start already
        // cancelled.
        syncScope.cancel()
    }
}
