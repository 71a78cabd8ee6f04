/*
 * Supplies a TransactionRemoteDataSource that PayModule.Companion assembles from a PayApi,
 * PayMapper, Logger and TransactionDao. create() records one provider per dependency, and get()
 * resolves all four and delegates. The static method serves callers that already hold the four
 * objects.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.data.remote.TransactionRemoteDataSource;
import com.landalix.features.pay.data.remote.api.PayApi;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvideTransactionRemoteDataSourceFactory implements Factory {
  // These four fields are raw, so the argument order in create() must match the constructor's. A
  // swap still compiles and fails only at get(), with a ClassCastException.
  private final Factory payApiProvider;

  private final Factory mapperProvider;

  private final Factory loggerProvider;

  private final Factory transactionDaoProvider;

  private PayModule_Companion_ProvideTransactionRemoteDataSourceFactory(
      Factory payApiProvider, Factory mapperProvider,
      Factory loggerProvider, Factory transactionDaoProvider) {
    this.payApiProvider = payApiProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
    this.transactionDaoProvider = transactionDaoProvider;
  }

  @Override
  public TransactionRemoteDataSource get() {
    // The providers are asked in argument order (api, mapper, logger, dao), and all four are
    // resolved before the module method runs.
    return provideTransactionRemoteDataSource((PayApi) payApiProvider.get(), (PayMapper) mapperProvider.get(), (Logger) loggerProvider.get(), (TransactionDao) transactionDaoProvider.get());
  }

  public static PayModule_Companion_ProvideTransactionRemoteDataSourceFactory create(
      Factory payApiProvider, Factory mapperProvider,
      Factory loggerProvider, Factory transactionDaoProvider) {
    return new PayModule_Companion_ProvideTransactionRemoteDataSourceFactory(payApiProvider, mapperProvider, loggerProvider, transactionDaoProvider);
  }

  public static TransactionRemoteDataSource provideTransactionRemoteDataSource(PayApi payApi,
      PayMapper mapper, Logger logger, TransactionDao transactionDao) {
    TransactionRemoteDataSource source = PayModule.Companion.provideTransactionRemoteDataSource(payApi, mapper, logger, transactionDao);
    // A null source from the module becomes a NullPointerException here rather than failing later
    // inside a caller.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
