/*
 * Supplies a TransactionSyncStorage that PayModule.Companion builds from a TransactionDao, a
 * PayMapper and a Logger. These are resolved through three providers on each get() call, or passed
 * straight to the static method.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.TransactionSyncStorage;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayModule_Companion_ProvideTransactionSyncStorageFactory implements Factory {
  // Each field keeps the provider passed to create() for the life of this factory. None is checked
  // for null, so a null provider fails only when get() calls it.
  private final Factory transactionDaoProvider;

  private final Factory mapperProvider;

  private final Factory loggerProvider;

  private PayModule_Companion_ProvideTransactionSyncStorageFactory(
      Factory transactionDaoProvider, Factory mapperProvider,
      Factory loggerProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransactionSyncStorage get() {
    // All three providers are resolved, dao first, before the module method is called. An
    // exception from any of them leaves the storage unbuilt.
    return provideTransactionSyncStorage((TransactionDao) transactionDaoProvider.get(), (PayMapper) mapperProvider.get(), (Logger) loggerProvider.get());
  }

  // The parameters are raw Factory, so passing them in another order is not caught until get()
  // runs.
  public static PayModule_Companion_ProvideTransactionSyncStorageFactory create(
      Factory transactionDaoProvider, Factory mapperProvider,
      Factory loggerProvider) {
    return new PayModule_Companion_ProvideTransactionSyncStorageFactory(transactionDaoProvider, mapperProvider, loggerProvider);
  }

  public static TransactionSyncStorage provideTransactionSyncStorage(TransactionDao transactionDao,
      PayMapper mapper, Logger logger) {
    TransactionSyncStorage storage = PayModule.Companion.provideTransactionSyncStorage(transactionDao, mapper, logger);
    // Turns a null result from the module into a NullPointerException.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
