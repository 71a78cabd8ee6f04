/*
 * Factory for the KeyModule flag, which always resolves to true through KeyModule.provide().
 * create() hands out one shared instance, built when InstanceHolder is first initialized; the JVM
 * initializes it once and thread-safely.
 */
package com.landalix.features.user.ui.username;

import dagger.internal.Factory;

public final class UsernameSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsernameSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UsernameSetupViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final UsernameSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsernameSetupViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
