/*
 * Dagger factory for DefaultSyncStateStorage, which needs a Preferences DataStore and a kotlinx
 * Json instance. create stores both providers. Each get call resolves them in that order and
 * passes the results to newInstance, which constructs a new storage object.
 */
package com.landalix.core.storage.impl.sync;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultSyncStateStorage_Factory implements Factory {
  private final Provider dataStoreProvider;

  private final Provider jsonProvider;

  private DefaultSyncStateStorage_Factory(
      Provider dataStoreProvider, Provider jsonProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public DefaultSyncStateStorage get() {
    // The providers are raw, so both results are cast here. A provider that returns another type
    // fails at this call with ClassCastException, not when create runs.
    return newInstance((DataStore<Preferences>) dataStoreProvider.get(), (Json) jsonProvider.get());
  }

  public static DefaultSyncStateStorage_Factory create(
      Provider dataStoreProvider, Provider jsonProvider) {
    return new DefaultSyncStateStorage_Factory(dataStoreProvider, jsonProvider);
  }

  public static DefaultSyncStateStorage newInstance(DataStore<Preferences> dataStore, Json json) {
    return new DefaultSyncStateStorage(dataStore, json);
  }
}
