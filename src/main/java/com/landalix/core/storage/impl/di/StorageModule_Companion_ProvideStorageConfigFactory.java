package com.landalix.core.storage.impl.di;

import android.content.Context;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.storage.api.StorageConfig;

import g4.c_2;

public final class StorageModule_Companion_ProvideStorageConfigFactory implements c_2 {
  private final c_2 contextProvider;

  private StorageModule_Companion_ProvideStorageConfigFactory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageConfig get() {
    return provideStorageConfig((Context) contextProvider.get());
  }

  public static StorageModule_Companion_ProvideStorageConfigFactory create(
      c_2 contextProvider) {
    return new StorageModule_Companion_ProvideStorageConfigFactory(contextProvider);
  }

  /**
   * The Context is resolved on every get(), so config creation follows whatever
   * StorageModule.Companion returns for that call.
   */
  public static StorageConfig provideStorageConfig(Context context) {
    StorageConfig config = StorageModule.Companion.provideStorageConfig(context);
    // The config goes through p0_2.d before it is returned.
    p0_2.d(config);
    return config;
  }
}
