/*
 * Builds DefaultPreferencesManager objects over a DataStore of Preferences taken from one
 * provider. create stores that provider, get() reads it and forwards the store to newInstance, and
 * newInstance passes it straight to the constructor.
 */
package com.landalix.core.storage.impl.preferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultPreferencesManager_Factory implements Factory {
  // Held as a raw Provider, so nothing at compile time ties it to DataStore<Preferences>, and
  // create accepts any provider.
  private final Provider dataStoreProvider;

  private DefaultPreferencesManager_Factory(Provider dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DefaultPreferencesManager get() {
    // The provider must yield a DataStore<Preferences>, or the cast throws ClassCastException. Each get() builds a
    // new DefaultPreferencesManager.
    return newInstance((DataStore<Preferences>) dataStoreProvider.get());
  }

  public static DefaultPreferencesManager_Factory create(
      Provider dataStoreProvider) {
    return new DefaultPreferencesManager_Factory(dataStoreProvider);
  }

  public static DefaultPreferencesManager newInstance(DataStore<Preferences> dataStore) {
    return new DefaultPreferencesManager(dataStore);
  }
}
