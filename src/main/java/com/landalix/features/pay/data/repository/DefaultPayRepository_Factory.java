package com.landalix.features.pay.data.repository;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.data.remote.api.LongRunningPayApi;
import com.landalix.features.pay.data.remote.api.PayApi;
import com.landalix.features.pay.domain.manager.BackgroundPaymentManager;
import com.landalix.features.pay.domain.repository.WalletAddressProvider;
import com.landalix.features.pay.domain.usecase.TransactionSyncManager;
import com.landalix.features.shared.domain.services.UserCenter;

import g4.c_2;

/**
 * Builds DefaultPayRepository from twelve providers; nothing is cached, so every get() resolves
 * all twelve and returns a new repository.
 */
public final class DefaultPayRepository_Factory implements c_2 {
  private final c_2 cacheManagerProvider;

  private final c_2 transactionDaoProvider;

  private final c_2 payMapperProvider;

  private final c_2 payApiProvider;

  private final c_2 longRunningPayApiProvider;

  private final c_2 backgroundPaymentManagerProvider;

  /**
   * Supplies a WalletAddressProvider instance, not the type itself; get() casts its value to that
   * type.
   */
  private final c_2 walletAddressProvider;

  private final c_2 transactionSyncManagerProvider;

  private final c_2 userCenterProvider;

  private final c_2 userSessionManagerProvider;

  private final c_2 i18nProvider;

  private final c_2 loggerProvider;

  @Override
  public DefaultPayRepository get() {
    // Casts follow the constructor's parameter order. Reordering newInstance parameters means
    // changing this call too; a mismatch surfaces as ClassCastException at the first get().
    return newInstance((CacheManager) cacheManagerProvider.get(), (TransactionDao) transactionDaoProvider.get(), (PayMapper) payMapperProvider.get(), (PayApi) payApiProvider.get(), (LongRunningPayApi) longRunningPayApiProvider.get(), (BackgroundPaymentManager) backgroundPaymentManagerProvider.get(), (WalletAddressProvider) walletAddressProvider.get(), (TransactionSyncManager) transactionSyncManagerProvider.get(), (UserCenter) userCenterProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (I18nProvider) i18nProvider.get(), (Logger) loggerProvider.get());
  }

  private DefaultPayRepository_Factory(c_2 cacheManagerProvider,
      c_2 transactionDaoProvider, c_2 payMapperProvider,
      c_2 payApiProvider, c_2 longRunningPayApiProvider,
      c_2 backgroundPaymentManagerProvider,
      c_2 walletAddressProvider,
      c_2 transactionSyncManagerProvider,
      c_2 userCenterProvider, c_2 userSessionManagerProvider,
      c_2 i18nProvider, c_2 loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.payMapperProvider = payMapperProvider;
    this.payApiProvider = payApiProvider;
    this.longRunningPayApiProvider = longRunningPayApiProvider;
    this.backgroundPaymentManagerProvider = backgroundPaymentManagerProvider;
    this.walletAddressProvider = walletAddressProvider;
    this.transactionSyncManagerProvider = transactionSyncManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.i18nProvider = i18nProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * All twelve parameters share one type, so passing them in a different order still compiles;
   * keep this order in step with the fields and newInstance.
   */
  public static DefaultPayRepository_Factory create(c_2 cacheManagerProvider,
      c_2 transactionDaoProvider, c_2 payMapperProvider,
      c_2 payApiProvider, c_2 longRunningPayApiProvider,
      c_2 backgroundPaymentManagerProvider,
      c_2 walletAddressProvider,
      c_2 transactionSyncManagerProvider,
      c_2 userCenterProvider, c_2 userSessionManagerProvider,
      c_2 i18nProvider, c_2 loggerProvider) {
    return new DefaultPayRepository_Factory(cacheManagerProvider, transactionDaoProvider, payMapperProvider, payApiProvider, longRunningPayApiProvider, backgroundPaymentManagerProvider, walletAddressProvider, transactionSyncManagerProvider, userCenterProvider, userSessionManagerProvider, i18nProvider, loggerProvider);
  }

  /**
   * Takes dependencies that are already built and bypasses the providers entirely.
   */
  public static DefaultPayRepository newInstance(CacheManager cacheManager,
      TransactionDao transactionDao, PayMapper mapper, PayApi payApi,
      LongRunningPayApi longRunningPayApi, BackgroundPaymentManager backgroundPaymentManager,
      WalletAddressProvider walletAddressProvider, TransactionSyncManager transactionSyncManager,
      UserCenter userCenter, UserSessionManager userSessionManager, I18nProvider i18n,
      Logger logger) {
    return new DefaultPayRepository(cacheManager, transactionDao, mapper, payApi, longRunningPayApi, backgroundPaymentManager, walletAddressProvider, transactionSyncManager, userCenter, userSessionManager, i18n, logger);
  }
}
