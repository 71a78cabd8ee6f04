package com.landalix.features.pay.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter

import kotlinx.coroutines.flow.Flow

/**
 * 交易歷史倉儲接口
 */
interface TransactionRepository {
    /**
     * 取得交易歷史
     */
    suspend fun getTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter,
        page: Int = 0,
        pageSize: Int = 20
    ): Result<List<Transaction>>

    /**
     * 監聽交易歷史（Flow）
     */
    fun observeTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter
    ): Flow<List<Transaction>>

    /**
     * 刷新交易歷史
     */
    suspend fun refreshTransactionHistory(currencyType: CurrencyType): Result<Unit>

    /**
     * 取得交易詳情
     */
    suspend fun getTransactionDetail(transactionId: String): Result<Transaction>

    /**
     * 獲取交易歷史（含同步）
     */
    suspend fun getTransactionsWithSync(
        username: String,
        currencyType: CurrencyType,
        isFirstLoad: Boolean = false
    ): Result<List<Transaction>>

    /**
     * 啟動背景同步
     */
    suspend fun startTransactionBackgroundSync(username: String, currencyType: CurrencyType)

    /**
     * 獲取事件類型列表
     */
    suspend fun getEventTypes(currencyType: CurrencyType): Result<List<String>>

    /**
     * 載入更多歷史交易
     */
    suspend fun loadMoreHistoryTransactions(
        username: String,
        currencyType: CurrencyType,
        oldestTransactionId: String
    ): Result<Pair<List<Transaction>, Boolean>>

    /**
     * 檢查交易同步狀態
     */
    suspend fun needsTransactionSync(username: String, currencyType: CurrencyType): Boolean

    /**
     * 觀察交易背景同步進度（流）
     */
    fun observeTransactionSyncProgress(currencyType: CurrencyType): Flow<Float>

    /**
     * 取得最早交易 ID
     */
    suspend fun getEarliestTransactionId(currencyType: CurrencyType): Result<String>
}
