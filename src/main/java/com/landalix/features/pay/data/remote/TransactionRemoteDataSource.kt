/*
 * Pulls pages of currency-flow records from the pay API, maps each one to a TransactionSyncEntity
 * for the given user and currency, and returns the list with a hasMore flag. fetchLatest,
 * fetchWithStartId and fetchAfter each build a CurrencyFlowRequestDto that differs only in startId
 * and sort order. fetchBefore and fetchAfter first read a boundary id from the local DAO. Every
 * fetch path records mapped ids in one bounded in-memory set, which fetchAfter checks to stop at
 * records already seen, and clearKnownTransactions empties that set.
 */
package com.landalix.features.pay.data.remote

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.pay.data.local.dao.TransactionDao
import com.landalix.features.pay.data.mapper.PayMapper
import com.landalix.features.pay.data.remote.api.PayApi
import com.landalix.features.pay.data.remote.dto.CurrencyFlowRequestDto
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.TransactionSyncEntity
import javax.inject.Inject

class TransactionRemoteDataSource @Inject constructor(
    private val payApi: PayApi,
    private val mapper: PayMapper,
    private val logger: Logger,
    private val transactionDao: TransactionDao
) {

    // 只保留数量限制，不关心时间
    private companion object {
        /**
         * Cap for knownTransactionIds; once it is exceeded, the ids inserted earliest are evicted.
         */
        const val MAX_KNOWN_IDS = 5000
    }
    /**
     * Insertion order makes eviction first-in-first-out; re-adding an id that is already present
     * keeps its original position, so it is not treated as newer.
     */
    private val knownTransactionIds = LinkedHashSet<String>()

    private fun addKnownId(id: String) {
        knownTransactionIds.add(id)
        // 超过最大数量时，移除最早加入的（LinkedHashSet保持插入顺序）
        while (knownTransactionIds.size > MAX_KNOWN_IDS) {
            val iterator = knownTransactionIds.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
        }
    }

    /**
     * 获取本地最新交易ID（用于增量同步）
     */
    private suspend fun getLatestLocalTransactionId(
        username: String,
        currencyType: String
    ): String? {
        // A DAO failure is logged and turned into null, which fetchAfter handles the same as
        // having no local data.
        return try {
            transactionDao.getLatestTransactionId(username, currencyType)
        } catch (e: Exception) {
            logger.e(e, "Failed to get latest local transaction ID")
            null
        }
    }

    /**
     * 清理已知交易ID
     */
    fun clearKnownTransactions() {
        knownTransactionIds.clear()
    }

    /**
     * 增量同步：获取本地最新ID之后的数据
     */
    suspend fun fetchAfter(
        username: String,
        contextId: String,
        afterTimestamp: Long,
        limit: Int
    ): Pair<List<TransactionSyncEntity>, Boolean> {
        // 获取本地最新交易ID
        val latestLocalId = getLatestLocalTransactionId(username, contextId)

        logger.d("TransactionRemoteDataSource.fetchAfter: incremental sync with latestLocalId=$latestLocalId")

        // 如果本地没有数据，降级为首次同步
        if (latestLocalId == null) {
            logger.d("TransactionRemoteDataSource.fetchAfter: no local data, falling back to fetchLatest")
            // With no local id (an empty table or a DAO error), the call becomes an initial
            // descending fetch, so results come newest-first instead of ascending.
            return fetchLatest(username, contextId, limit)
        }

        // 构造请求：asc 排序，基于 latestLocalId
        val request = CurrencyFlowRequestDto(
            currency = contextId,
            startId = latestLocalId,  // ← 基于本地最新ID
            pageSize = limit,
            sortOrder = "asc"          // ← 升序拉取更新的数据
        )
        // Only a null body counts as failure; a body whose data or records are null yields an
        // empty page.
        val response = payApi.getCurrencyFlow(request)
        val body = response.body()

        if (body != null) {
            val records = body.data?.records ?: emptyList()
            logger.d("TransactionRemoteDataSource.fetchAfter: fetched ${records.size} new records")

            val syncEntities = mutableListOf<TransactionSyncEntity>()
            var shouldStop = false

            // Records arrive ascending after latestLocalId; the first id already in
            // knownTransactionIds ends processing and drops it and every later record in the page.
            // E.g. for page [a, b, c] with b known, only a's entity is returned and hasMore is
            // false.
            for (dto in records) {
                // 遇到已知ID，停止处理
                if (knownTransactionIds.contains(dto.id)) {
                    logger.d("TransactionRemoteDataSource.fetchAfter: found duplicate id=${dto.id}, stopping")
                    shouldStop = true
                    break
                }

                // Mapping failures, including an unrecognised contextId, are logged and skipped; a
                // skipped record is never added to the known set, so it cannot trigger the stop
                // later.
                try {
                    val currencyType = CurrencyType.fromApiString(contextId)
                        ?: throw IllegalArgumentException("Invalid currency type: $contextId")
                    val transaction = mapper.mapCurrencyFlowToDomain(
                        dto = dto,
                        currencyType = currencyType,
                        username = username
                    )
                    syncEntities.add(TransactionSyncEntity.from(transaction, contextId))
                    addKnownId(dto.id)
                } catch (e: Exception) {
                    logger.e(e, "Error processing transaction dto with id=${dto.id}")
                }
            }

            // hasMore is true for any non-empty page without a known id, even if every record
            // failed mapping or fewer than limit came back.
            val hasMore = records.isNotEmpty() && !shouldStop
            logger.d("TransactionRemoteDataSource.fetchAfter: processed ${syncEntities.size} new transactions, hasMore=$hasMore")
            return Pair(syncEntities, hasMore)
        } else {
            throw Exception("Failed to get currency flow records")
        }
    }
    /**
     * Loads older history by reading the earliest local id and paging downward from it through
     * fetchWithStartId; beforeTimestamp is not used. If the lookup fails or finds nothing, startId
     * is null and the request matches the one fetchLatest sends.
     */
    suspend fun fetchBefore(
        username: String,
        contextId: String,
        beforeTimestamp: Long,
        limit: Int
    ): Pair<List<TransactionSyncEntity>, Boolean> {
        // 获取本地最旧的交易ID
        val oldestLocalId = try {
            transactionDao.getEarliestTransactionId(username, contextId)
        } catch (e: Exception) {
            logger.e(e, "Failed to get oldest local transaction ID")
            null
        }

        logger.d("TransactionRemoteDataSource.fetchBefore: oldestLocalId=$oldestLocalId")

        // 传 oldestId，返回比它更早的数据
        return fetchWithStartId(username, contextId, oldestLocalId, limit)
    }
    /**
     * Delegates to fetchLatest without startTimestamp or endTimestamp, so the result is the newest
     * page of up to limit records.
     */
    suspend fun fetchInRange(
        username: String,
        contextId: String,
        startTimestamp: Long,
        endTimestamp: Long,
        limit: Int
    ): Pair<List<TransactionSyncEntity>, Boolean> {
        return fetchLatest(username, contextId, limit)
    }

    /**
     * 首次同步：获取最新数据（desc 排序，不受时间限制）
     */
    suspend fun fetchLatest(
        username: String,
        contextId: String,
        limit: Int
    ): Pair<List<TransactionSyncEntity>, Boolean> {
        logger.d("TransactionRemoteDataSource.fetchLatest: performing initial sync (desc)")

        // A null startId with descending order asks for the newest records first.
        val request = CurrencyFlowRequestDto(
            currency = contextId,
            startId = null,     // 首次同步，不传ID
            pageSize = limit,
            sortOrder = "desc"   // 降序，从最新开始
        )
        val response = payApi.getCurrencyFlow(request)
        val body = response.body()
            ?: run {
                logger.e("TransactionRemoteDataSource: responseBody is null")
                throw Exception("Failed to get currency flow records")
            }

        val records = body.data?.records ?: emptyList()
        logger.d("TransactionRemoteDataSource.fetchLatest: fetched ${records.size} records")

        val syncEntities = mutableListOf<TransactionSyncEntity>()

        // Each successfully mapped id goes into the known set, so later fetchAfter calls stop when
        // they reach these records.
        for (dto in records) {
            try {
                val currencyType = CurrencyType.fromApiString(contextId)
                    ?: throw IllegalArgumentException("Invalid currency type: $contextId")
                val transaction = mapper.mapCurrencyFlowToDomain(
                    dto = dto,
                    currencyType = currencyType,
                    username = username
                )
                syncEntities.add(TransactionSyncEntity.from(transaction, contextId))

                // 记录已知ID
                addKnownId(dto.id)
            } catch (e: Exception) {
                logger.e(e, "Error processing transaction dto with id=${dto.id}")
            }
        }

        // hasMore only reflects whether the page was non-empty, so a caller that pages on it keeps
        // going until an empty page arrives.
        val hasMore = records.isNotEmpty()
        logger.d("TransactionRemoteDataSource.fetchLatest: processed ${syncEntities.size} transactions, hasMore=$hasMore")
        return Pair(syncEntities, hasMore)
    }

    /**
     * 支持从指定ID开始获取（用于loadMore）
     */
    suspend fun fetchWithStartId(
        username: String,
        contextId: String,
        startId: String?,
        limit: Int
    ): Pair<List<TransactionSyncEntity>, Boolean> {
        logger.d("TransactionRemoteDataSource.fetchWithStartId: startId=$startId")

        val request = CurrencyFlowRequestDto(
            currency = contextId,
            startId = startId,
            pageSize = limit,
            sortOrder = "desc"  // ← 降序，从指定ID之前的数据开始
        )
        val response = payApi.getCurrencyFlow(request)
        val body = response.body()
            ?: throw Exception("Failed to get currency flow records")

        val records = body.data?.records ?: emptyList()
        // mapNotNull drops records whose mapping threw, so the list can be shorter than records,
        // while hasMore still counts the raw page.
        val syncEntities = records.mapNotNull { dto ->
            try {
                val currencyType = CurrencyType.fromApiString(contextId)
                    ?: throw IllegalArgumentException("Invalid currency type: $contextId")
                val transaction = mapper.mapCurrencyFlowToDomain(
                    dto = dto,
                    currencyType = currencyType,
                    username = username
                )
                val entity = TransactionSyncEntity.from(transaction, contextId)
                addKnownId(dto.id)
                entity
            } catch (e: Exception) {
                logger.e(e, "Error processing transaction dto with id=${dto.id}")
                null
            }
        }

        val hasMore = records.isNotEmpty()
        return Pair(syncEntities, hasMore)
    }
    /**
     * 获取列表中第一条交易的ID
     */
    fun getOldestTransactionId(transactions: List<TransactionSyncEntity>): String? {
        // Returns the first element's id as given; this is the oldest only if the caller's list is
        // ordered oldest-first, and an empty list yields null.
        return transactions.firstOrNull()?.id
    }

}
