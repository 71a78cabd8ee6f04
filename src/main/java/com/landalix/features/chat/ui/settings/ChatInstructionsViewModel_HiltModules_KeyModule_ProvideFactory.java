/*
 * A factory for the key-set entry of ChatInstructionsViewModel: get boxes the result of the static
 * provide, which delegates to KeyModule.provide, and create returns one shared instance.
 */
package com.landalix.features.chat.ui.settings;

import dagger.internal.Factory;

public final class ChatInstructionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatInstructionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatInstructionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create first touches it, following JVM
   * class-initialization rules.
   */
  public static final class InstanceHolder {
    static final ChatInstructionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatInstructionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
