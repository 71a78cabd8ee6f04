package com.landalix.features.chat.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.ui.detail.managers.MessageWindowManager;

import dagger.internal.Factory;

/**
 * The Logger provider is the only dependency. It is resolved again on each get call before a
 * manager is built.
 */
public final class ChatModule_Companion_ProvideMessageWindowManagerFactory implements Factory {
  private final Factory loggerProvider;

  private ChatModule_Companion_ProvideMessageWindowManagerFactory(Factory loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MessageWindowManager get() {
    return provideMessageWindowManager((Logger) loggerProvider.get());
  }

  public static ChatModule_Companion_ProvideMessageWindowManagerFactory create(
      Factory loggerProvider) {
    return new ChatModule_Companion_ProvideMessageWindowManagerFactory(loggerProvider);
  }

  /**
   * Callers with a Logger in hand can use this directly. The result passes through Preconditions.checkNotNullFromProvides before
   * it is returned, as in every factory here.
   */
  public static MessageWindowManager provideMessageWindowManager(Logger logger) {
    MessageWindowManager manager = ChatModule.Companion.provideMessageWindowManager(logger);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
