/*
 * Supplies TransactionSyncManager instances: create keeps three providers for storage, remote data
 * source and logger, and each get() reads all three, casts them and builds a new manager via
 * newInstance.
 */
package com.landalix.features.pay.domain.usecase;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.TransactionSyncStorage;
import com.landalix.features.pay.data.remote.TransactionRemoteDataSource;

import dagger.internal.Factory;

public final class TransactionSyncManager_Factory implements Factory {
  private final Factory storageProvider;

  private final Factory remoteDataSourceProvider;

  private final Factory loggerProvider;

  /**
   * Private, so instances come only from create; providers are stored without null checks, so a
   * null one surfaces as a NullPointerException at get().
   */
  private TransactionSyncManager_Factory(Factory storageProvider,
      Factory remoteDataSourceProvider,
      Factory loggerProvider) {
    this.storageProvider = storageProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransactionSyncManager get() {
    return newInstance((TransactionSyncStorage) storageProvider.get(),
        (TransactionRemoteDataSource) remoteDataSourceProvider.get(), (Logger) loggerProvider.get());
  }

  /**
   * The parameters must stay in constructor order, because swapped Factory arguments still
   * compile.
   */
  public static TransactionSyncManager_Factory create(
      Factory storageProvider,
      Factory remoteDataSourceProvider,
      Factory loggerProvider) {
    return new TransactionSyncManager_Factory(storageProvider, remoteDataSourceProvider, loggerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three dependencies; it builds a fresh
   * manager on each call.
   */
  public static TransactionSyncManager newInstance(TransactionSyncStorage storage,
      TransactionRemoteDataSource remoteDataSource, Logger logger) {
    return new TransactionSyncManager(storage, remoteDataSource, logger);
  }
}
