/*
 * Supplies TransactionRepositoryImpl objects from five providers: the transaction DAO, the
 * PayMapper, the user center, the user session manager and the transaction sync manager. create
 * captures the providers and stores each in a final field. Each get resolves all five in that
 * order and hands the results to newInstance, which forwards them unchanged to the repository
 * constructor. newInstance can also be used on its own when the dependencies are already at hand.
 */
package com.landalix.features.pay.data.repository;

import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.domain.usecase.TransactionSyncManager;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class TransactionRepositoryImpl_Factory implements Factory {
  private final Factory transactionDaoProvider;

  private final Factory payMapperProvider;

  private final Factory userCenterProvider;

  private final Factory userSessionManagerProvider;

  private final Factory transactionSyncManagerProvider;

  @Override
  public TransactionRepositoryImpl get() {
    // The casts demand that each provider yield exactly the named type, so a mismatched provider
    // throws ClassCastException here, not when the factory is created.
    return newInstance((TransactionDao) transactionDaoProvider.get(), (PayMapper) payMapperProvider.get(), (UserCenter) userCenterProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (TransactionSyncManager) transactionSyncManagerProvider.get());
  }

  private TransactionRepositoryImpl_Factory(Factory transactionDaoProvider,
      Factory payMapperProvider, Factory userCenterProvider,
      Factory userSessionManagerProvider,
      Factory transactionSyncManagerProvider) {
    this.transactionDaoProvider = transactionDaoProvider;
    this.payMapperProvider = payMapperProvider;
    this.userCenterProvider = userCenterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.transactionSyncManagerProvider = transactionSyncManagerProvider;
  }

  /**
   * Providers are positional and all typed as Factory, so the call must follow the order DAO,
   * mapper, user center, session manager, sync manager.
   */
  public static TransactionRepositoryImpl_Factory create(
      Factory transactionDaoProvider, Factory payMapperProvider,
      Factory userCenterProvider, Factory userSessionManagerProvider,
      Factory transactionSyncManagerProvider) {
    return new TransactionRepositoryImpl_Factory(transactionDaoProvider, payMapperProvider, userCenterProvider, userSessionManagerProvider, transactionSyncManagerProvider);
  }

  public static TransactionRepositoryImpl newInstance(TransactionDao transactionDao,
      PayMapper mapper, UserCenter userCenter, UserSessionManager userSessionManager,
      TransactionSyncManager transactionSyncManager) {
    return new TransactionRepositoryImpl(transactionDao, mapper, userCenter, userSessionManager, transactionSyncManager);
  }
}
