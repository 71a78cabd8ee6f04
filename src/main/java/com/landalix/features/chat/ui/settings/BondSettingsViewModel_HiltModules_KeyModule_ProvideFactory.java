/*
 * A factory for the key-set entry: get boxes the result of the static provide, which delegates to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.landalix.features.chat.ui.settings;

import dagger.internal.Factory;

public final class BondSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BondSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BondSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it, following JVM
   * class-initialization rules.
   */
  public static final class InstanceHolder {
    static final BondSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BondSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
