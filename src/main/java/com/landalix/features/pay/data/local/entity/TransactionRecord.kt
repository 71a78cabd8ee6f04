/*
 * Defines the Room row for one transaction, keyed by a String id, with money values stored as
 * decimal strings and times stored as Long. The computed BigDecimal properties parse those strings
 * each time they are read. Every index starts with username and currencyType, the pair most DAO
 * queries filter on, and then adds the column a query narrows or sorts by.
 */
package com.landalix.features.pay.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.math.BigDecimal

/**
 * Database entity for storing transaction history.
 */
@Entity(
    tableName = "transactions",
    indices = [
        Index(value = ["username", "currencyType", "type"]),
        Index(value = ["username", "currencyType", "eventType"]),
        Index(value = ["username", "currencyType", "status"]),
        Index(value = ["username", "currencyType", "transactionTime"]),
        Index(value = ["username", "currencyType", "remark"]),
        Index(value = ["username", "currencyType", "eventContent"]),
        Index(value = ["username", "currencyType", "type", "eventType", "eventContent", "transactionTime", "remark"])
    ]
)
/**
 * Because id is the primary key, a REPLACE insert with an existing id overwrites that row.
 * syncedAt defaults to when the object is built, not when it is inserted. BigDecimal(String)
 * throws NumberFormatException for non-numeric text, and "10.50" keeps scale 2.
 */
data class TransactionRecord(
    @PrimaryKey
    val id: String,
    val username: String,
    val type: String,
    val currencyType: String,
    val amount: String,
    val balanceBefore: String,
    val balanceAfter: String,
    val status: String,
    val eventType: String,
    val eventContent: String,
    val orderId: String?,
    val externalTransactionId: String?,
    val transactionTime: Long,
    val createdAt: Long,
    val updatedAt: Long,
    val remark: String?,
    val metadata: String?,
    val syncedAt: Long = System.currentTimeMillis()
) {
    /**
     * Gets the amount as BigDecimal for precise financial calculations
     */
    val amountDecimal: BigDecimal
        get() = BigDecimal(amount)
    
    /**
     * Gets the balance after transaction as BigDecimal
     */
    val balanceAfterDecimal: BigDecimal
        get() = BigDecimal(balanceAfter)
    
    /**
     * Gets the balance before transaction as BigDecimal
     */
    val balanceBeforeDecimal: BigDecimal
        get() = BigDecimal(balanceBefore)
}
