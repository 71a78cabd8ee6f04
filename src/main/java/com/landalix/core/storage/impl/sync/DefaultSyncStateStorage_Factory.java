package com.landalix.core.storage.impl.sync;

import W.i_2;

import g4.c_2;

import kotlinx.serialization.json.Json;

/**
 * Each get call builds a new DefaultSyncStateStorage from what both providers return at that
 * moment.
 */
public final class DefaultSyncStateStorage_Factory implements c_2 {
  private final c_2 dataStoreProvider;

  private final c_2 jsonProvider;

  private DefaultSyncStateStorage_Factory(
      c_2 dataStoreProvider, c_2 jsonProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public DefaultSyncStateStorage get() {
    // The providers are read in argument order, and a wrong type from either fails its cast.
    return newInstance((i_2) dataStoreProvider.get(), (Json) jsonProvider.get());
  }

  public static DefaultSyncStateStorage_Factory create(
      c_2 dataStoreProvider, c_2 jsonProvider) {
    return new DefaultSyncStateStorage_Factory(dataStoreProvider, jsonProvider);
  }

  public static DefaultSyncStateStorage newInstance(i_2 dataStore, Json json) {
    return new DefaultSyncStateStorage(dataStore, json);
  }
}
