/*
 * Supplies a StorageConfig from TestStorageModule's companion for injection. The factory holds no
 * state, so create() hands back one shared instance, and every get() call goes back to the module
 * method with nothing cached here.
 */
package com.landalix.core.storage.impl.di;

import com.landalix.core.storage.api.StorageConfig;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TestStorageModule_Companion_ProvideTestStorageConfigFactory implements Factory<StorageConfig> {
  @Override
  public StorageConfig get() {
    return provideTestStorageConfig();
  }

  public static TestStorageModule_Companion_ProvideTestStorageConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorageConfig provideTestStorageConfig() {
    StorageConfig config = TestStorageModule.Companion.provideTestStorageConfig();
    // A null from the module fails here with a NullPointerException rather than reaching an
    // injection site.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  public static final class InstanceHolder {
    static final TestStorageModule_Companion_ProvideTestStorageConfigFactory INSTANCE = new TestStorageModule_Companion_ProvideTestStorageConfigFactory();

    private InstanceHolder() {}
  }
}
