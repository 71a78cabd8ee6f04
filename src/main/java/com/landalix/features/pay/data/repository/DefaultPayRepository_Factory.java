/*
 * Supplies DefaultPayRepository objects, the widest assembly in this package, from twelve
 * providers. They cover local storage (cache manager, transaction DAO), mapping (PayMapper), two
 * remote APIs (PayApi and LongRunningPayApi), background payment handling, wallet addresses and
 * transaction sync. The rest are the user center, the session manager, localisation and logging.
 * create receives the twelve providers in a fixed order and stores each in its own field. Every
 * get call resolves all twelve and hands them to newInstance, which forwards them unchanged to the
 * DefaultPayRepository constructor.
 */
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

import dagger.internal.Factory;

public final class DefaultPayRepository_Factory implements Factory {
  private final Factory cacheManagerProvider;

  private final Factory transactionDaoProvider;

  private final Factory payMapperProvider;

  private final Factory payApiProvider;

  private final Factory longRunningPayApiProvider;

  private final Factory backgroundPaymentManagerProvider;

  /**
   * Named walletAddressProvider rather than walletAddressProviderProvider, but it is still a
   * Factory whose get yields a WalletAddressProvider, not the WalletAddressProvider itself.
   */
  private final Factory walletAddressProvider;

  private final Factory transactionSyncManagerProvider;

  private final Factory userCenterProvider;

  private final Factory userSessionManagerProvider;

  /**
   * This is likewise a Factory that yields an I18nProvider, which is passed to newInstance as
   * i18n.
   */
  private final Factory i18nProvider;

  private final Factory loggerProvider;

  @Override
  public DefaultPayRepository get() {
    // All twelve providers are called on each invocation, even when only some dependencies would
    // be needed. The casts require each provider to yield exactly the named type, and a wrong
    // pairing fails with ClassCastException.
    return newInstance((CacheManager) cacheManagerProvider.get(), (TransactionDao) transactionDaoProvider.get(), (PayMapper) payMapperProvider.get(), (PayApi) payApiProvider.get(), (LongRunningPayApi) longRunningPayApiProvider.get(), (BackgroundPaymentManager) backgroundPaymentManagerProvider.get(), (WalletAddressProvider) walletAddressProvider.get(), (TransactionSyncManager) transactionSyncManagerProvider.get(), (UserCenter) userCenterProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (I18nProvider) i18nProvider.get(), (Logger) loggerProvider.get());
  }

  /**
   * Parameters are positional and all share the Factory type, so swapping two arguments compiles
   * but fails at the first get.
   */
  private DefaultPayRepository_Factory(Factory cacheManagerProvider,
      Factory transactionDaoProvider, Factory payMapperProvider,
      Factory payApiProvider, Factory longRunningPayApiProvider,
      Factory backgroundPaymentManagerProvider,
      Factory walletAddressProvider,
      Factory transactionSyncManagerProvider,
      Factory userCenterProvider, Factory userSessionManagerProvider,
      Factory i18nProvider, Factory loggerProvider) {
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

  public static DefaultPayRepository_Factory create(Factory cacheManagerProvider,
      Factory transactionDaoProvider, Factory payMapperProvider,
      Factory payApiProvider, Factory longRunningPayApiProvider,
      Factory backgroundPaymentManagerProvider,
      Factory walletAddressProvider,
      Factory transactionSyncManagerProvider,
      Factory userCenterProvider, Factory userSessionManagerProvider,
      Factory i18nProvider, Factory loggerProvider) {
    return new DefaultPayRepository_Factory(cacheManagerProvider, transactionDaoProvider, payMapperProvider, payApiProvider, longRunningPayApiProvider, backgroundPaymentManagerProvider, walletAddressProvider, transactionSyncManagerProvider, userCenterProvider, userSessionManagerProvider, i18nProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the repository without any provider; the
   * parameter order matches create's.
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
