/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger factory. create returns one
 * shared instance from InstanceHolder, which Java initialises on first access, so repeated calls
 * never allocate.
 */
package com.landalix.features.user.ui.myagents;

import dagger.internal.Factory;

public final class MyAgentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyAgentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAgentsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MyAgentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAgentsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
