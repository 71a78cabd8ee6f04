/*
 * Supplies a ChatMessageDao from a ChatDatabase. get resolves the database through the stored
 * provider, casts it, and passes it to the static provideChatMessageDao, which asks the module's
 * companion for the dao and fails with a NullPointerException on null.
 */
package com.landalix.features.chat.di;

import dagger.internal.Preconditions;
import com.landalix.features.chat.data.local.ChatDatabase;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;

import dagger.internal.Factory;

public final class ChatModule_Companion_ProvideChatMessageDaoFactory implements Factory {
  private final Factory chatDatabaseProvider;

  private ChatModule_Companion_ProvideChatMessageDaoFactory(Factory chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ChatMessageDao get() {
    return provideChatMessageDao((ChatDatabase) chatDatabaseProvider.get());
  }

  public static ChatModule_Companion_ProvideChatMessageDaoFactory create(
      Factory chatDatabaseProvider) {
    return new ChatModule_Companion_ProvideChatMessageDaoFactory(chatDatabaseProvider);
  }

  /**
   * Static entry point for callers that already hold a ChatDatabase; it skips the provider and the
   * cast.
   */
  public static ChatMessageDao provideChatMessageDao(ChatDatabase chatDatabase) {
    ChatMessageDao dao = ChatModule.Companion.provideChatMessageDao(chatDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
