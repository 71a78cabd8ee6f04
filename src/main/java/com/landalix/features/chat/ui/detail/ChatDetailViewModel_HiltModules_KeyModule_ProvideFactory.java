/*
 * Exposes KeyModule.provide() as an injectable Boolean: create() returns the one shared instance
 * held by InstanceHolder, and each get() boxes the result of KeyModule.provide(), which is always
 * true.
 */
package com.landalix.features.chat.ui.detail;

import dagger.internal.Factory;

public final class ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Autoboxing goes through Boolean.valueOf, so the primitive true becomes Boolean.TRUE.
    return provide();
  }

  public static ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
