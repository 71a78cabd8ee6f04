package com.landalix.features.pay.data.repository;

import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.domain.usecase.TransactionSyncManager;
import com.landalix.features.shared.domain.services.UserCenter;

import g4.c_2;

/**
 * Wires the transaction repository from five providers; no instance is reused between get() calls.
 */
public final class TransactionRepositoryImpl_Factory implements c_2 {
  private final c_2 transactionDaoProvider;

  private final c_2 payMapperProvider;

  private final c_2 userCenterProvider;

  private final c_2 userSessionManagerProvider;

  private final c_2 transactionSyncManagerProvider;

  @Override
  public TransactionRepositoryImpl get() {
    // Cast order matches the constructor: DAO, mapper, user center, session manager, sync manager.
    // A provider of another type throws ClassCastException.
    return newInstance((TransactionDao) transactionDaoProvider.get(), (PayMapper) payMapperProvider.get(), (UserCenter) userCenterProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (TransactionSyncManager) transactionSyncManagerProvider.get());
  }

  private TransactionRepositoryImpl_Factory(c_2 transactionDaoProvider,
      c_2 payMapperProvider, c_2 userCenterProvider,
      c_2 userSessionManagerProvider,
      c_2 transactionSyncManagerProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.payMapperProvider = payMapperProvider;
    this.userCenterProvider = userCenterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.transactionSyncManagerProvider = transactionSyncManagerProvider;
  }

  /**
   * Five parameters of one type: the compiler accepts any order, so keep it aligned with the
   * fields.
   */
  public static TransactionRepositoryImpl_Factory create(
      c_2 transactionDaoProvider, c_2 payMapperProvider,
      c_2 userCenterProvider, c_2 userSessionManagerProvider,
      c_2 transactionSyncManagerProvider) {
    return new TransactionRepositoryImpl_Factory(transactionDaoProvider, payMapperProvider, userCenterProvider, userSessionManagerProvider, transactionSyncManagerProvider);
  }

  /**
   * Takes ready instances and bypasses the providers.
   */
  public static TransactionRepositoryImpl newInstance(TransactionDao transactionDao,
      PayMapper mapper, UserCenter userCenter, UserSessionManager userSessionManager,
      TransactionSyncManager transactionSyncManager) {
    return new TransactionRepositoryImpl(transactionDao, mapper, userCenter, userSessionManager, transactionSyncManager);
  }
}
