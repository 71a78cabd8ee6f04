/*
 * Builds OrderTrackerRepositoryImpl objects from a provider of a Preferences DataStore and a
 * provider of a Logger. create stores both providers, and each get resolves them and passes them
 * to newInstance.
 */
package com.landalix.features.pay.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

/**
 * The suppression is needed because the cast to DataStore<Preferences> can only be checked against
 * the raw DataStore type at run time, so a store with another type argument passes that cast.
 */
@SuppressWarnings("unchecked")
public final class OrderTrackerRepositoryImpl_Factory implements Factory {
  private final Factory dataStoreProvider;

  private final Factory loggerProvider;

  @Override
  public OrderTrackerRepositoryImpl get() {
    // The data store value is cast to DataStore<Preferences> and the logger to Logger; any other type throws
    // ClassCastException.
    return newInstance((DataStore<Preferences>) dataStoreProvider.get(), (Logger) loggerProvider.get());
  }

  private OrderTrackerRepositoryImpl_Factory(Factory dataStoreProvider,
      Factory loggerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  public static OrderTrackerRepositoryImpl_Factory create(
      Factory dataStoreProvider, Factory loggerProvider) {
    return new OrderTrackerRepositoryImpl_Factory(dataStoreProvider, loggerProvider);
  }

  public static OrderTrackerRepositoryImpl newInstance(DataStore<Preferences> dataStore, Logger logger) {
    return new OrderTrackerRepositoryImpl(dataStore, logger);
  }
}
