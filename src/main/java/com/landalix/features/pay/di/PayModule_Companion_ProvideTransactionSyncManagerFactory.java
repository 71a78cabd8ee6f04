/*
 * Supplies a TransactionSyncManager that PayModule.Companion builds from a TransactionSyncStorage,
 * a TransactionRemoteDataSource and a Logger. get() resolves the three providers stored by
 * create() and hands over the results, while the static method takes the three objects directly.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.TransactionSyncStorage;
import com.landalix.features.pay.data.remote.TransactionRemoteDataSource;
import com.landalix.features.pay.domain.usecase.TransactionSyncManager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayModule_Companion_ProvideTransactionSyncManagerFactory implements Factory {
  // This provider is expected to yield a TransactionSyncStorage. Because the type is raw, the
  // compiler cannot check this, so a mismatch shows up as a ClassCastException in get().
  private final Factory storageProvider;

  private final Factory remoteDataSourceProvider;

  private final Factory loggerProvider;

  private PayModule_Companion_ProvideTransactionSyncManagerFactory(
      Factory storageProvider,
      Factory remoteDataSourceProvider,
      Factory loggerProvider) {
    this.storageProvider = storageProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransactionSyncManager get() {
    // Following Java's left-to-right argument evaluation, storage is resolved first, then the
    // remote source, then the logger.
    return provideTransactionSyncManager((TransactionSyncStorage) storageProvider.get(), (TransactionRemoteDataSource) remoteDataSourceProvider.get(), (Logger) loggerProvider.get());
  }

  public static PayModule_Companion_ProvideTransactionSyncManagerFactory create(
      Factory storageProvider,
      Factory remoteDataSourceProvider,
      Factory loggerProvider) {
    return new PayModule_Companion_ProvideTransactionSyncManagerFactory(storageProvider, remoteDataSourceProvider, loggerProvider);
  }

  public static TransactionSyncManager provideTransactionSyncManager(TransactionSyncStorage storage,
      TransactionRemoteDataSource remoteDataSource, Logger logger) {
    TransactionSyncManager manager = PayModule.Companion.provideTransactionSyncManager(storage, remoteDataSource, logger);
    // Throws a NullPointerException when the module returns null, so no null manager is injected.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
