/*
 * Supplies a SmartMessageWindowManager built from a Logger and a CoroutineScope. get draws one
 * value from each stored provider, logger first and then scope, casts both, and passes them to
 * provideSmartMessageWindowManager, which delegates to the module's companion and null-checks the
 * result.
 */
package com.landalix.features.chat.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.ui.detail.managers.SmartMessageWindowManager;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both providers are typed Factory, so swapping them in create or the constructor still compiles. The
 * mistake would surface only as a failed cast in get.
 */
public final class ChatModule_Companion_ProvideSmartMessageWindowManagerFactory implements Factory {
  private final Factory loggerProvider;

  private final Factory coroutineScopeProvider;

  private ChatModule_Companion_ProvideSmartMessageWindowManagerFactory(Factory loggerProvider,
      Factory coroutineScopeProvider) {
    this.loggerProvider = loggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SmartMessageWindowManager get() {
    return provideSmartMessageWindowManager((Logger) loggerProvider.get(),
        (CoroutineScope) coroutineScopeProvider.get());
  }

  public static ChatModule_Companion_ProvideSmartMessageWindowManagerFactory create(
      Factory loggerProvider, Factory coroutineScopeProvider) {
    return new ChatModule_Companion_ProvideSmartMessageWindowManagerFactory(loggerProvider, coroutineScopeProvider);
  }

  public static SmartMessageWindowManager provideSmartMessageWindowManager(Logger logger,
      CoroutineScope coroutineScope) {
    // The module method receives the scope as given. This factory neither creates nor cancels it,
    // so the scope's lifetime is set by whoever provides it.
    SmartMessageWindowManager manager = ChatModule.Companion.provideSmartMessageWindowManager(logger, coroutineScope);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
