/*
 * Supplies the ChatDatabase from an Android Context. Each get call fetches the Context from its
 * provider and runs provideChatDatabase, which delegates to the module's companion and null-checks
 * the result.
 */
package com.landalix.features.chat.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.features.chat.data.local.ChatDatabase;

import dagger.internal.Factory;

public final class ChatModule_Companion_ProvideChatDatabaseFactory implements Factory {
  private final Factory contextProvider;

  private ChatModule_Companion_ProvideChatDatabaseFactory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabase get() {
    // This factory keeps no cached instance, so each call invokes provideChatDatabase again.
    return provideChatDatabase((Context) contextProvider.get());
  }

  public static ChatModule_Companion_ProvideChatDatabaseFactory create(
      Factory contextProvider) {
    return new ChatModule_Companion_ProvideChatDatabaseFactory(contextProvider);
  }

  public static ChatDatabase provideChatDatabase(Context context) {
    ChatDatabase database = ChatModule.Companion.provideChatDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
