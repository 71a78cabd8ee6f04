/*
 * Exposes KeyModule.provide as a Dagger factory. get() boxes the boolean that provide returns.
 * create always returns the single instance held in InstanceHolder, which the JVM builds the first
 * time that holder class is accessed.
 */
package com.landalix.features.pay.ui.currency;

import dagger.internal.Factory;

public final class CurrencyDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrencyDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrencyDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CurrencyDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrencyDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
