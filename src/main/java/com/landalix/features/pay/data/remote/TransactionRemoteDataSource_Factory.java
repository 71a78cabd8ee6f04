/*
 * Supplies TransactionRemoteDataSource objects from four providers: the pay API, the PayMapper,
 * the logger and the transaction DAO. create captures the providers once and stores them in
 * fields. Each get call then resolves all four in that order and passes them to newInstance, which
 * calls the data source constructor with the same argument order.
 */
package com.landalix.features.pay.data.remote;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.data.remote.api.PayApi;

import dagger.internal.Factory;

public final class TransactionRemoteDataSource_Factory implements Factory {
  private final Factory payApiProvider;

  private final Factory mapperProvider;

  private final Factory loggerProvider;

  private final Factory transactionDaoProvider;

  @Override
  public TransactionRemoteDataSource get() {
    // The argument order must match the TransactionRemoteDataSource constructor, and swapping two
    // providers of different types shows up here as a ClassCastException.
    return newInstance((PayApi) payApiProvider.get(), (PayMapper) mapperProvider.get(),
        (Logger) loggerProvider.get(), (TransactionDao) transactionDaoProvider.get());
  }

  private TransactionRemoteDataSource_Factory(Factory payApiProvider,
      Factory mapperProvider, Factory loggerProvider,
      Factory transactionDaoProvider) {
    this.payApiProvider = payApiProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
    this.transactionDaoProvider = transactionDaoProvider;
  }

  public static TransactionRemoteDataSource_Factory create(Factory payApiProvider,
      Factory mapperProvider, Factory loggerProvider,
      Factory transactionDaoProvider) {
    return new TransactionRemoteDataSource_Factory(payApiProvider, mapperProvider, loggerProvider, transactionDaoProvider);
  }

  public static TransactionRemoteDataSource newInstance(PayApi payApi, PayMapper mapper,
      Logger logger, TransactionDao transactionDao) {
    return new TransactionRemoteDataSource(payApi, mapper, logger, transactionDao);
  }
}
