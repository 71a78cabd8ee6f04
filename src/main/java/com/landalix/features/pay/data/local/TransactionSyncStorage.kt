/*
 * Adapts the transaction DAO to the generic SyncStorage contract so sync code can store, page,
 * search and count pay transactions. Writes turn each entity's domain transaction into a DAO
 * record through PayMapper, and reads turn records back into domain transactions. The generic
 * contextId is passed to the DAO as the currency type, and every read wraps its results with that
 * same contextId. Extra methods outside the contract expose boundary transaction ids and a live
 * flow of a user's history for one currency.
 */
package com.landalix.features.pay.data.local

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.sync.SyncStorage
import com.landalix.features.pay.data.local.dao.TransactionDao
import com.landalix.features.pay.data.mapper.PayMapper
import com.landalix.features.pay.domain.entity.TransactionSyncEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TransactionSyncStorage
    @Inject
    constructor(
        private val transactionDao: TransactionDao,
        private val mapper: PayMapper,
        private val logger: Logger,
    ) : SyncStorage<TransactionSyncEntity> {
        override suspend fun upsertBatch(entities: List<TransactionSyncEntity>) {
            // Returns before mapping when the batch is empty, so the DAO is never called with an
            // empty list.
            if (entities.isEmpty()) return

            // Only each entity's transaction is mapped; no other field of the sync entity reaches
            // the DAO.
            val records = entities.map { mapper.mapTransactionToRecord(it.transaction) }
            transactionDao.insertOrUpdateTransactions(records)
        }

        override suspend fun deleteByContext(
            username: String,
            contextId: String,
        ) {
            // The context here is a currency, so this clears every stored transaction of that user
            // in that currency.
            transactionDao.deleteTransactionsByCurrency(username, contextId)
        }

        // Nothing is removed, so transactions are never pruned by age through this contract.
        override suspend fun deleteOlderThan(timestamp: Long) {
            // No-op for transactions.
        }

        override suspend fun searchEntities(
            username: String,
            contextId: String,
            query: String,
            offset: Int,
            limit: Int,
        ): List<TransactionSyncEntity> {
            // The query is wrapped in wildcards for a substring match, e.g. "cof" becomes "%cof%";
            // an empty query becomes "%%", which puts no text filter on the search.
            val records =
                transactionDao.searchTransactions(
                    username = username,
                    currencyType = contextId,
                    query = "%$query%",
                    limit = limit,
                    offset = offset,
                )
            // Records carry no context of their own here, so the caller's contextId is reattached
            // to each result.
            return records.map { TransactionSyncEntity(mapper.mapTransactionToDomain(it), contextId) }
        }

        // A null from the DAO is passed through unchanged to the caller.
        override suspend fun getNewestTimestamp(
            username: String,
            contextId: String,
        ): Long? = transactionDao.getNewestTransactionTimestamp(username, contextId)

        override suspend fun getOldestTimestamp(
            username: String,
            contextId: String,
        ): Long? = transactionDao.getOldestTransactionTimestamp(username, contextId)

        override suspend fun getCount(
            username: String,
            contextId: String,
        ): Int = transactionDao.getTransactionCount(username, contextId)

        override suspend fun getEntities(
            username: String,
            contextId: String,
            offset: Int,
            limit: Int,
            ascending: Boolean,
        ): List<TransactionSyncEntity> {
            // The flag only picks the DAO sort order; paging works the same way in both, e.g.
            // offset 20 with limit 10 returns the third page of ten.
            val records =
                if (!ascending) {
                    transactionDao.getTransactionsDescending(
                        username = username,
                        currencyType = contextId,
                        limit = limit,
                        offset = offset,
                    )
                } else {
                    transactionDao.getTransactionsAscending(
                        username = username,
                        currencyType = contextId,
                        limit = limit,
                        offset = offset,
                    )
                }

            // Same wrapping as in search, so results from every read method have the same shape.
            return records.map { TransactionSyncEntity(mapper.mapTransactionToDomain(it), contextId) }
        }

        override suspend fun getEntitiesByTimeRange(
            username: String,
            contextId: String,
            startTime: Long,
            endTime: Long,
            ascending: Boolean,
        ): List<TransactionSyncEntity> {
            // Unlike getEntities there is no offset or limit, so all rows inside the time range
            // are loaded at once.
            val records =
                if (!ascending) {
                    transactionDao.getTransactionsByTimeRangeDescending(username, contextId, startTime, endTime)
                } else {
                    transactionDao.getTransactionsByTimeRangeAscending(username, contextId, startTime, endTime)
                }

            return records.map { TransactionSyncEntity(mapper.mapTransactionToDomain(it), contextId) }
        }

        // Not part of SyncStorage; currencyType plays the role that contextId plays in the
        // overridden methods.
        suspend fun getLatestId(
            username: String,
            currencyType: String,
        ): String? = transactionDao.getLatestTransactionId(username, currencyType)

        // Counterpart of getLatestId, reading the earliest transaction id for the same user and
        // currency.
        suspend fun getOldestId(
            username: String,
            currencyType: String,
        ): String? = transactionDao.getEarliestTransactionId(username, currencyType)

        // The end bound is open, so rows saved after this is called still appear in later emissions
        // of the returned flow.
        fun observeEntities(
            username: String,
            currencyType: String,
        ): Flow<List<TransactionSyncEntity>> {
            // Observe the full history from epoch onward
            return transactionDao
                .observeTransactionHistory(
                    username,
                    currencyType,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    Long.MAX_VALUE,
                    null,
                ).map { records -> records.map { TransactionSyncEntity(mapper.mapTransactionToDomain(it), currencyType) } }
        }
    }
