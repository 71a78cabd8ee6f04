package com.landalix.core.storage.impl.preferences;

import W.i_2;

import g4.c_2;

public final class DefaultPreferencesManager_Factory implements c_2 {
  private final c_2 dataStoreProvider;

  private DefaultPreferencesManager_Factory(c_2 dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DefaultPreferencesManager get() {
    // The provider must yield an i_2, or the cast throws ClassCastException. Each get() builds a
    // new DefaultPreferencesManager.
    return newInstance((i_2) dataStoreProvider.get());
  }

  public static DefaultPreferencesManager_Factory create(
      c_2 dataStoreProvider) {
    return new DefaultPreferencesManager_Factory(dataStoreProvider);
  }

  public static DefaultPreferencesManager newInstance(i_2 dataStore) {
    return new DefaultPreferencesManager(dataStore);
  }
}
