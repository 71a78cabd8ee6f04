/*
 * Exposes KeyModule.provide as a Dagger factory. get() boxes the boolean that provide returns.
 * create always returns the single shared instance held in InstanceHolder, which is built when
 * that holder class is first used.
 */
package com.landalix.features.user.ui.home;

import dagger.internal.Factory;

public final class UserHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserHomeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final UserHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserHomeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
