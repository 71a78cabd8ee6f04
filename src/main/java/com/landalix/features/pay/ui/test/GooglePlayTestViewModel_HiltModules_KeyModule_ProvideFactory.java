/*
 * Dagger factory for the key module's boolean that hands out one shared instance through a holder
 * class.
 */
package com.landalix.features.pay.ui.test;

import dagger.internal.Factory;

public final class GooglePlayTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GooglePlayTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GooglePlayTestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, so create builds the single
   * instance lazily and only once.
   */
  public static final class InstanceHolder {
    static final GooglePlayTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GooglePlayTestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
