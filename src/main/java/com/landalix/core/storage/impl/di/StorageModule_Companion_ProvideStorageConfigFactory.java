/*
 * Turns a Context into the StorageConfig produced by StorageModule.Companion.provideStorageConfig.
 * The factory holds only the Context provider. get() reads it on each call and routes it through
 * the static provideStorageConfig.
 */
package com.landalix.core.storage.impl.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.core.storage.api.StorageConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StorageModule_Companion_ProvideStorageConfigFactory implements Factory {
  private final Provider contextProvider;

  private StorageModule_Companion_ProvideStorageConfigFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageConfig get() {
    // If the provider yields something other than a Context, the cast throws ClassCastException.
    return provideStorageConfig((Context) contextProvider.get());
  }

  public static StorageModule_Companion_ProvideStorageConfigFactory create(
      Provider contextProvider) {
    return new StorageModule_Companion_ProvideStorageConfigFactory(contextProvider);
  }

  public static StorageConfig provideStorageConfig(Context context) {
    StorageConfig config = StorageModule.Companion.provideStorageConfig(context);
    // The config goes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(config);
    // A null config never gets here, because it stops with NullPointerException before reaching
    // code that injected StorageConfig.
    return config;
  }
}
