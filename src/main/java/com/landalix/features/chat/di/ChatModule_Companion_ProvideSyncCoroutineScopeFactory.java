/*
 * Supplies the CoroutineScope from the module's provideSyncCoroutineScope. That method takes no
 * inputs, so the factory holds no state.
 */
package com.landalix.features.chat.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class ChatModule_Companion_ProvideSyncCoroutineScopeFactory implements Factory {
  @Override
  public CoroutineScope get() {
    return provideSyncCoroutineScope();
  }

  public static ChatModule_Companion_ProvideSyncCoroutineScopeFactory create() {
    // The factory is stateless, so create hands out one shared instance from InstanceHolder, which
    // is built lazily when the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideSyncCoroutineScope() {
    CoroutineScope scope = ChatModule.Companion.provideSyncCoroutineScope();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  public static final class InstanceHolder {
    static final ChatModule_Companion_ProvideSyncCoroutineScopeFactory INSTANCE = new ChatModule_Companion_ProvideSyncCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
