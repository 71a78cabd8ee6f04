/*
 * Builds TransactionSyncStorage instances for Dagger. create stores providers for the transaction
 * DAO, the pay mapper and the logger. Each get call pulls one value from each provider and passes
 * them to newInstance, so every get yields a new storage object.
 */
package com.landalix.features.pay.data.local;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;

import dagger.internal.Factory;

public final class TransactionSyncStorage_Factory implements Factory {
  private final Factory transactionDaoProvider;

  private final Factory mapperProvider;

  private final Factory loggerProvider;

  private TransactionSyncStorage_Factory(Factory transactionDaoProvider,
      Factory mapperProvider, Factory loggerProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransactionSyncStorage get() {
    // Each cast assumes its provider returns the matching type. A wrong type surfaces here as
    // ClassCastException on the first get, not when the factory is created.
    return newInstance((TransactionDao) transactionDaoProvider.get(), (PayMapper) mapperProvider.get(), (Logger) loggerProvider.get());
  }

  public static TransactionSyncStorage_Factory create(
      Factory transactionDaoProvider, Factory mapperProvider,
      Factory loggerProvider) {
    return new TransactionSyncStorage_Factory(transactionDaoProvider, mapperProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold a DAO, mapper and logger construct the storage directly without
   * going through the providers.
   */
  public static TransactionSyncStorage newInstance(TransactionDao transactionDao,
      PayMapper mapper, Logger logger) {
    return new TransactionSyncStorage(transactionDao, mapper, logger);
  }
}
