package com.landalix.features.chat.di;

import dagger.internal.Preconditions;
import com.landalix.features.chat.data.local.ChatDatabase;
import com.landalix.features.chat.data.local.dao.ChatContextDao;

import dagger.internal.Factory;

public final class ChatModule_Companion_ProvideChatContextDaoFactory implements Factory {
  /**
   * The field is typed Factory, so the compiler cannot check that this provider yields a ChatDatabase.
   * A mismatch shows up only at the cast in get.
   */
  private final Factory chatDatabaseProvider;

  private ChatModule_Companion_ProvideChatContextDaoFactory(Factory chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ChatContextDao get() {
    return provideChatContextDao((ChatDatabase) chatDatabaseProvider.get());
  }

  public static ChatModule_Companion_ProvideChatContextDaoFactory create(
      Factory chatDatabaseProvider) {
    return new ChatModule_Companion_ProvideChatContextDaoFactory(chatDatabaseProvider);
  }

  /**
   * Usable without a provider when a ChatDatabase is already at hand.
   */
  public static ChatContextDao provideChatContextDao(ChatDatabase chatDatabase) {
    ChatContextDao dao = ChatModule.Companion.provideChatContextDao(chatDatabase);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
