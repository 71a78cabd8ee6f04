/*
 * Supplies the StorageMetrics built by StorageModule.Companion.provideStorageMetrics and needs no
 * inputs. create hands out the single factory held in InstanceHolder. provideStorageMetrics throws
 * NullPointerException if the module returns null.
 */
package com.landalix.core.storage.impl.di;

import dagger.internal.Preconditions;
import com.landalix.core.storage.api.StorageMetrics;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StorageModule_Companion_ProvideStorageMetricsFactory implements Factory {
  @Override
  public StorageMetrics get() {
    // The factory keeps no metrics object, so each call runs the module method again.
    return provideStorageMetrics();
  }

  public static StorageModule_Companion_ProvideStorageMetricsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorageMetrics provideStorageMetrics() {
    StorageMetrics metrics = StorageModule.Companion.provideStorageMetrics();
    Preconditions.checkNotNullFromProvides(metrics);
    return metrics;
  }

  public static final class InstanceHolder {
    static final StorageModule_Companion_ProvideStorageMetricsFactory INSTANCE = new StorageModule_Companion_ProvideStorageMetricsFactory();

    private InstanceHolder() {}
  }
}
