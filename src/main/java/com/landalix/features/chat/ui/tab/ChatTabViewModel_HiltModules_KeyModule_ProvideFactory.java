/*
 * Supplies ChatTabViewModel's key-set entry as a Dagger factory. get and provide both delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.landalix.features.chat.ui.tab;

import dagger.internal.Factory;

public final class ChatTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is built when create first touches this holder class, and JVM class
   * initialisation ensures that happens only once.
   */
  public static final class InstanceHolder {
    static final ChatTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatTabViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
