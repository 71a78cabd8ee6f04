/*
 * Wires the chat feature's Hilt graph. It binds the repository and data provider implementations,
 * builds the Room chat database and exposes its DAOs, and supplies a shared IO coroutine scope and
 * the message window managers. Before Room builds the database, a legacy check deletes a stored
 * chat_database file whose schema version is 6 or lower, or that cannot be opened.
 */
package com.landalix.features.chat.di

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.landalix.core.storage.impl.database.ChatDataProvider
import com.landalix.features.chat.data.local.ChatDatabase
import com.landalix.features.chat.data.local.dao.AgentDao
import com.landalix.features.chat.data.local.dao.ChatContextDao
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.provider.ChatDataProviderImpl
import com.landalix.features.chat.data.repository.ChatRepositoryImpl
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.ui.detail.managers.MessageWindowManager
import com.landalix.features.chat.ui.detail.managers.SmartMessageWindowManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
abstract class ChatModule {
    
    /**
     * Singleton makes every ChatRepository injection share one ChatRepositoryImpl; the data
     * provider binding below has no scope of its own here.
     */
    @Binds
    @Singleton
    abstract fun bindChatRepository(
        chatRepositoryImpl: ChatRepositoryImpl
    ): ChatRepository
    
    @Binds
    abstract fun bindChatDataProvider(
        chatDataProviderImpl: ChatDataProviderImpl
    ): ChatDataProvider
    
    companion object {
        private fun ensureLegacyChatDbCleared(context: Context) {
            val dbFile = context.getDatabasePath("chat_database")
            if (!dbFile.exists()) return
            // Any failure while opening or reading the file, such as corruption, leads to deleting
            // it, so the exception does not reach the database provider.
            try {
                SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    // 版本 6 及以下的旧数据库直接删除
                    val needWipe = db.version <= 6
                    // Example: a file at version 5 or 6 is deleted, while a file at version 7 is
                    // kept for Room to open.
                    if (needWipe) {
                        SQLiteDatabase.deleteDatabase(dbFile)
                    }
                }
            } catch (_: Exception) {
                // 数据库损坏，直接删除
                SQLiteDatabase.deleteDatabase(dbFile)
            }
        }

        @Provides
        @Singleton
        fun provideChatDatabase(@ApplicationContext context: Context): ChatDatabase {
            // 清理遗留版本的数据库
            ensureLegacyChatDbCleared(context)
            // Room's destructive fallbacks drop and recreate the tables when no migration path
            // exists or the stored version is higher than the schema, so local chat data can be
            // lost.
            return Room.databaseBuilder(
                context,
                ChatDatabase::class.java,
                "chat_database"
            )
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        }
        
        @Provides
        fun provideChatContextDao(chatDatabase: ChatDatabase): ChatContextDao {
            return chatDatabase.chatContextDao()
        }
        
        @Provides
        fun provideAgentDao(chatDatabase: ChatDatabase): AgentDao {
            return chatDatabase.agentDao()
        }
        
    // 协程作用域 - 用于同步
        @Provides
        @Singleton
        fun provideSyncCoroutineScope(): CoroutineScope {
            // SupervisorJob stops one failing child from cancelling its siblings; nothing here
            // cancels the scope, so it lives as long as the singleton component.
            return CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
        
        /**
         * 消息窗口管理器
         */
        @Provides
        @Singleton
        fun provideMessageWindowManager(
            logger: com.landalix.core.common.api.logging.Logger
        ): MessageWindowManager {
            return MessageWindowManager(logger)
        }

        /**
         * 智能消息窗口管理器
         */
        @Provides
        @Singleton
        fun provideSmartMessageWindowManager(
            logger: com.landalix.core.common.api.logging.Logger,
            coroutineScope: CoroutineScope
        ): SmartMessageWindowManager {
            // Gets the singleton IO scope provided above.
            return SmartMessageWindowManager(logger, coroutineScope)
        }
        
        @Provides
        fun provideChatMessageDao(chatDatabase: ChatDatabase): ChatMessageDao {
            return chatDatabase.chatMessageDao()
        }
    }
}
