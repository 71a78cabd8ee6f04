package com.landalix.features.pay.data.remote;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.data.remote.api.PayApi;

import g4.c_2;

public final class TransactionRemoteDataSource_Factory implements c_2 {
  private final c_2 payApiProvider;

  private final c_2 mapperProvider;

  private final c_2 loggerProvider;

  private final c_2 transactionDaoProvider;

  @Override
  public TransactionRemoteDataSource get() {
    // Providers are resolved in constructor order: api, mapper, logger, DAO. A provider yielding
    // another type throws ClassCastException here, not at wiring time.
    return newInstance((PayApi) payApiProvider.get(), (PayMapper) mapperProvider.get(),
        (Logger) loggerProvider.get(), (TransactionDao) transactionDaoProvider.get());
  }

  private TransactionRemoteDataSource_Factory(c_2 payApiProvider,
      c_2 mapperProvider, c_2 loggerProvider,
      c_2 transactionDaoProvider) {
    this.payApiProvider = payApiProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
    this.transactionDaoProvider = transactionDaoProvider;
  }

  /**
   * All four parameters share one type, so the compiler cannot catch transposed arguments; keep
   * them in field order.
   */
  public static TransactionRemoteDataSource_Factory create(c_2 payApiProvider,
      c_2 mapperProvider, c_2 loggerProvider,
      c_2 transactionDaoProvider) {
    return new TransactionRemoteDataSource_Factory(payApiProvider, mapperProvider, loggerProvider, transactionDaoProvider);
  }

  public static TransactionRemoteDataSource newInstance(PayApi payApi, PayMapper mapper,
      Logger logger, TransactionDao transactionDao) {
    return new TransactionRemoteDataSource(payApi, mapper, logger, transactionDao);
  }
}
