/*
 * Exposes KeyModule.provide as a Dagger factory: get and the static provide both delegate to it,
 * and create always returns the one instance held in InstanceHolder.
 */
package com.landalix.features.user.ui.account;

import dagger.internal.Factory;

public final class AccountTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AccountTabViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountTabViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized only when create first reads it, and JVM class
     * initialization publishes this single instance to every thread.
     */
    static final AccountTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountTabViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
