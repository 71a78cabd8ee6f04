/*
 * Dagger factory for KeyModule's Boolean binding. create returns one shared instance held by
 * InstanceHolder, and both get and the static provide delegate to KeyModule.provide, so every call
 * yields true.
 */
package com.landalix.features.agent.ui.explore;

import dagger.internal.Factory;

public final class ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExploreTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates INSTANCE on first use, so initialisation happens once and lazily
   * through class loading.
   */
  public static final class InstanceHolder {
    static final ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExploreTabViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
