/*
 * Dagger factory for the key set entry. It is a lazily created singleton, and get boxes the
 * boolean that KeyModule.provide returns.
 */
package com.landalix.features.user.ui.settings;

import dagger.internal.Factory;

public final class UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first access, so INSTANCE is created when create is
   * first called.
   */
  public static final class InstanceHolder {
    static final UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
