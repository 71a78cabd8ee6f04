/*
 * Builds a ScrollPositionManager by passing the preferences DataStore from its provider straight
 * to the constructor on each get.
 */
package com.landalix.features.chat.ui.detail.managers;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

/**
 * The suppressed warning is for the cast in get, which checks only the DataStore class at run
 * time, not its Preferences type argument.
 */
@SuppressWarnings("unchecked")
public final class ScrollPositionManager_Factory implements Factory {
  private final Factory dataStoreProvider;

  private ScrollPositionManager_Factory(Factory dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ScrollPositionManager get() {
    return newInstance((DataStore<Preferences>) dataStoreProvider.get());
  }

  public static ScrollPositionManager_Factory create(Factory dataStoreProvider) {
    return new ScrollPositionManager_Factory(dataStoreProvider);
  }

  public static ScrollPositionManager newInstance(DataStore<Preferences> dataStore) {
    return new ScrollPositionManager(dataStore);
  }
}
