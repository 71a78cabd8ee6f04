/*
 * Declares the Room database that stores agent, chat context and chat message records and exposes
 * three DAOs for them; Room generates the concrete implementation.
 */
package com.landalix.features.chat.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.landalix.core.storage.impl.database.DatabaseConverters
import com.landalix.features.chat.data.local.dao.AgentDao
import com.landalix.features.chat.data.local.dao.ChatContextDao
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.local.entity.AgentRecord
import com.landalix.features.chat.data.local.entity.ChatContextRecord
import com.landalix.features.chat.data.local.entity.ChatMessageRecord

/**
 * Any change to these entities needs a higher version, since Room compares it with the stored
 * schema on open; exportSchema false writes no schema file.
 */
@Database(
    entities = [
        AgentRecord::class,
        ChatContextRecord::class,
        ChatMessageRecord::class
    ],
    version = 7,
    exportSchema = false
)
@TypeConverters(DatabaseConverters::class)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatContextDao(): ChatContextDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun agentDao(): AgentDao

    companion object {
        /**
         * The file name the database is stored under; opening it under another name gives a
         * separate, empty database.
         */
        const val DATABASE_NAME = "chat_database"
    }
}
