package com.landalix.core.storage.impl.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.landalix.core.storage.api.DatabaseConfig

/**
 * 配置数据库
 */
private fun configureDatabase(config: DatabaseConfig): RoomDatabase.Callback {
    return object : RoomDatabase.Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            if (config.enableForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = ON")
            }
            // SQLite applies page_size only to a new database or after VACUUM.
            db.execSQL("PRAGMA page_size = ${config.pageSize}")
            db.execSQL("PRAGMA cache_size = ${config.cacheSize}")
            db.query("PRAGMA busy_timeout = ${config.busyTimeout}").use { it.moveToFirst() }
            if (config.enableAutoVacuum) {
                // Like page_size, auto_vacuum mode changes only on a new database or after VACUUM.
                db.execSQL("PRAGMA auto_vacuum = INCREMENTAL")
            }
        }
    }
}
