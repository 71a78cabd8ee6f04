package com.landalix.core.storage.impl.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Key/value record of the app_metadata table (schema in SiyaDatabase_Impl).
 */
@Entity(tableName = "app_metadata")
data class AppMetadataRecord(
    @PrimaryKey
    val key: String,
    val value: String,
    val createdAt: Long,
    val updatedAt: Long,
)
