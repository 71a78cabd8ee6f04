package com.landalix.core.storage.impl.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.storage.api.StorageMetrics;

import g4.c_2;

public final class StorageModule_Companion_ProvideStorageMetricsFactory implements c_2 {
  @Override
  public StorageMetrics get() {
    return provideStorageMetrics();
  }

  /**
   * The factory has no fields, so create() always returns the one shared instance.
   */
  public static StorageModule_Companion_ProvideStorageMetricsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorageMetrics provideStorageMetrics() {
    StorageMetrics metrics = StorageModule.Companion.provideStorageMetrics();
    p0_2.d(metrics);
    return metrics;
  }

  /**
   * The holder defers creating the instance until the first create(), and JVM class initialization
   * guarantees it happens once.
   */
  public static final class InstanceHolder {
    static final StorageModule_Companion_ProvideStorageMetricsFactory INSTANCE = new StorageModule_Companion_ProvideStorageMetricsFactory();

    private InstanceHolder() {}
  }
}
