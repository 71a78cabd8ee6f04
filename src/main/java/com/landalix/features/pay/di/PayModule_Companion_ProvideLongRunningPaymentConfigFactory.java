/*
 * Supplies the LongRunningPaymentConfig, which PayModule.Companion builds with no inputs, through
 * a single shared factory object.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.features.pay.data.network.LongRunningPaymentConfig;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvideLongRunningPaymentConfigFactory implements Factory {
  @Override
  public LongRunningPaymentConfig get() {
    return provideLongRunningPaymentConfig();
  }

  public static PayModule_Companion_ProvideLongRunningPaymentConfigFactory create() {
    // Every call returns the same holder instance, since the factory has no state that could
    // differ between callers.
    return InstanceHolder.INSTANCE;
  }

  public static LongRunningPaymentConfig provideLongRunningPaymentConfig() {
    LongRunningPaymentConfig config = PayModule.Companion.provideLongRunningPaymentConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  // The JVM initialises this holder class on first use of INSTANCE, which creates the single
  // factory lazily and without explicit locking.
  public static final class InstanceHolder {
    static final PayModule_Companion_ProvideLongRunningPaymentConfigFactory INSTANCE = new PayModule_Companion_ProvideLongRunningPaymentConfigFactory();

    private InstanceHolder() {}
  }
}
