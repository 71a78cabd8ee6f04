/*
 * Supplies LongRunningPaymentConfig objects, which need no dependencies; create hands back one
 * shared factory, while get builds a new config each time.
 */
package com.landalix.features.pay.data.network;

import dagger.internal.Factory;

public final class LongRunningPaymentConfig_Factory implements Factory {
  @Override
  public LongRunningPaymentConfig get() {
    return newInstance();
  }

  public static LongRunningPaymentConfig_Factory create() {
    // The JVM initializes the holder class on first use, so INSTANCE is created lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static LongRunningPaymentConfig newInstance() {
    return new LongRunningPaymentConfig();
  }

  public static final class InstanceHolder {
    static final LongRunningPaymentConfig_Factory INSTANCE = new LongRunningPaymentConfig_Factory();

    private InstanceHolder() {}
  }
}
