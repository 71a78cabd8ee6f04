package com.landalix.features.pay.data.repository;

import W.i_2;

import com.landalix.core.common.api.logging.Logger;

import g4.c_2;

public final class OrderTrackerRepositoryImpl_Factory implements c_2 {
  private final c_2 dataStoreProvider;

  private final c_2 loggerProvider;

  @Override
  public OrderTrackerRepositoryImpl get() {
    // The data store value is cast to i_2 and the logger to Logger; any other type throws
    // ClassCastException.
    return newInstance((i_2) dataStoreProvider.get(), (Logger) loggerProvider.get());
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
  public static OrderTrackerRepositoryImpl newInstance(i_2 dataStore, Logger logger) {
    return new OrderTrackerRepositoryImpl(dataStore, logger);
  }
}
