/*
 * Declares the Room schema at version 7 with a single entity, no exported schema file, and
 * DatabaseConverters for column conversions; SiyaDatabase_Impl supplies the concrete behaviour.
 */
package com.landalix.core.storage.impl.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Room database holding the [AppMetadataRecord] table.
 */
@Database(
    entities = [AppMetadataRecord::class],
    version = 7,
    exportSchema = false,
)
@TypeConverters(DatabaseConverters::class)
abstract class SiyaDatabase : RoomDatabase() {
    companion object {
        const val DATABASE_NAME = "siya_database"
    }
}
