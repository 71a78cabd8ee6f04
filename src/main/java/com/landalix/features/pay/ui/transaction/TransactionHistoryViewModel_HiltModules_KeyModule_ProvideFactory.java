/*
 * Dagger factory for the key module's boolean, returned through one shared instance.
 */
package com.landalix.features.pay.ui.transaction;

import dagger.internal.Factory;

public final class TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use, so the single instance is created lazily and at
   * most once.
   */
  public static final class InstanceHolder {
    static final TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
