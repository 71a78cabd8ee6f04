package com.landalix.features.pay.data.local;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;

import g4.c_2;

/**
 * Builds a TransactionSyncStorage from DAO, mapper and logger sources, each held by reference.
 */
public final class TransactionSyncStorage_Factory implements c_2 {
  private final c_2 transactionDaoProvider;

  private final c_2 mapperProvider;

  private final c_2 loggerProvider;

  private TransactionSyncStorage_Factory(c_2 transactionDaoProvider,
      c_2 mapperProvider, c_2 loggerProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every call reads the three sources again and builds a new storage, so no instance is cached
   * here.
   */
  @Override
  public TransactionSyncStorage get() {
    return newInstance((TransactionDao) transactionDaoProvider.get(), (PayMapper) mapperProvider.get(), (Logger) loggerProvider.get());
  }

  /**
   * The only way to get a factory, since the constructor is private. Sources keep the same order
   * that newInstance takes its values in.
   */
  public static TransactionSyncStorage_Factory create(
      c_2 transactionDaoProvider, c_2 mapperProvider,
      c_2 loggerProvider) {
    return new TransactionSyncStorage_Factory(transactionDaoProvider, mapperProvider, loggerProvider);
  }

  public static TransactionSyncStorage newInstance(TransactionDao transactionDao,
      PayMapper mapper, Logger logger) {
    return new TransactionSyncStorage(transactionDao, mapper, logger);
  }
}
