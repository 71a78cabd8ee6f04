package com.landalix.features.pay.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.landalix.core.common.api.logging.Logger;

import g4.c_2;

@SuppressWarnings("unchecked")
public final class OrderTrackerRepositoryImpl_Factory implements c_2 {
  private final c_2 dataStoreProvider;

  private final c_2 loggerProvider;

  @Override
  public OrderTrackerRepositoryImpl get() {
    // The data store value is cast to DataStore<Preferences> and the logger to Logger; any other type throws
    // ClassCastException.
    return newInstance((DataStore<Preferences>) dataStoreProvider.get(), (Logger) loggerProvider.get());
  }

  private OrderTrackerRepositoryImpl_Factory(c_2 dataStoreProvider,
      c_2 loggerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  public static OrderTrackerRepositoryImpl_Factory create(
      c_2 dataStoreProvider, c_2 loggerProvider) {
    return new OrderTrackerRepositoryImpl_Factory(dataStoreProvider, loggerProvider);
  }

  /**
   * Takes ready instances, skipping the providers.
   */
  public static OrderTrackerRepositoryImpl newInstance(DataStore<Preferences> dataStore, Logger logger) {
    return new OrderTrackerRepositoryImpl(dataStore, logger);
  }
}
