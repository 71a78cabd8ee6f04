/*
 * Registers ChatDataMigrator as one more UserDataMigrator in a Hilt multibound set, so any
 * injected Set<UserDataMigrator> includes the chat migrator.
 */
package com.landalix.features.chat.di

import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.features.chat.data.migration.ChatDataMigrator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class ChatMigrationModule {

    @Binds
    @IntoSet
    abstract fun bindChatDataMigrator(impl: ChatDataMigrator): UserDataMigrator
}
