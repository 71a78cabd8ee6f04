/*
 * Dagger factory that exposes the module's DataStore of Preferences. get resolves the Context and
 * delegates to the static provideDataStore. That method calls the module singleton and then checks
 * the result before returning it.
 */
package com.landalix.core.common.impl.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DataStoreModule_ProvideDataStoreFactory implements Factory {
  private final Provider contextProvider;

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore((Context) contextProvider.get());
  }

  private DataStoreModule_ProvideDataStoreFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStoreModule_ProvideDataStoreFactory create(Provider contextProvider) {
    return new DataStoreModule_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(Context context) {
    DataStore<Preferences> dataStore = DataStoreModule.INSTANCE.provideDataStore(context);
    // Throws if the module returned null, so a caller of get or provideDataStore never receives a
    // null DataStore.
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
