package com.landalix.features.chat.di;

import com.landalix.features.chat.ui.detail.managers.ScrollPositionManager;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import o1.g_2;

import o4.c_2;

/**
 * Obtains ScrollPositionManager through ChatDetailModule, not through the constructor that
 * ScrollPositionManager_Factory calls.
 */
@SuppressWarnings("unchecked")
public final class ChatDetailModule_ProvideScrollPositionManagerFactory implements c_2 {
  private final c_2 dataStoreProvider;

  private ChatDetailModule_ProvideScrollPositionManagerFactory(
      c_2 dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ScrollPositionManager get() {
    return provideScrollPositionManager((DataStore<Preferences>) dataStoreProvider.get());
  }

  public static ChatDetailModule_ProvideScrollPositionManagerFactory create(
      c_2 dataStoreProvider) {
    return new ChatDetailModule_ProvideScrollPositionManagerFactory(dataStoreProvider);
  }

  /**
   * Static, so the module call needs no factory instance. The same ChatDetailModule.INSTANCE is
   * used on every call.
   */
  public static ScrollPositionManager provideScrollPositionManager(DataStore<Preferences> dataStore) {
    ScrollPositionManager manager = ChatDetailModule.INSTANCE.provideScrollPositionManager(dataStore);
    // Null check on the value returned by the module
    g_2.g(manager);
    return manager;
  }
}
