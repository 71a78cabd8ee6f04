/*
 * Hands out one shared factory instance whose get boxes the result of KeyModule.provide, which is
 * always true.
 */
package com.landalix.android.navigation;

import dagger.internal.Factory;

public final class UserDataLoaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserDataLoaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserDataLoaderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this class is first initialized, for example on the first
   * create call.
   */
  public static final class InstanceHolder {
    static final UserDataLoaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDataLoaderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
