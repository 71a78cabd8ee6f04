/*
 * Supplies PayDataMigrator instances from three providers: the cache manager, the transaction DAO
 * and the logger. Every get call resolves all three and hands them to newInstance. The constructor
 * is private, so create is the way to build the factory, and newInstance can be called directly
 * when the dependencies are already built.
 */
package com.landalix.features.pay.data.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.pay.data.local.dao.TransactionDao;

import dagger.internal.Factory;

public final class PayDataMigrator_Factory implements Factory {
  private final Factory cacheManagerProvider;

  private final Factory transactionDaoProvider;

  private final Factory loggerProvider;

  @Override
  public PayDataMigrator get() {
    // Providers are read in constructor-argument order, and a provider that yields a different
    // type fails here with ClassCastException.
    return newInstance((CacheManager) cacheManagerProvider.get(), (TransactionDao) transactionDaoProvider.get(),
        (Logger) loggerProvider.get());
  }

  private PayDataMigrator_Factory(Factory cacheManagerProvider, Factory transactionDaoProvider,
      Factory loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PayDataMigrator_Factory create(Factory cacheManagerProvider,
      Factory transactionDaoProvider, Factory loggerProvider) {
    return new PayDataMigrator_Factory(cacheManagerProvider, transactionDaoProvider, loggerProvider);
  }

  public static PayDataMigrator newInstance(CacheManager cacheManager, TransactionDao transactionDao,
      Logger logger) {
    return new PayDataMigrator(cacheManager, transactionDao, logger);
  }
}
