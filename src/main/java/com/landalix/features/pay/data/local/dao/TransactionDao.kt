/*
 * Room data-access interface for the transactions table; most queries are scoped by the pair
 * username plus currencyType. Reads come in three shapes: Flow observers that re-emit when the
 * table changes, suspend one-shot lists (several paged with LIMIT/OFFSET), and scalar lookups such
 * as timestamps, counts, ids and distinct event types. Writes upsert by id through REPLACE, update
 * by primary key, or delete by user, currency, age or id. The filtered observer and the paged
 * history query share one WHERE clause, so a filter change must be made in both or the live list
 * and its pages will disagree.
 */
package com.landalix.features.pay.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.landalix.features.pay.data.local.entity.TransactionRecord

import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation at build time, and it runs the suspend methods on its own
 * query executor rather than on the caller's thread.
 */
@Dao
interface TransactionDao {
    /**
     * Get all transactions for a user and currency
     */
    @Query("""
        SELECT * FROM transactions
        WHERE username = :username
        AND currencyType = :currencyType
        ORDER BY transactionTime DESC
    """)
    /**
     * Room re-runs this query and emits a fresh newest-first list after every write to the
     * transactions table, so inserts made through insertTransactions reach collectors without
     * polling.
     */
    fun observeTransactions(username: String, currencyType: String): Flow<List<TransactionRecord>>

    /**
     * Get transactions with filtering
     */
    @Query("""
        SELECT * FROM transactions 
        WHERE username = :username
        AND currencyType = :currencyType 
        AND (:type IS NULL OR type = :type)
        AND (:event IS NULL OR eventType = :event)
        AND (:eventContent IS NULL OR eventContent LIKE '%' || :eventContent || '%')
        AND (:status IS NULL OR status = :status)
        AND (:startTime = 0 OR transactionTime >= :startTime)
        AND (:endTime = 0 OR transactionTime <= :endTime)
        AND (:keyword IS NULL OR eventContent LIKE '%' || :keyword || '%' OR remark LIKE '%' || :keyword || '%')
        ORDER BY transactionTime DESC
    """)
    /**
     * Each nullable filter switches its clause off when null, and each time bound switches off
     * when 0. For example, type "DEBIT", all other filters null, startTime 0 and endTime 5000
     * returns every DEBIT row at or before 5000. Both time bounds are inclusive. eventContent and
     * keyword are substring matches, and keyword can hit either eventContent or remark. A null
     * remark never matches LIKE, and any % or _ inside a filter acts as a wildcard.
     */
    fun observeTransactionHistory(
        username: String,
        currencyType: String,
        type: String?,
        event: String?,
        eventContent: String?,
        status: String?,
        startTime: Long,
        endTime: Long,
        keyword: String?
    ): Flow<List<TransactionRecord>>

    /**
     * Get transactions with pagination
     */
    @Query("""
        SELECT * FROM transactions 
        WHERE username = :username
        AND currencyType = :currencyType 
        AND (:type IS NULL OR type = :type)
        AND (:event IS NULL OR eventType = :event)
        AND (:eventContent IS NULL OR eventContent LIKE '%' || :eventContent || '%')
        AND (:status IS NULL OR status = :status)
        AND (:startTime = 0 OR transactionTime >= :startTime)
        AND (:endTime = 0 OR transactionTime <= :endTime)
        AND (:keyword IS NULL OR eventContent LIKE '%' || :keyword || '%' OR remark LIKE '%' || :keyword || '%')
        ORDER BY transactionTime DESC 
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Uses the same WHERE clause as observeTransactionHistory, then pages newest-first. offset is
     * counted in rows, not pages: with limit 20, zero-based page 3 needs offset 60 and returns
     * rows 61 to 80.
     */
    suspend fun getTransactionHistory(
        username: String,
        currencyType: String,
        type: String?,
        event: String?,
        eventContent: String?,
        status: String?,
        startTime: Long,
        endTime: Long,
        keyword: String?,
        limit: Int,
        offset: Int
    ): List<TransactionRecord>

    /**
     * Get transactions for specific time range
     */
    @Query("""
        SELECT * FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType 
        AND transactionTime >= :startTime 
        AND transactionTime < :endTime 
        ORDER BY transactionTime DESC
    """)
    /**
     * The window is half-open, so startTime is included and endTime is excluded. Adjacent windows
     * [0,100) and [100,200) therefore return a row at 100 once, not twice. This differs from the
     * inclusive bounds in observeTransactionHistory.
     */
    suspend fun getTransactionsByTimeRangeDescending(
        username: String,
        currencyType: String,
        startTime: Long,
        endTime: Long
    ): List<TransactionRecord>

    /**
     * Get transactions for specific time range
     */
    @Query("""
        SELECT * FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType 
        AND transactionTime >= :startTime 
        AND transactionTime < :endTime 
        ORDER BY transactionTime ASC
    """)
    /**
     * Uses the same half-open window as getTransactionsByTimeRangeDescending, but returns rows
     * oldest first.
     */
    suspend fun getTransactionsByTimeRangeAscending(
        username: String,
        currencyType: String,
        startTime: Long,
        endTime: Long
    ): List<TransactionRecord>

    /**
     * Get oldest transaction timestamp for a user
     */
    @Query("""
        SELECT MIN(transactionTime) FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType
    """)
    /**
     * Takes the scalar MIN over this user's rows in the given currency. No other filter applies.
     */
    suspend fun getOldestTransactionTimestamp(
        username: String,
        currencyType: String
    ): Long

    /**
     * Get newest transaction timestamp for a user
     */
    @Query("""
        SELECT MAX(transactionTime) FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType
    """)
    /**
     * Takes the scalar MAX over the same rows as getOldestTransactionTimestamp. Together the two
     * give the span of stored history.
     */
    suspend fun getNewestTransactionTimestamp(
        username: String,
        currencyType: String
    ): Long

    /**
     * Search transactions by text
     */
    @Query("""
        SELECT * FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType 
        AND (eventContent LIKE :query OR remark LIKE :query) 
        ORDER BY transactionTime DESC 
        LIMIT :limit OFFSET :offset
    """)
    /**
     * query is bound into LIKE unchanged, so the caller supplies the wildcards. "%rent%" finds a
     * substring, "rent%" finds a prefix, and a value without % must match the whole field.
     * SQLite's default LIKE ignores ASCII case. A row matches if either eventContent or remark
     * matches.
     */
    suspend fun searchTransactions(
        username: String,
        currencyType: String,
        query: String,
        limit: Int,
        offset: Int
    ): List<TransactionRecord>

    /**
     * Get a specific transaction by ID
     */
    @Query("SELECT * FROM transactions WHERE id = :transactionId")
    suspend fun getTransaction(transactionId: String): TransactionRecord?

    /**
     * Get the count of transactions for a user
     */
    @Query("""
        SELECT COUNT(*) FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType
    """)
    /**
     * Counts all of the user's rows in the currency and ignores the history filters. With limit
     * 20, a count of 45 means three pages: 20, 20 and 5.
     */
    suspend fun getTransactionCount(username: String, currencyType: String): Int

    /**
     * Get the latest transaction ID for a user
     */
    @Query("SELECT id from transactions where username = :username and currencyType = :currencyType order by transactionTime desc limit 1")
    suspend fun getLatestTransactionId(username: String, currencyType: String): String?

    /**
     * Get the earliest transaction ID for a user
     */
    @Query("SELECT id from transactions where username = :username and currencyType = :currencyType order by transactionTime asc limit 1")
    suspend fun getEarliestTransactionId(username: String, currencyType: String): String?

    /**
     * Get distinct event types for a user
     */
    @Query("SELECT DISTINCT eventType FROM transactions WHERE username = :username AND currencyType = :currencyType ORDER BY eventType ASC")
    suspend fun getDistinctEventTypes(username: String, currencyType: String): List<String>

    /**
     * Get distinct event types across all transactions
     */
    @Query("SELECT DISTINCT eventType FROM transactions ORDER BY eventType ASC")
    suspend fun getAllDistinctEventTypes(): List<String>

    /**
     * Get all transactions in ascending order by time
     */
    @Query("""
        SELECT * FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType 
        ORDER BY transactionTime ASC 
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Pages over every row of the user and currency with no filters, with offset counted from the
     * oldest row.
     */
    suspend fun getTransactionsAscending(
        username: String,
        currencyType: String,
        limit: Int,
        offset: Int
    ): List<TransactionRecord>

    /**
     * Get all transactions in descending order by time
     */
    @Query("""
        SELECT * FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType 
        ORDER BY transactionTime DESC 
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Mirrors getTransactionsAscending, but offset is counted from the newest row, so offset 0
     * starts with the latest transaction.
     */
    suspend fun getTransactionsDescending(
        username: String,
        currencyType: String,
        limit: Int,
        offset: Int
    ): List<TransactionRecord>

    /**
     * Insert a single transaction
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransaction(transaction: TransactionRecord)

    /**
     * Update an existing transaction
     */
    @Update
    suspend fun updateTransaction(transaction: TransactionRecord)

    /**
     * Insert or update multiple transactions
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTransactions(transactions: List<TransactionRecord>)

    /**
     * Insert or update a list of transactions
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactions(transactions: List<TransactionRecord>)

    /**
     * Delete transactions for a specific currency
     */
    @Query("""
        DELETE FROM transactions 
        WHERE username = :username 
        AND currencyType = :currencyType
    """)
    /**
     * Runs the same DELETE statement as clearTransactions, so both remove exactly the same rows.
     * Rows of the same user in other currencies are kept.
     */
    suspend fun deleteTransactionsByCurrency(username: String, currencyType: String)

    /**
     * Delete all transactions for a user
     */
    @Query("DELETE FROM transactions WHERE username = :username")
    suspend fun deleteAllByUsername(username: String)

    /**
     * Delete transactions older than a timestamp
     */
    @Query("DELETE FROM transactions WHERE transactionTime < :timestamp")
    suspend fun deleteTransactionsOlderThan(timestamp: Long)

    /**
     * Clear all transactions for a user and currency
     */
    @Query("DELETE FROM transactions WHERE username = :username AND currencyType = :currencyType")
    suspend fun clearTransactions(username: String, currencyType: String)

    /**
     * Clear all transactions
     */
    @Query("DELETE FROM transactions")
    suspend fun clearAll()

    /**
     * Update username for all transactions associated with the old username
     */
    @Query("UPDATE transactions SET username = :newUsername WHERE username = :oldUsername")
    suspend fun updateUsername(oldUsername: String, newUsername: String)

    /**
     * Deletes by primary key, so at most one row goes. An id that is not present leaves the table
     * unchanged and raises no error.
     */
    @Query("DELETE FROM transactions WHERE id = :transactionId")
    suspend fun deleteTransaction(transactionId: String)

}
