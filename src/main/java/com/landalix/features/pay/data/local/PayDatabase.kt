package com.landalix.features.pay.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landalix.features.pay.data.local.dao.TransactionDao
import com.landalix.features.pay.data.local.entity.TransactionRecord

/**
 * The pay feature's local database: the synced transaction history (PayModule builds it as
 * "pay_database" with a destructive fallback migration).
 */
@Database(
    entities = [TransactionRecord::class],
    version = 1,
    exportSchema = false
)
abstract class PayDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
}
