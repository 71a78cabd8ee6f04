/*
 * Supplies a ScrollPositionManager by reading a preferences DataStore from its provider on each
 * get and passing it to provideScrollPositionManager on the ChatDetailModule singleton, then
 * rejecting a null result.
 */
package com.landalix.features.chat.di;

import com.landalix.features.chat.ui.detail.managers.ScrollPositionManager;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * The suppression covers the cast in get. At run time that cast is checked only against DataStore,
 * not against its Preferences type argument.
 */
@SuppressWarnings("unchecked")
public final class ChatDetailModule_ProvideScrollPositionManagerFactory implements Factory {
  private final Factory dataStoreProvider;

  private ChatDetailModule_ProvideScrollPositionManagerFactory(
      Factory dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ScrollPositionManager get() {
    return provideScrollPositionManager((DataStore<Preferences>) dataStoreProvider.get());
  }

  public static ChatDetailModule_ProvideScrollPositionManagerFactory create(
      Factory dataStoreProvider) {
    return new ChatDetailModule_ProvideScrollPositionManagerFactory(dataStoreProvider);
  }

  /**
   * Can also be called directly with a DataStore. A null from the module makes
   * checkNotNullFromProvides throw before anything is returned.
   */
  public static ScrollPositionManager provideScrollPositionManager(DataStore<Preferences> dataStore) {
    ScrollPositionManager manager = ChatDetailModule.INSTANCE.provideScrollPositionManager(dataStore);
    // Null check on the value returned by the module
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
