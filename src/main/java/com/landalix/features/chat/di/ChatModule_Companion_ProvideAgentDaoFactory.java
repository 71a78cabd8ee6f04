/*
 * Supplies an AgentDao taken from a ChatDatabase. On every call, get asks the database provider
 * for an instance, casts it, and passes it to provideAgentDao, which delegates to the module's
 * companion.
 */
package com.landalix.features.chat.di;

import dagger.internal.Preconditions;
import com.landalix.features.chat.data.local.ChatDatabase;
import com.landalix.features.chat.data.local.dao.AgentDao;

import dagger.internal.Factory;

public final class ChatModule_Companion_ProvideAgentDaoFactory implements Factory {
  private final Factory chatDatabaseProvider;

  private ChatModule_Companion_ProvideAgentDaoFactory(Factory chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public AgentDao get() {
    return provideAgentDao((ChatDatabase) chatDatabaseProvider.get());
  }

  public static ChatModule_Companion_ProvideAgentDaoFactory create(
      Factory chatDatabaseProvider) {
    return new ChatModule_Companion_ProvideAgentDaoFactory(chatDatabaseProvider);
  }

  public static AgentDao provideAgentDao(ChatDatabase chatDatabase) {
    AgentDao dao = ChatModule.Companion.provideAgentDao(chatDatabase);
    // A null dao from the module stops here with a NullPointerException instead of reaching the
    // consumer.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
