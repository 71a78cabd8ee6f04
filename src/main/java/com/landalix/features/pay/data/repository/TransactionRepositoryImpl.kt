/*
 * Reads and pages the current user's transactions from the local DAO, maps stored rows to domain
 * `Transaction` objects and hands syncing and history loading to `TransactionSyncManager`. Most
 * calls resolve the username from `UserSessionManager` and fall back to "default_user" when no one
 * is signed in. Most suspend methods switch to `Dispatchers.IO` and turn any thrown exception into
 * `Result.Error` through `SiyaException.fromThrowable`. The exceptions are
 * `getEarliestTransactionId`, which runs on the caller's dispatcher, and `needsTransactionSync`
 * and `startTransactionBackgroundSync`, which neither switch dispatcher nor catch. Query methods
 * build their DAO filter arguments from a `TransactionFilter` in the same way.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.features.pay.data.local.dao.TransactionDao
import com.landalix.features.pay.data.mapper.PayMapper
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.entity.TransactionType
import com.landalix.features.pay.domain.repository.TransactionRepository
import com.landalix.features.pay.domain.usecase.TransactionSyncManager
import com.landalix.features.shared.domain.services.UserCenter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 交易仓库实现
 * 实现所有交易相关功能，包括交易历史记录的获取、筛选、搜索等
 */
@Singleton
class TransactionRepositoryImpl @Inject constructor(
    private val transactionDao: TransactionDao,
    private val payMapper: PayMapper,
    private val userCenter: UserCenter,
    private val userSessionManager: UserSessionManager,
    private val transactionSyncManager: TransactionSyncManager
) : TransactionRepository {
    
    /**
     * 获取当前用户名
     */
    private suspend fun getUsername(): String {
        // With no session username, every query is scoped to the literal "default_user", so data
        // stored under that name is shared by all signed-out reads.
        return userSessionManager.getCurrentUsername() ?: "default_user"
    }
    
    /**
     * 同步方法获取当前用户名（用于Flow场景）
     */
    private fun getUsernameSync(): String {
        // This non-suspending variant exists for `observeTransactionHistory`, which builds its
        // `Flow` outside a coroutine and cannot call `getUsername`.
        return userSessionManager.getCurrentUsernameSync() ?: "default_user"
    }

    /**
     * This call is not wrapped in `withContext(Dispatchers.IO)`, so the DAO query runs on whatever
     * dispatcher the caller uses.
     */
    override suspend fun getEarliestTransactionId(currencyType: CurrencyType): Result<String> {
        return try {
            val username = getUsername()
            val transactionId = transactionDao.getEarliestTransactionId(username, currencyType.code)
            // A null id means the user has no stored rows for this currency, and that case is
            // reported as `ResourceNotFound`, not as an empty success.
            if (transactionId != null) {
                Result.Success(transactionId)
            } else {
                Result.Error(
                    SiyaException.BusinessException.ResourceNotFound(
                        errorMessage = "transaction id not found"
                    )
                )
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun getEventTypes(currencyType: CurrencyType): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            try {
                val username = getUsername()
                // An empty list is still returned as `Success`, so callers must handle having no
                // event types.
                val eventTypes = transactionDao.getDistinctEventTypes(username, currencyType.code)
                Result.Success(eventTypes)
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    override suspend fun getTransactionDetail(transactionId: String): Result<Transaction> {
        return withContext(Dispatchers.IO) {
            try {
                // The lookup uses only the id and is not limited to the current username.
                val transaction = transactionDao.getTransaction(transactionId)
                if (transaction != null) {
                    Result.Success(payMapper.mapTransactionToDomain(transaction))
                } else {
                    Result.Error(
                        SiyaException.BusinessException.ResourceNotFound(
                            errorMessage = "Transaction not found"
                        )
                    )
                }
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    override suspend fun getTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter,
        page: Int,
        pageSize: Int
    ): Result<List<Transaction>> {
        return withContext(Dispatchers.IO) {
            try {
                val username = getUsername()
                // `ALL` is sent as a null type, not as the name "ALL". The month filter's bounds
                // are used when it is present. Otherwise the range runs from 0 to the current
                // time, so rows stamped later than now are left out, unlike the observed query.
                val transactions = transactionDao.getTransactionHistory(
                    username = username,
                    currencyType = currencyType.code,
                    type = if (filter.transactionType == TransactionType.ALL) null else filter.transactionType.name,
                    event = filter.eventType,
                    eventContent = filter.eventContent,
                    status = filter.status?.name,
                    startTime = filter.monthFilter?.startTimestamp ?: 0L,
                    endTime = filter.monthFilter?.endTimestamp ?: System.currentTimeMillis(),
                    keyword = filter.keyword,
                    limit = pageSize,
                    offset = page * pageSize
                )
                Result.Success(transactions.map { payMapper.mapTransactionToDomain(it) })
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * The username comes from the caller instead of the session. Each sync entity's `transaction`
     * field is returned directly, without `payMapper`.
     */
    override suspend fun getTransactionsWithSync(
        username: String,
        currencyType: CurrencyType,
        isFirstLoad: Boolean
    ): Result<List<Transaction>> {
        return withContext(Dispatchers.IO) {
            try {
                val entities = transactionSyncManager.getTransactions(
                    username = username,
                    currencyType = currencyType.code,
                    isFirstLoad = isFirstLoad
                )
                Result.Success(entities.map { it.transaction })
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * The Boolean in the returned pair is passed through unchanged from `loadMoreFromId`, next to
     * the transactions loaded from `oldestTransactionId`.
     */
    override suspend fun loadMoreHistoryTransactions(
        username: String,
        currencyType: CurrencyType,
        oldestTransactionId: String
    ): Result<Pair<List<Transaction>, Boolean>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = transactionSyncManager.loadMoreFromId(
                    username = username,
                    currencyType = currencyType.code,
                    startId = oldestTransactionId
                )
                Result.Success(
                    Pair(
                        result.first.map { it.transaction },
                        result.second
                    )
                )
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * This is true only when the local count is exactly zero. DAO exceptions are not caught here
     * and reach the caller.
     */
    override suspend fun needsTransactionSync(username: String, currencyType: CurrencyType): Boolean {
        return transactionDao.getTransactionCount(username, currencyType.code) == 0
    }

    override fun observeTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter
    ): Flow<List<Transaction>> {
        // Username is read once, when the Flow is built. A later login change does not alter this
        // query while it is collected. With no month filter, the range has no upper end.
        return transactionDao.observeTransactionHistory(
            username = getUsernameSync(),
            currencyType = currencyType.code,
            type = if (filter.transactionType == TransactionType.ALL) null else filter.transactionType.name,
            event = filter.eventType,
            eventContent = filter.eventContent,
            status = filter.status?.name,
            startTime = filter.monthFilter?.startTimestamp ?: 0L,
            endTime = filter.monthFilter?.endTimestamp ?: Long.MAX_VALUE,
            keyword = filter.keyword
        ).map { transactions ->
            transactions.map { payMapper.mapTransactionToDomain(it) }
        }
    }

    override fun observeTransactionSyncProgress(currencyType: CurrencyType): Flow<Float> {
        // The progress flow is returned unchanged, keyed only by currency code. No username is
        // involved.
        return transactionSyncManager.observeSyncProgress(currencyType.code)
    }

    override suspend fun refreshTransactionHistory(currencyType: CurrencyType): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val username = getUsername()
                // `Success(Unit)` is returned only if `refreshLatest` finishes without throwing.
                transactionSyncManager.refreshLatest(username, currencyType.code)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    override suspend fun startTransactionBackgroundSync(username: String, currencyType: CurrencyType) {
        // Nothing is wrapped in `Result` here, so any exception from the sync manager reaches the
        // caller.
        transactionSyncManager.startTransactionBackgroundSync(username, currencyType.code)
    }
}
